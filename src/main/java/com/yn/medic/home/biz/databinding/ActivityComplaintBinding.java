/*
 * Binds the views of the activity_complaint layout to typed fields. The layout is inflated, or an
 * existing root is passed in, and bind then looks up the back icon, the sliding tab layout, the
 * ViewPager2 and the tips text by ID. The result is returned only when all four are found.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.yn.medic.home.biz.R;

public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final SlidingTabLayout2 mTabLayout;

  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Private so instances come only from bind, which has already checked every view.
   */
  private ActivityComplaintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ibBack, @NonNull SlidingTabLayout2 mTabLayout,
      @NonNull ViewPager2 mViewPager, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false gives the root the parent's layout params;
    // the explicit addView then attaches it only when asked, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so breaking out of this block on the first null
    // leaves id naming the view that is missing.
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

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new ActivityComplaintBinding((LinearLayoutCompat) rootView, ibBack, mTabLayout,
          mViewPager, tvTips);
    }
    // The resource name makes the exception message show which ID is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
