/*
 * Inflates or binds view_note_detail_comment_tools and exposes its parts as typed final fields:
 * four image views, five LinearLayoutCompats and five text views. One of the LinearLayoutCompats,
 * llBottom, is the root itself. The inflate overloads produce a root view and hand it to bind.
 * bind resolves the fourteen parts in declaration order and constructs the binding only when all
 * of them are found; the first missing id aborts the bind with a NullPointerException.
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

import com.yn.medic.discover.biz.R;

public final class ViewNoteDetailCommentToolsBinding implements ViewBinding {
  /**
   * getRoot returns this view. llBottom holds the same reference, since bind passes the cast root
   * twice.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final AppCompatImageView ivPraise;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayoutCompat llCollect;

  @NonNull
  public final LinearLayoutCompat llComment;

  @NonNull
  public final LinearLayoutCompat llPraise;

  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvPraise;

  @NonNull
  public final AppCompatTextView tvShare;

  /**
   * The constructor is private, so instances come only from bind, after every required view has
   * been found non-null.
   */
  private ViewNoteDetailCommentToolsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCollect, @NonNull AppCompatImageView ivComment,
      @NonNull AppCompatImageView ivPraise, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayoutCompat llBottom, @NonNull LinearLayoutCompat llCollect,
      @NonNull LinearLayoutCompat llComment, @NonNull LinearLayoutCompat llPraise,
      @NonNull LinearLayoutCompat llShare, @NonNull AppCompatTextView tvCollect,
      @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvPraise, @NonNull AppCompatTextView tvShare) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivPraise = ivPraise;
    this.ivShare = ivShare;
    this.llBottom = llBottom;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llPraise = llPraise;
    this.llShare = llShare;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvPraise = tvPraise;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoteDetailCommentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is for views with no parent: nothing is attached, and no parent layout params
    // are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteDetailCommentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here by an explicit addView instead of by the inflater. A null
    // parent combined with true therefore fails in addView.
    View root = inflater.inflate(R.layout.view_note_detail_comment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoteDetailCommentToolsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before searching. Breaking out of this block on a null
    // result leaves id naming the view that could not be found.
    missingId: {
      id = R.id.ivCollect;
      // findChildViewById searches beneath rootView, so a view whose id is only on the root is not
      // found this way.
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivComment;
      AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivPraise;
      AppCompatImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // llBottom is taken from the root by cast instead of by lookup, so no null check applies. A
      // non-LinearLayoutCompat root throws ClassCastException here.
      LinearLayoutCompat llBottom = (LinearLayoutCompat) rootView;

      id = R.id.llCollect;
      LinearLayoutCompat llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayoutCompat llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llPraise;
      LinearLayoutCompat llPraise = ViewBindings.findChildViewById(rootView, id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayoutCompat llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvComment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPraise;
      AppCompatTextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The first argument and llBottom are the same object, cast twice from rootView.
      return new ViewNoteDetailCommentToolsBinding((LinearLayoutCompat) rootView, ivCollect,
          ivComment, ivPraise, ivShare, llBottom, llCollect, llComment, llPraise, llShare,
          tvCollect, tvComment, tvContent, tvPraise, tvShare);
    }
    // This is reached only on a break. For example, if llPraise is missing after the four image
    // views were found, id is R.id.llPraise and getResourceName turns it into the full resource
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
