/*
 * Binds the activity_complaint_result layout's two buttons to typed fields. inflate creates the
 * layout and calls bind. bind finds both buttons by ID, or throws and names the first one that is
 * missing.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yn.medic.home.biz.R;

public final class ActivityComplaintResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnHome;

  @NonNull
  public final AppCompatButton btnSubmit;

  private ActivityComplaintResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnHome, @NonNull AppCompatButton btnSubmit) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches the root when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_complaint_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintResultBinding bind(@NonNull View rootView) {
    int id;
    // If the home button is missing, the submit button is never looked up, because the first null
    // breaks out with id set to the home button's ID.
    missingId: {
      id = R.id.btnHome;
      AppCompatButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root view has to be a LinearLayoutCompat for this cast to succeed.
      return new ActivityComplaintResultBinding((LinearLayoutCompat) rootView, btnHome, btnSubmit);
    }
    // The message names the missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
