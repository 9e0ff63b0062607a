/*
 * Wraps the view tree of the activity_doctor_special_detail layout and exposes each required child
 * as a final field. The root is a CoordinatorLayout holding an app bar, a collapsing toolbar, a
 * photo, several text views, a tab strip and a ViewPager2. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing root to bind. Both routes end in
 * bind, which resolves every child by ID and only then calls the private constructor. A binding
 * therefore exists only when all fifteen children were found, so the fields can be read without
 * null checks.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import com.yn.medic.home.biz.R;

/**
 * Instances are immutable: every field is final and is assigned exactly once, in the constructor.
 */
public final class ActivityDoctorSpecialDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout flIntroduce;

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

  /**
   * The only field typed as the imported ExpandableTextView; the other text fields are plain
   * AppCompatTextView.
   */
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
   * Private, so bind is the only way to get an instance, and bind reaches this call only after
   * every argument has been checked against null.
   */
  private ActivityDoctorSpecialDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout flIntroduce, @NonNull AppCompatImageView ibBack,
      @NonNull RoundedImageView ivPhoto, @NonNull LinearLayoutCompat llContent,
      @NonNull SlidingTabLayout2 mTabLayout, @NonNull ViewPager2 mViewPager,
      @NonNull AppCompatTextView tvAccount, @NonNull ExpandableTextView tvContent,
      @NonNull AppCompatTextView tvFans, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPraise,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.flIntroduce = flIntroduce;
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
  public static ActivityDoctorSpecialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorSpecialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. With true, the inflater
    // would return the parent instead of the layout root, and bind would then be searching the
    // wrong view. The parent is still passed so it can supply layout params.
    View root = inflater.inflate(R.layout.activity_doctor_special_detail, parent, false);
    // If attachToParent is true and parent is null, the call to parent.addView throws
    // NullPointerException, so a parent must be supplied whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorSpecialDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the exception code that
    // follows it; only the path where every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.flIntroduce;
      FrameLayout flIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (flIntroduce == null) {
        break missingId;
      }

      id = R.id.ibBack;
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

      // The cast assumes the layout root is a CoordinatorLayout. Any other root type throws
      // ClassCastException here, after all children were already found.
      return new ActivityDoctorSpecialDetailBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbar, flIntroduce, ibBack, ivPhoto, llContent, mTabLayout, mViewPager,
          tvAccount, tvContent, tvFans, tvMessage, tvName, tvPraise, tvTitle);
    }
    // Example: if appbar and collapsingToolbar resolve but flIntroduce does not, id equals
    // R.id.flIntroduce. getResourceName then yields a name of the form package:id/flIntroduce, so
    // the message names exactly the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise made by bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
