/*
 * Gives typed access to the views of the hospital header item layout, whose root is a FrameLayout
 * with eighteen views looked up by id. Callers either use one of the two inflate methods, which
 * both end in bind, or call bind on a view inflated elsewhere. bind finds every required view,
 * builds the object only when all are present, and otherwise throws an exception naming the first
 * id it could not find. All fields are final and set once in the private constructor, so each
 * binding object keeps the references found when it was bound.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yn.medic.home.biz.R;

public final class ItemHospitalHeaderBinding implements ViewBinding {
  /**
   * The view passed to bind, stored as a FrameLayout because bind casts it to that type; getRoot
   * returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final LinearLayoutCompat llMedic;

  @NonNull
  public final LinearLayoutCompat llService;

  @NonNull
  public final AppCompatTextView tvCloud;

  @NonNull
  public final AppCompatTextView tvComplaint;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDrugQ;

  @NonNull
  public final AppCompatTextView tvFeature;

  @NonNull
  public final AppCompatTextView tvHonor;

  @NonNull
  public final AppCompatTextView tvHospital;

  /**
   * The lookup result is assigned to this library type, so the view with id tvIntroduce must be an
   * ExpandableTextView or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvIntroduce;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvManager;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUHealth;

  @NonNull
  public final AppCompatImageView vLine;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemHospitalHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivLocation, @NonNull AppCompatImageView ivPhone,
      @NonNull RoundedImageView ivPhoto, @NonNull LinearLayoutCompat llMedic,
      @NonNull LinearLayoutCompat llService, @NonNull AppCompatTextView tvCloud,
      @NonNull AppCompatTextView tvComplaint, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvDrugQ, @NonNull AppCompatTextView tvFeature,
      @NonNull AppCompatTextView tvHonor, @NonNull AppCompatTextView tvHospital,
      @NonNull ExpandableTextView tvIntroduce, @NonNull AppCompatTextView tvLevel,
      @NonNull AppCompatTextView tvManager, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUHealth, @NonNull AppCompatImageView vLine) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.ivPhone = ivPhone;
    this.ivPhoto = ivPhoto;
    this.llMedic = llMedic;
    this.llService = llService;
    this.tvCloud = tvCloud;
    this.tvComplaint = tvComplaint;
    this.tvDistance = tvDistance;
    this.tvDrugQ = tvDrugQ;
    this.tvFeature = tvFeature;
    this.tvHonor = tvHonor;
    this.tvHospital = tvHospital;
    this.tvIntroduce = tvIntroduce;
    this.tvLevel = tvLevel;
    this.tvManager = tvManager;
    this.tvTitle = tvTitle;
    this.tvUHealth = tvUHealth;
    this.vLine = vLine;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated detached with no parent to build its
   * layout params; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ItemHospitalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this form for list rows, passing the row's parent with attachToParent false, so the row
   * gets layout params for that parent without being added to it.
   */
  @NonNull
  public static ItemHospitalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params that match its type, but
    // attachToRoot is always false here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_hospital_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflation paths finish in bind, so a layout that lacks any required view fails here
    // before the caller receives a binding.
    return bind(root);
  }

  /**
   * Works on any view that has these ids among its descendants, not only one inflated by this
   * class. A view found with the wrong class throws ClassCastException on assignment, not the
   * missing-view error.
   */
  @NonNull
  public static ItemHospitalHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its id.
    int id;
    // id is set before each lookup so that, on break, it still holds the id that failed; the order
    // runs ivLocation to vLine, so if ivPhone and tvTitle were both missing, the error would name
    // ivPhone.
    missingId: {
      id = R.id.ivLocation;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.llMedic;
      LinearLayoutCompat llMedic = ViewBindings.findChildViewById(rootView, id);
      if (llMedic == null) {
        break missingId;
      }

      id = R.id.llService;
      LinearLayoutCompat llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.tvCloud;
      AppCompatTextView tvCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvCloud == null) {
        break missingId;
      }

      id = R.id.tvComplaint;
      AppCompatTextView tvComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaint == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDrugQ;
      AppCompatTextView tvDrugQ = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugQ == null) {
        break missingId;
      }

      id = R.id.tvFeature;
      AppCompatTextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      id = R.id.tvHonor;
      AppCompatTextView tvHonor = ViewBindings.findChildViewById(rootView, id);
      if (tvHonor == null) {
        break missingId;
      }

      id = R.id.tvHospital;
      AppCompatTextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      ExpandableTextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvManager;
      AppCompatTextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUHealth;
      AppCompatTextView tvUHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvUHealth == null) {
        break missingId;
      }

      id = R.id.vLine;
      AppCompatImageView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires the root itself to be
      // a FrameLayout, otherwise ClassCastException is thrown.
      return new ItemHospitalHeaderBinding((FrameLayout) rootView, ivLocation, ivPhone, ivPhoto,
          llMedic, llService, tvCloud, tvComplaint, tvDistance, tvDrugQ, tvFeature, tvHonor,
          tvHospital, tvIntroduce, tvLevel, tvManager, tvTitle, tvUHealth, vLine);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in something like id/ivPhone rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
