/*
 * Binds the dialog_comment_share layout to typed fields: a LinearLayoutCompat root with a progress
 * FrameLayout, a LinearProgressIndicator and six text views. Inflation always goes through bind,
 * which resolves the eight children in a fixed order. bind either returns a complete binding or
 * throws a NullPointerException naming the first absent id. getRoot then returns the same root
 * that bind received.
 */
package com.yn.medic.discover.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.yn.medic.discover.biz.R;

public final class DialogCommentShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flProgress;

  /**
   * Typed as the material LinearProgressIndicator, so the view under this id must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator lpiProgress;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCircle;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvFriends;

  @NonNull
  public final AppCompatTextView tvPrivate;

  @NonNull
  public final AppCompatTextView tvSave;

  private DialogCommentShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flProgress, @NonNull LinearProgressIndicator lpiProgress,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvCircle,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvFriends,
      @NonNull AppCompatTextView tvPrivate, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.lpiProgress = lpiProgress;
    this.tvCancel = tvCancel;
    this.tvCircle = tvCircle;
    this.tvCount = tvCount;
    this.tvFriends = tvFriends;
    this.tvPrivate = tvPrivate;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach, so the root gets no parent-based layout params.
   */
  @NonNull
  public static DialogCommentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create layout params for the root, while
    // adding it is left to the branch below.
    View root = inflater.inflate(R.layout.dialog_comment_share, parent, false);
    // parent must be non-null when this is true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentShareBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which goes into the exception message.
    int id;
    missingId: {
      // The progress container is checked first, so with several views missing, flProgress is the
      // one named.
      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.lpiProgress;
      LinearProgressIndicator lpiProgress = ViewBindings.findChildViewById(rootView, id);
      if (lpiProgress == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCircle;
      AppCompatTextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      // Each lookup searches only the tree below this rootView, so an id name shared with other
      // layouts resolves to this layout's view.
      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFriends;
      AppCompatTextView tvFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFriends == null) {
        break missingId;
      }

      id = R.id.tvPrivate;
      AppCompatTextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new DialogCommentShareBinding((LinearLayoutCompat) rootView, flProgress, lpiProgress,
          tvCancel, tvCircle, tvCount, tvFriends, tvPrivate, tvSave);
    }
    // For example, a missing tvSave lets the seven earlier lookups pass and leaves id as
    // R.id.tvSave, so the message ends in id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
