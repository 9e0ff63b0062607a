/*
 * Binds the activity_patient_authenticated layout, holding its root and five descendants: a
 * button, two edit texts, an image view and a text view. inflate passes the new tree to bind. bind
 * finds all five by ID in a fixed order and constructs the binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvozo.chat.R;

public final class ActivityPatientAuthenticatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnAuthenticate;

  @NonNull
  public final AppCompatEditText etIdCard;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final AppCompatTextView viewBar;

  private ActivityPatientAuthenticatedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnAuthenticate, @NonNull AppCompatEditText etIdCard,
      @NonNull AppCompatEditText etName, @NonNull AppCompatImageView ibBack,
      @NonNull AppCompatTextView viewBar) {
    this.rootView = rootView;
    this.btnAuthenticate = btnAuthenticate;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.ibBack = ibBack;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientAuthenticatedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and its layout params are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientAuthenticatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back; attaching to parent is done by
    // hand so that bind always gets that root.
    View root = inflater.inflate(R.layout.activity_patient_authenticated, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here, before any
      // view lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientAuthenticatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it holds the failing ID; if etIdCard and
    // viewBar are both missing, etIdCard is reported because it is checked first.
    missingId: {
      id = R.id.btnAuthenticate;
      AppCompatButton btnAuthenticate = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthenticate == null) {
        break missingId;
      }

      id = R.id.etIdCard;
      AppCompatEditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.viewBar;
      AppCompatTextView viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new ActivityPatientAuthenticatedBinding((LinearLayoutCompat) rootView, btnAuthenticate,
          etIdCard, etName, ibBack, viewBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
