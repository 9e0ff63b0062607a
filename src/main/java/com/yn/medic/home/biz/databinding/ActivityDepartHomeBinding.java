/*
 * Holds typed references to the views of the activity_depart_home layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind can also be called on a root that was inflated elsewhere. It resolves every required child
 * by id in a fixed order, then passes them all to the private constructor. The fields are final
 * and set once, so they stay tied to that one view tree, and a missing child stops construction
 * with an exception that names its resource.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misanix.common.databinding.ViewEmptyNoteBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yn.medic.home.biz.R;

public final class ActivityDepartHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewEmptyNoteBinding emptyView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final RoundedImageView ivPhoto;

  /**
   * The two lists are separate RecyclerViews, and each needs its own adapter and layout manager
   * from the code using this binding.
   */
  @NonNull
  public final RecyclerView rcvDepartChild;

  @NonNull
  public final RecyclerView rcvDepartSys;

  @NonNull
  public final AppCompatTextView tvFeature;

  @NonNull
  public final AppCompatTextView tvHome;

  @NonNull
  public final AppCompatTextView tvHonor;

  @NonNull
  public final AppCompatTextView tvHospital;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found under the root.
   */
  private ActivityDepartHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewEmptyNoteBinding emptyView, @NonNull AppCompatEditText etContent,
      @NonNull AppCompatImageView ibBack, @NonNull RoundedImageView ivPhoto,
      @NonNull RecyclerView rcvDepartChild, @NonNull RecyclerView rcvDepartSys,
      @NonNull AppCompatTextView tvFeature, @NonNull AppCompatTextView tvHome,
      @NonNull AppCompatTextView tvHonor, @NonNull AppCompatTextView tvHospital,
      @NonNull AppCompatTextView tvLevel, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.etContent = etContent;
    this.ibBack = ibBack;
    this.ivPhoto = ivPhoto;
    this.rcvDepartChild = rcvDepartChild;
    this.rcvDepartSys = rcvDepartSys;
    this.tvFeature = tvFeature;
    this.tvHome = tvHome;
    this.tvHonor = tvHonor;
    this.tvHospital = tvHospital;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepartHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached nowhere
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepartHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the inflater build the root's layout
    // params from the parent, while the returned view is still the layout's own root. That root is
    // what bind casts. Attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_depart_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepartHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break leaves id
    // holding that failing id for the message below. Views are checked in the written order and
    // only the first missing one is reported.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Wraps the found include in its own binding before the remaining ids are checked.
      ViewEmptyNoteBinding binding_emptyView = ViewEmptyNoteBinding.bind(emptyView);

      id = R.id.etContent;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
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

      id = R.id.rcvDepartChild;
      RecyclerView rcvDepartChild = ViewBindings.findChildViewById(rootView, id);
      if (rcvDepartChild == null) {
        break missingId;
      }

      id = R.id.rcvDepartSys;
      RecyclerView rcvDepartSys = ViewBindings.findChildViewById(rootView, id);
      if (rcvDepartSys == null) {
        break missingId;
      }

      id = R.id.tvFeature;
      AppCompatTextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      id = R.id.tvHome;
      AppCompatTextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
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

      id = R.id.tvLevel;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayoutCompat; any other root
      // type raises ClassCastException here instead of the missing-view error.
      return new ActivityDepartHomeBinding((LinearLayoutCompat) rootView, binding_emptyView,
          etContent, ibBack, ivPhoto, rcvDepartChild, rcvDepartSys, tvFeature, tvHome, tvHonor,
          tvHospital, tvLevel, tvTitle);
    }
    // Reached only through a break. The numeric id is turned into its resource name, so a missing
    // tvTitle is reported by the name of R.id.tvTitle rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
