/*
 * Binds the activity_health_manager layout. Its LinearLayoutCompat root holds a back icon, a
 * create icon, a SlidingTabLayout2 and a ViewPager2. Inflation through either overload hands the
 * root to bind, which finds all four children by ID before the private constructor stores them; a
 * missing child throws instead of producing a binding.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.yn.medic.home.biz.R;

public final class ActivityHealthManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final AppCompatImageView ivCreate;

  @NonNull
  public final SlidingTabLayout2 mTabLayout;

  @NonNull
  public final ViewPager2 mViewPager;

  /**
   * Stores references that bind has already checked, so none of the public fields can be null.
   */
  private ActivityHealthManagerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ibBack, @NonNull AppCompatImageView ivCreate,
      @NonNull SlidingTabLayout2 mTabLayout, @NonNull ViewPager2 mViewPager) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivCreate = ivCreate;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root; attaching, if asked for,
    // happens on the next line.
    View root = inflater.inflate(R.layout.activity_health_manager, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivCreate;
      AppCompatImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      SlidingTabLayout2 mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat; another root type throws ClassCastException.
      return new ActivityHealthManagerBinding((LinearLayoutCompat) rootView, ibBack, ivCreate,
          mTabLayout, mViewPager);
    }
    // Example: with ibBack and ivCreate present but mTabLayout absent, id is R.id.mTabLayout, and
    // the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
