/*
 * Binds the activity_reserve_mine_info layout, whose LinearLayoutCompat root holds a back image
 * and a FrameLayout named llContainer, to two final fields. inflate produces the detached
 * hierarchy and calls bind, which finds both children and throws a NullPointerException naming the
 * first that is absent.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yn.medic.home.biz.R;

public final class ActivityReserveMineInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final FrameLayout llContainer;

  private ActivityReserveMineInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ibBack, @NonNull FrameLayout llContainer) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReserveMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReserveMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so the value handed to bind is
    // always the layout root, never parent.
    View root = inflater.inflate(R.layout.activity_reserve_mine_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReserveMineInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      // This child is typed FrameLayout, so the layout element with this id must be a FrameLayout
      // or a subclass, or the assignment throws a ClassCastException.
      id = R.id.llContainer;
      FrameLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root itself must be a LinearLayoutCompat for the cast.
      return new ActivityReserveMineInfoBinding((LinearLayoutCompat) rootView, ibBack, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
