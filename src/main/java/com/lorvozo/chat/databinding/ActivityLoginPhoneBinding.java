/*
 * Holds typed references to ten views of the activity_login_phone layout, each looked up by ID
 * under one root. Both inflate overloads end in bind, and bind can also be called on a tree that
 * already exists. bind resolves every ID in a fixed order and calls the private constructor only
 * when all ten were found, so each public field is non-null. A missing ID ends binding with a
 * NullPointerException that names it.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvozo.chat.R;

public final class ActivityLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnCode;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatEditText etInputPhoneNumber;

  @NonNull
  public final AppCompatEditText etInputVerificationCode;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llLine;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvProtocol;

  @NonNull
  public final AppCompatImageView wxLogin;

  private ActivityLoginPhoneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnCode, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatEditText etInputPhoneNumber,
      @NonNull AppCompatEditText etInputVerificationCode, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayoutCompat llLine, @NonNull AppCompatTextView tvAgreement,
      @NonNull AppCompatTextView tvProtocol, @NonNull AppCompatImageView wxLogin) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnLogin = btnLogin;
    this.checkBox = checkBox;
    this.etInputPhoneNumber = etInputPhoneNumber;
    this.etInputVerificationCode = etInputVerificationCode;
    this.ivClose = ivClose;
    this.llLine = llLine;
    this.tvAgreement = tvAgreement;
    this.tvProtocol = tvProtocol;
    this.wxLogin = wxLogin;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout params are not resolved against any parent, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the layout's root rather than parent, and bind
    // gets that root; parent, when given, only supplies layout params, and attaching is done
    // below.
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    if (attachToParent) {
      // An attachToParent of true needs a non-null parent, or this throws NullPointerException;
      // because adding happens before bind, a bind failure leaves root already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed. Lookups run
    // top to bottom, so if btnCode and wxLogin are both absent, the message names btnCode.
    missingId: {
      id = R.id.btnCode;
      // Searches rootView's descendants and returns null if none has this ID; the result is cast
      // to AppCompatTextView, so a view of another type under this ID throws ClassCastException.
      AppCompatTextView btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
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

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llLine;
      LinearLayoutCompat llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      AppCompatTextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.wxLogin;
      AppCompatImageView wxLogin = ViewBindings.findChildViewById(rootView, id);
      if (wxLogin == null) {
        break missingId;
      }

      return new ActivityLoginPhoneBinding((LinearLayoutCompat) rootView, btnCode, btnLogin,
          checkBox, etInputPhoneNumber, etInputVerificationCode, ivClose, llLine, tvAgreement,
          tvProtocol, wxLogin);
    }
    // getResourceName gives the full name, such as package:id/btnCode, so the message names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
