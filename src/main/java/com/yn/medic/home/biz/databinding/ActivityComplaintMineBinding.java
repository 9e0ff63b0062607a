/*
 * Binds the views of the activity_complaint_mine layout, namely a back icon, a sliding tab layout
 * and a ViewPager2, to typed fields. inflate creates the layout and then delegates to bind. bind
 * checks each ID in turn and either returns a fully populated binding or throws when a view is
 * missing.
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

public final class ActivityComplaintMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final SlidingTabLayout2 mTabLayout;

  @NonNull
  public final ViewPager2 mViewPager;

  /**
   * Only bind calls this constructor, after each view has been found.
   */
  private ActivityComplaintMineBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ibBack, @NonNull SlidingTabLayout2 mTabLayout,
      @NonNull ViewPager2 mViewPager) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here gives the root correct layout params without attaching it; attaching
    // happens below only when attachToParent is set, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_complaint_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintMineBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null exits this block with id set to that view's ID.
    missingId: {
      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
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

      // A root that is not a LinearLayoutCompat makes this cast fail.
      return new ActivityComplaintMineBinding((LinearLayoutCompat) rootView, ibBack, mTabLayout,
          mViewPager);
    }
    // The thrown message carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
