/*
 * Binds a layout with a linear root and a single RecyclerView, rcvOptions, under it; inflate
 * produces the tree and hands it to bind, which either returns a binding with that list set or
 * throws if it cannot be found.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yn.medic.home.biz.R;

public final class ViewDietOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rcvOptions;

  private ViewDietOptionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rcvOptions) {
    this.rootView = rootView;
    this.rcvOptions = rcvOptions;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDietOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDietOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below when requested,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_diet_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDietOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the sole lookup, so any failure in bind's labeled block reports this id.
      id = R.id.rcvOptions;
      RecyclerView rcvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rcvOptions == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a LinearLayoutCompat.
      return new ViewDietOptionsBinding((LinearLayoutCompat) rootView, rcvOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
