/*
 * Binds the activity_reserve_tab layout to four final fields: a back image, a LinearLayoutCompat
 * named llQuery, a SlidingTabLayout2 and a ViewPager2, all under a LinearLayoutCompat root.
 * inflate creates the hierarchy detached and delegates to bind. bind refuses to construct the
 * instance unless every child is found, so the tab layout and pager fields can be used without
 * null checks.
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

public final class ActivityReserveTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final LinearLayoutCompat llQuery;

  @NonNull
  public final SlidingTabLayout2 mTabLayout;

  @NonNull
  public final ViewPager2 mViewPager;

  private ActivityReserveTabBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ibBack, @NonNull LinearLayoutCompat llQuery,
      @NonNull SlidingTabLayout2 mTabLayout, @NonNull ViewPager2 mViewPager) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.llQuery = llQuery;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReserveTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReserveTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the tab layout's own root; the optional addView afterwards
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_reserve_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReserveTabBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order. If mTabLayout is missing, for example, the code breaks
    // out with id equal to R.id.mTabLayout, and mViewPager is never looked up.
    missingId: {
      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.llQuery;
      LinearLayoutCompat llQuery = ViewBindings.findChildViewById(rootView, id);
      if (llQuery == null) {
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

      // rootView is cast to LinearLayoutCompat, the root type this class exposes through getRoot.
      return new ActivityReserveTabBinding((LinearLayoutCompat) rootView, ibBack, llQuery, mTabLayout,
          mViewPager);
    }
    // getResourceName renders the id as package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
