/*
 * Binds the view_doctor_switch layout to its FrameLayout, its TabLayout and a text view, held with
 * the LinearLayoutCompat root. The inflate methods produce the root view and hand it to bind. bind
 * checks the three IDs in turn and throws if any one of them is absent.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.yn.medic.home.biz.R;

public final class ViewDoctorSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final AppCompatTextView tvDoctor;

  private ViewDoctorSwitchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flBanner, @NonNull TabLayout mTabLayout,
      @NonNull AppCompatTextView tvDoctor) {
    this.rootView = rootView;
    this.flBanner = flBanner;
    this.mTabLayout = mTabLayout;
    this.tvDoctor = tvDoctor;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoctorSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDoctorSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_doctor_switch, parent, false);
    // The view is attached here rather than by the inflater, so bind runs on the inflated root
    // whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDoctorSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run flBanner, mTabLayout, tvDoctor. If flBanner is found but mTabLayout is not, id
    // still holds R.id.mTabLayout when the block is left, and that ID is named in the error.
    missingId: {
      id = R.id.flBanner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.tvDoctor;
      AppCompatTextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new ViewDoctorSwitchBinding((LinearLayoutCompat) rootView, flBanner, mTabLayout,
          tvDoctor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
