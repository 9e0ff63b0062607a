/*
 * Gives typed access to the views of the activity_interactive_center layout: two image views, a
 * SlidingTabLayout2 and a ViewPager2. The inflate overloads inflate the layout and call bind,
 * which finds the four views by id in a fixed order. bind builds the holder only when all of them
 * exist, so each field is non-null afterwards, and otherwise it throws naming the first missing
 * id. Linking the tab layout to the pager is not done here.
 */
package com.lorvozo.chat.databinding;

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
import com.lorvozo.chat.R;

public final class ActivityInteractiveCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final AppCompatImageView ivFollow;

  @NonNull
  public final SlidingTabLayout2 mTabLayout;

  /**
   * Typed as ViewPager2, so the view with id mViewPager must be that class, or the lookup's cast
   * throws a ClassCastException.
   */
  @NonNull
  public final ViewPager2 mViewPager;

  private ActivityInteractiveCenterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ibBack, @NonNull AppCompatImageView ivFollow,
      @NonNull SlidingTabLayout2 mTabLayout, @NonNull ViewPager2 mViewPager) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivFollow = ivFollow;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInteractiveCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from the XML and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteractiveCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so the bound view is the layout root. Attaching happens
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_interactive_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteractiveCenterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      AppCompatImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      SlidingTabLayout2 mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      // The lookup visits only views below rootView and returns null when none has this id.
      ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // All four views were found. The cast assumes the layout's root is a LinearLayoutCompat.
      return new ActivityInteractiveCenterBinding((LinearLayoutCompat) rootView, ibBack, ivFollow,
          mTabLayout, mViewPager);
    }
    // Because the order is fixed, a layout missing both ivFollow and mViewPager reports
    // "<package>:id/ivFollow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
