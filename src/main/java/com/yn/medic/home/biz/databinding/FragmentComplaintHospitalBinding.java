/*
 * Binds the fragment_complaint_hospital layout to typed view fields. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up the four required children by id in a
 * fixed order and constructs the holder only after all of them are found. The first absent child
 * ends binding with a NullPointerException naming its id, so a partly filled instance is never
 * returned.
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

import com.yn.medic.home.biz.R;

public final class FragmentComplaintHospitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnForward;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final AppCompatTextView tvCall;

  private FragmentComplaintHospitalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnForward, @NonNull AppCompatTextView btnSave,
      @NonNull AppCompatImageView ivQrCode, @NonNull AppCompatTextView tvCall) {
    this.rootView = rootView;
    this.btnForward = btnForward;
    this.btnSave = btnSave;
    this.ivQrCode = ivQrCode;
    this.tvCall = tvCall;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplaintHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit it.
    // Attaching stays false here, so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_complaint_hospital, parent, false);
    // Attaching needs a non-null parent; a true flag with a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplaintHospitalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnForward;
      AppCompatTextView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tvCall;
      AppCompatTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new FragmentComplaintHospitalBinding((LinearLayoutCompat) rootView, btnForward,
          btnSave, ivQrCode, tvCall);
    }
    // id still holds the lookup that failed: if btnForward is found but btnSave is not,
    // R.id.btnSave is resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
