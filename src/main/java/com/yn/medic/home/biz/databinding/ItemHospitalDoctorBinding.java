/*
 * Binds one item_hospital_doctor card: a FrameLayout root with a RoundedImageView from the
 * roundedimageview library and five text views. inflate produces the view tree from the layout and
 * passes it to bind, which searches each child by id in field order, stopping at the first miss,
 * and builds the instance with the private constructor only when all six are found. Callers get
 * the root through getRoot, typed as FrameLayout.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yn.medic.home.biz.R;

public final class ItemHospitalDoctorBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RoundedImageView ivPhoto;

  public final AppCompatTextView tvDepart;

  public final AppCompatTextView tvGoodat;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvPopular;

  public final AppCompatTextView tvTitle;

  private ItemHospitalDoctorBinding(FrameLayout rootView, RoundedImageView ivPhoto,
      AppCompatTextView tvDepart, AppCompatTextView tvGoodat, AppCompatTextView tvName,
      AppCompatTextView tvPopular, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvDepart = tvDepart;
    this.tvGoodat = tvGoodat;
    this.tvName = tvName;
    this.tvPopular = tvPopular;
    this.tvTitle = tvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemHospitalDoctorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHospitalDoctorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflate from attaching the view itself; parent is still used to build layout
    // params, and attachment happens only through addView when requested.
    View root = inflater.inflate(R.layout.item_hospital_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHospitalDoctorBinding bind(View rootView) {
    // Breaks out to the exception below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivPhoto;
      // The declared type comes from the assignment, so a view with this id of any other type
      // fails here with ClassCastException instead of being reported as missing.
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvDepart;
      AppCompatTextView tvDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvDepart == null) {
        break missingId;
      }

      id = R.id.tvGoodat;
      AppCompatTextView tvGoodat = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodat == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPopular;
      AppCompatTextView tvPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPopular == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHospitalDoctorBinding((FrameLayout) rootView, ivPhoto, tvDepart, tvGoodat,
          tvName, tvPopular, tvTitle);
    }
    // Runs only after a break; the successful path returns above, so reaching this line means id
    // names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
