/*
 * Binds the view_doctor_special_quality layout, whose root is a LinearLayoutCompat, to fields for
 * a RoundedImageView, a RecyclerView and four text views. Both inflate methods end in bind, which
 * searches below the root for each ID in the order the fields are declared. The object is built
 * only after all six lookups succeed.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yn.medic.home.biz.R;

public final class ViewDoctorSpecialQualityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final RecyclerView rcvDepart;

  @NonNull
  public final AppCompatTextView tvCaCode;

  @NonNull
  public final AppCompatTextView tvHospital;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvTime;

  private ViewDoctorSpecialQualityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView ivPhoto, @NonNull RecyclerView rcvDepart,
      @NonNull AppCompatTextView tvCaCode, @NonNull AppCompatTextView tvHospital,
      @NonNull AppCompatTextView tvLevel, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.rcvDepart = rcvDepart;
    this.tvCaCode = tvCaCode;
    this.tvHospital = tvHospital;
    this.tvLevel = tvLevel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoctorSpecialQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root has no layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDoctorSpecialQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; attachToParent is applied afterwards by addView,
    // and then bind looks up the children.
    View root = inflater.inflate(R.layout.view_doctor_special_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDoctorSpecialQualityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it pointing at the missing view. If
    // ivPhoto exists but rcvDepart does not, the search stops there with id equal to
    // R.id.rcvDepart, and tvCaCode onward are skipped.
    missingId: {
      id = R.id.ivPhoto;
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rcvDepart;
      RecyclerView rcvDepart = ViewBindings.findChildViewById(rootView, id);
      if (rcvDepart == null) {
        break missingId;
      }

      id = R.id.tvCaCode;
      AppCompatTextView tvCaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCaCode == null) {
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

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a LinearLayoutCompat.
      return new ViewDoctorSpecialQualityBinding((LinearLayoutCompat) rootView, ivPhoto, rcvDepart,
          tvCaCode, tvHospital, tvLevel, tvTime);
    }
    // Reached only through a break. The ID is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
