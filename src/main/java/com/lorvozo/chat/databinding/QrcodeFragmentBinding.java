/*
 * Binds the qrcode_fragment layout to typed view references. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up nine required children by ID, casts
 * the root to ConstraintLayout and stores everything in final fields. If a child is absent, bind
 * throws a NullPointerException naming the first absent ID, so a caller gets either a binding with
 * every field non-null or no binding. Callers that already hold an inflated tree can skip inflate
 * and call bind directly.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvozo.chat.R;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;

/**
 * Instances come only from bind, since the constructor is private, and each public field refers to
 * a view inside the tree held by rootView.
 */
public final class QrcodeFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnForward;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final TextView selfAccount;

  @NonNull
  public final TextView selfAccountTag;

  @NonNull
  public final LinearLayoutCompat selfDetailArea;

  @NonNull
  public final ShadeImageView selfIcon;

  @NonNull
  public final TextView selfNickName;

  @NonNull
  public final AppCompatTextView tvQrCodeTitle;

  /**
   * Stores the references without checks, because bind is the only caller and has already
   * confirmed that every argument is non-null.
   */
  private QrcodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnForward, @NonNull AppCompatTextView btnSave,
      @NonNull AppCompatImageView ivQrCode, @NonNull TextView selfAccount,
      @NonNull TextView selfAccountTag, @NonNull LinearLayoutCompat selfDetailArea,
      @NonNull ShadeImageView selfIcon, @NonNull TextView selfNickName,
      @NonNull AppCompatTextView tvQrCodeTitle) {
    this.rootView = rootView;
    this.btnForward = btnForward;
    this.btnSave = btnSave;
    this.ivQrCode = ivQrCode;
    this.selfAccount = selfAccount;
    this.selfAccountTag = selfAccountTag;
    this.selfDetailArea = selfDetailArea;
    this.selfIcon = selfIcon;
    this.selfNickName = selfNickName;
    this.tvQrCodeTitle = tvQrCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately because inflating with attach set to true would return the parent instead of
    // the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.qrcode_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodeFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the ID that was being looked up.
    missingId: {
      id = R.id.btnForward;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view carries that ID.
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

      id = R.id.self_account;
      TextView selfAccount = ViewBindings.findChildViewById(rootView, id);
      if (selfAccount == null) {
        break missingId;
      }

      id = R.id.self_account_tag;
      TextView selfAccountTag = ViewBindings.findChildViewById(rootView, id);
      if (selfAccountTag == null) {
        break missingId;
      }

      id = R.id.self_detail_area;
      LinearLayoutCompat selfDetailArea = ViewBindings.findChildViewById(rootView, id);
      if (selfDetailArea == null) {
        break missingId;
      }

      id = R.id.self_icon;
      ShadeImageView selfIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfIcon == null) {
        break missingId;
      }

      id = R.id.self_nick_name;
      TextView selfNickName = ViewBindings.findChildViewById(rootView, id);
      if (selfNickName == null) {
        break missingId;
      }

      id = R.id.tvQrCodeTitle;
      AppCompatTextView tvQrCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new QrcodeFragmentBinding((ConstraintLayout) rootView, btnForward, btnSave, ivQrCode,
          selfAccount, selfAccountTag, selfDetailArea, selfIcon, selfNickName, tvQrCodeTitle);
    }
    // Turns the numeric ID into its resource name, for example com.lorvozo.chat:id/self_icon, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
