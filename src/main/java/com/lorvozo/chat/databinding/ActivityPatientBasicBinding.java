/*
 * Binds the activity_patient_basic layout, giving typed access to its LinearLayoutCompat root, a
 * FrameLayout and an AppCompatImageView. inflate creates the tree, and bind looks up both IDs.
 * bind returns a binding only when both exist; otherwise it throws a NullPointerException that
 * names the first missing ID.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvozo.chat.R;

public final class ActivityPatientBasicBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flBasic;

  @NonNull
  public final AppCompatImageView ibBack;

  private ActivityPatientBasicBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flBasic, @NonNull AppCompatImageView ibBack) {
    this.rootView = rootView;
    this.flBasic = flBasic;
    this.ibBack = ibBack;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is returned, not parent, since attachToRoot is false; parent only supplies
    // layout params, and an attachToParent of true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_patient_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientBasicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id on the failed lookup; flBasic is checked before ibBack, so it is the one
    // reported when both are missing.
    missingId: {
      id = R.id.flBasic;
      FrameLayout flBasic = ViewBindings.findChildViewById(rootView, id);
      if (flBasic == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      return new ActivityPatientBasicBinding((LinearLayoutCompat) rootView, flBasic, ibBack);
    }
    // Resolves the numeric ID to a full resource name, such as package:id/ibBack, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
