/*
 * Binds the activity_famous_doctor_detail layout: a CoordinatorLayout root holding an app bar, a
 * collapsing toolbar, a photo, several text views, an expandable text, a sliding tab strip and a
 * ViewPager2. Callers either inflate the layout through an inflate overload or pass an already
 * inflated root to bind. Both paths end in bind, which looks up every required child by ID and
 * builds the binding. A missing child makes bind throw rather than return a partial binding, so
 * every public field of a constructed instance is non-null.
 */
package com.yn.medic.discover.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.flyco.tablayout.SlidingTabLayout2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yn.medic.discover.biz.R;

public final class ActivityFamousDoctorDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final SlidingTabLayout2 mTabLayout;

  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final AppCompatTextView tvFans;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPraise;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityFamousDoctorDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatImageView ibBack, @NonNull RoundedImageView ivPhoto,
      @NonNull LinearLayoutCompat llContent, @NonNull SlidingTabLayout2 mTabLayout,
      @NonNull ViewPager2 mViewPager, @NonNull AppCompatTextView tvAccount,
      @NonNull ExpandableTextView tvContent, @NonNull AppCompatTextView tvFans,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPraise, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.ibBack = ibBack;
    this.ivPhoto = ivPhoto;
    this.llContent = llContent;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.tvAccount = tvAccount;
    this.tvContent = tvContent;
    this.tvFans = tvFans;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamousDoctorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the XML root have no parent to resolve
    // against and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamousDoctorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the CoordinatorLayout
    // itself, which is what bind expects. Adding it by hand afterwards still lets parent supply
    // the root's layout params. attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_famous_doctor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamousDoctorDetailBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. A failed lookup breaks out of the labelled
    // block with id unchanged, so the code after the block reports that ID. For example, if tvFans
    // is absent, id holds R.id.tvFans and the message names that resource.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views under rootView and returns null when none has this
      // ID. The lookups run in a fixed order, so only the first missing view is reported.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // ibBack is looked up by an ID from the com.misanix.common R class, not this module's, so
      // the layout must use that shared ID.
      id = com.misanix.common.R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      id = R.id.tvAccount;
      AppCompatTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFans;
      AppCompatTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPraise;
      AppCompatTextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here. The arguments must
      // follow the constructor's parameter order. Most of them share the AppCompatTextView type,
      // so a swapped pair would still compile and bind the wrong views.
      return new ActivityFamousDoctorDetailBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbar, ibBack, ivPhoto, llContent, mTabLayout, mViewPager, tvAccount,
          tvContent, tvFans, tvMessage, tvName, tvPraise, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable
    // package:type/name string, and it throws Resources.NotFoundException if the ID is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
