/*
 * Binds the activity_phone_bind layout to one object that holds two edit texts, a button, two
 * image views and two text views under a LinearLayoutCompat root. The inflate overloads create the
 * view tree and pass it to bind; bind also accepts a tree inflated elsewhere. bind looks up the
 * seven IDs in field order and fails with a NullPointerException that names the first one absent.
 * Otherwise it returns the instance through the private constructor, with every field set.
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

public final class ActivityPhoneBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnBind;

  /**
   * Declared as AppCompatTextView despite its name, so without a cast only TextView methods are
   * available on it.
   */
  @NonNull
  public final AppCompatTextView btnCode;

  @NonNull
  public final AppCompatEditText etInputPhoneNumber;

  @NonNull
  public final AppCompatEditText etInputVerificationCode;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Also an AppCompatTextView, so the layout must use a compatible class for this ID, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView viewBar;

  /**
   * Private: bind is the only caller and passes only views that have already been checked for
   * null.
   */
  private ActivityPhoneBindBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnBind, @NonNull AppCompatTextView btnCode,
      @NonNull AppCompatEditText etInputPhoneNumber,
      @NonNull AppCompatEditText etInputVerificationCode, @NonNull AppCompatImageView ibBack,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView viewBar) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnCode = btnCode;
    this.etInputPhoneNumber = etInputPhoneNumber;
    this.etInputVerificationCode = etInputVerificationCode;
    this.ibBack = ibBack;
    this.ivClose = ivClose;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; attachment to it happens in the next
    // step when asked.
    View root = inflater.inflate(R.layout.activity_phone_bind, parent, false);
    // Attaching by hand lets bind always receive the inflated root. A true flag with a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The order here sets which ID is reported: if both btnCode and viewBar are missing, only
      // btnCode appears in the exception.
      id = R.id.btnBind;
      AppCompatButton btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btnCode;
      AppCompatTextView btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.etInputPhoneNumber;
      AppCompatEditText etInputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etInputVerificationCode;
      AppCompatEditText etInputVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputVerificationCode == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.viewBar;
      AppCompatTextView viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up only once every child has been
      // found.
      return new ActivityPhoneBindBinding((LinearLayoutCompat) rootView, btnBind, btnCode,
          etInputPhoneNumber, etInputVerificationCode, ibBack, ivClose, viewBar);
    }
    // id still holds the last ID assigned before the break; for example, a missing
    // etInputVerificationCode yields that resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
