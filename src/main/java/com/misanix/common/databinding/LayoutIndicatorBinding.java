/*
 * Binds the indicator layout, a RelativeLayout root that is also exposed as indicatorDecor, with a
 * text view named indicator inside it. bind looks up indicator and throws NullPointerException
 * naming its id if it is absent; otherwise it casts the root for both root fields.
 */
package com.misanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misanix.common.R;

public final class LayoutIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView indicator;

  @NonNull
  public final RelativeLayout indicatorDecor;

  private LayoutIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView indicator, @NonNull RelativeLayout indicatorDecor) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.indicatorDecor = indicatorDecor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps parent-derived layout params; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndicatorBinding bind(@NonNull View rootView) {
    int id = R.id.indicator;
    AppCompatTextView indicator = ViewBindings.findChildViewById(rootView, id);
    if (indicator == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is taken by cast rather than looked up, since the lookup above covers only
    // descendants; indicatorDecor and rootView are the same object, and a non-RelativeLayout root
    // throws ClassCastException.
    RelativeLayout indicatorDecor = (RelativeLayout) rootView;

    return new LayoutIndicatorBinding((RelativeLayout) rootView, indicator, indicatorDecor);
  }
}
