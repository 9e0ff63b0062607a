/*
 * Binds the view_note_comment_child layout, whose LinearLayoutCompat root holds nine required
 * children: an avatar, two image views, a nested LinearLayoutCompat and five text views. inflate
 * builds the tree and passes its root to bind. bind resolves each child by id in a fixed order and
 * builds an immutable holder only when all nine are present; otherwise it throws naming the first
 * one missing. Callers reach the views through the public final fields and getRoot.
 */
package com.yn.medic.discover.biz.databinding;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.yn.medic.discover.biz.R;

public final class ViewNoteCommentChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivChildMore;

  @NonNull
  public final AppCompatImageView ivPraise;

  @NonNull
  public final LinearLayoutCompat llChildPraise;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPraise;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so every instance passes through bind's null checks first. Six arguments share the
   * AppCompatTextView type and two share AppCompatImageView, so their order must match the call in
   * bind exactly, or the fields get crossed views without any compile error.
   */
  private ViewNoteCommentChildBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull AppCompatImageView ivChildMore,
      @NonNull AppCompatImageView ivPraise, @NonNull LinearLayoutCompat llChildPraise,
      @NonNull AppCompatTextView tvAuthor, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPraise,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivChildMore = ivChildMore;
    this.ivPraise = ivPraise;
    this.llChildPraise = llChildPraise;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoteCommentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteCommentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout-param type to the root, but the view is added to it only on
    // request; a true attachToParent with a null parent cannot be served.
    View root = inflater.inflate(R.layout.view_note_comment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoteCommentChildBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each id is written to the shared variable before its lookup. A later break therefore always
    // reports the view that failed, not one that was found.
    missingId: {
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivChildMore;
      AppCompatImageView ivChildMore = ViewBindings.findChildViewById(rootView, id);
      if (ivChildMore == null) {
        break missingId;
      }

      id = R.id.ivPraise;
      AppCompatImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      // llChildPraise is a LinearLayoutCompat like the root, but the lookup searches the root's
      // children, so the root itself cannot satisfy this id.
      id = R.id.llChildPraise;
      LinearLayoutCompat llChildPraise = ViewBindings.findChildViewById(rootView, id);
      if (llChildPraise == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      AppCompatTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPraise;
      AppCompatTextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ViewNoteCommentChildBinding((LinearLayoutCompat) rootView, ivAvatar, ivChildMore,
          ivPraise, llChildPraise, tvAuthor, tvContent, tvName, tvPraise, tvTime);
    }
    // For example, if ivAvatar through llChildPraise are found but tvAuthor is not, id equals
    // R.id.tvAuthor and the exception message ends with its resource name, package:id/tvAuthor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
