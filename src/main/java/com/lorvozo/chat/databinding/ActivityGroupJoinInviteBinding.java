/*
 * Maps the activity_group_join_invite layout onto five typed fields: a join button, a back image,
 * a RoundedImageView and two text views. The inflate overloads inflate the layout and then call
 * bind. bind finds each view by id and constructs the holder only when all five exist. A missing
 * view stops binding with an exception that names its id, so a returned instance always has every
 * field filled.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorvozo.chat.R;

public final class ActivityGroupJoinInviteBinding implements ViewBinding {
  /**
   * bind casts the layout's root view to LinearLayoutCompat and stores it here.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnJoin;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ActivityGroupJoinInviteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnJoin, @NonNull AppCompatImageView ibBack,
      @NonNull RoundedImageView ivPhoto, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.ibBack = ibBack;
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no LayoutParams from the XML, and nothing is attached.
   */
  @NonNull
  public static ActivityGroupJoinInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because the inflater is always told not to attach, the root is what gets bound even when
   * attachToParent is true. It is added to the parent afterwards, so parent must be non-null in
   * that case.
   */
  @NonNull
  public static ActivityGroupJoinInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_join_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupJoinInviteBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnJoin;
      // The lookup covers the children of rootView and their descendants, and it returns null when
      // the id is absent.
      AppCompatButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded. The root must really be a LinearLayoutCompat for this cast to
      // pass.
      return new ActivityGroupJoinInviteBinding((LinearLayoutCompat) rootView, btnJoin, ibBack,
          ivPhoto, tvName, tvTitle);
    }
    // The lookups run in declaration order, so if both btnJoin and tvName are missing, only
    // "<package>:id/btnJoin" appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
