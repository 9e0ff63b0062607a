/*
 * Binds the item_depart_child layout, which is a single AppCompatTextView with no children. The
 * inflate overloads inflate it and call bind, which casts the view and stores it as both root and
 * tvName.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.yn.medic.home.biz.R;

public final class ItemDepartChildBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemDepartChildBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the text view receives no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_depart_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartChildBinding bind(@NonNull View rootView) {
    // There is no child lookup to fail first, so a null root is caught explicitly and reported
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvName is the root view itself, so text set through either field shows in the same view; a
    // non-AppCompatTextView root fails with ClassCastException.
    AppCompatTextView tvName = (AppCompatTextView) rootView;

    return new ItemDepartChildBinding((AppCompatTextView) rootView, tvName);
  }
}
