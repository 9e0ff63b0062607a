/*
 * Turns the activity_uhealth layout into one object holding its LinearLayoutCompat root, three
 * text views and two image views as non-null final fields. Inflating hands the new root to bind,
 * which checks the five ids in turn and either builds the binding or throws, naming the first one
 * absent.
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

public final class ActivityUhealthBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Declared as a text view, so the layout element with this id must be an AppCompatTextView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView btnForward;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final AppCompatTextView tvCall;

  private ActivityUhealthBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnForward, @NonNull AppCompatTextView btnSave,
      @NonNull AppCompatImageView ibBack, @NonNull AppCompatImageView ivQrCode,
      @NonNull AppCompatTextView tvCall) {
    this.rootView = rootView;
    this.btnForward = btnForward;
    this.btnSave = btnSave;
    this.ibBack = ibBack;
    this.ivQrCode = ivQrCode;
    this.tvCall = tvCall;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUhealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUhealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as this layout's root, with parent
    // contributing only layout params. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_uhealth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUhealthBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks here with id left at that view, skipping construction and reaching
    // the throw.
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

      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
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

      // The root must itself be a LinearLayoutCompat; otherwise this cast throws even after all
      // five lookups pass.
      return new ActivityUhealthBinding((LinearLayoutCompat) rootView, btnForward, btnSave, ibBack,
          ivQrCode, tvCall);
    }
    // The id is converted to its resource name so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
