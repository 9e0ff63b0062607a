/*
 * Inflates or binds the view_note_comment_footer layout and exposes its LinearLayoutCompat root
 * and its child views as typed final fields. Both inflate overloads inflate the layout and pass
 * the root to bind, and bind can also be called on a view already inflated from that layout. bind
 * looks up each child by id in a fixed order and builds the instance only if every lookup
 * succeeds; otherwise it throws, naming the first id that was missing.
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

public final class ViewNoteCommentFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivCloseMore;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final LinearLayoutCompat layoutMore;

  @NonNull
  public final LinearLayoutCompat llMoreClose;

  @NonNull
  public final LinearLayoutCompat llMoreOpen;

  @NonNull
  public final View moreLine;

  @NonNull
  public final AppCompatTextView tvCloseMore;

  @NonNull
  public final AppCompatTextView tvMore;

  private ViewNoteCommentFooterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCloseMore, @NonNull AppCompatImageView ivMore,
      @NonNull LinearLayoutCompat layoutMore, @NonNull LinearLayoutCompat llMoreClose,
      @NonNull LinearLayoutCompat llMoreOpen, @NonNull View moreLine,
      @NonNull AppCompatTextView tvCloseMore, @NonNull AppCompatTextView tvMore) {
    this.rootView = rootView;
    this.ivCloseMore = ivCloseMore;
    this.ivMore = ivMore;
    this.layoutMore = layoutMore;
    this.llMoreClose = llMoreClose;
    this.llMoreOpen = llMoreOpen;
    this.moreLine = moreLine;
    this.tvCloseMore = tvCloseMore;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoteCommentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteCommentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView, so attachToParent true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.view_note_comment_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoteCommentFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. When a search returns null and control breaks out
    // of this labelled block, id still holds the failed id for the error message.
    missingId: {
      id = R.id.ivCloseMore;
      // findChildViewById searches beneath rootView and returns null when no descendant carries
      // the id.
      AppCompatImageView ivCloseMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMore == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // layoutMore is the root itself rather than a child, so it needs no null check. The cast
      // throws ClassCastException if the root is not a LinearLayoutCompat.
      LinearLayoutCompat layoutMore = (LinearLayoutCompat) rootView;

      id = R.id.llMoreClose;
      LinearLayoutCompat llMoreClose = ViewBindings.findChildViewById(rootView, id);
      if (llMoreClose == null) {
        break missingId;
      }

      id = R.id.llMoreOpen;
      LinearLayoutCompat llMoreOpen = ViewBindings.findChildViewById(rootView, id);
      if (llMoreOpen == null) {
        break missingId;
      }

      id = R.id.moreLine;
      View moreLine = ViewBindings.findChildViewById(rootView, id);
      if (moreLine == null) {
        break missingId;
      }

      id = R.id.tvCloseMore;
      AppCompatTextView tvCloseMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseMore == null) {
        break missingId;
      }

      id = R.id.tvMore;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new ViewNoteCommentFooterBinding((LinearLayoutCompat) rootView, ivCloseMore, ivMore,
          layoutMore, llMoreClose, llMoreOpen, moreLine, tvCloseMore, tvMore);
    }
    // This is reached only after a break. For example, if ivMore is absent, id equals R.id.ivMore
    // and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
