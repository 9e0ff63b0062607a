/*
 * Gives typed access to the note image detail layout, including two nested bindings for the header
 * and tools sections. inflate builds the tree from the layout resource and hands the root to bind,
 * which finds each child by id in order and throws on the first absent one. The header and tools
 * views are found as plain views and wrapped by their own binding classes' bind before the
 * instance is built.
 */
package com.yn.medic.discover.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yn.medic.discover.biz.R;

public final class ActivityNoteImageDetailBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the result of ViewNoteImageHeaderBinding.bind on the view with id headerView, not that
   * view itself.
   */
  @NonNull
  public final ViewNoteImageHeaderBinding headerView;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final RecyclerView rcvNote;

  @NonNull
  public final ViewNoteDetailCommentToolsBinding toolsView;

  /**
   * Only reachable from bind, which calls it once every lookup has succeeded.
   */
  private ActivityNoteImageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewNoteImageHeaderBinding headerView, @NonNull AppCompatImageView ibBack,
      @NonNull AppCompatImageView ivReport, @NonNull NestedScrollView mNestedScrollView,
      @NonNull Toolbar mToolbar, @NonNull RecyclerView rcvNote,
      @NonNull ViewNoteDetailCommentToolsBinding toolsView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.ibBack = ibBack;
    this.ivReport = ivReport;
    this.mNestedScrollView = mNestedScrollView;
    this.mToolbar = mToolbar;
    this.rcvNote = rcvNote;
    this.toolsView = toolsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here; it must be non-null when
    // attachToParent is true, as addView is called on it.
    View root = inflater.inflate(R.layout.activity_note_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteImageDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the value that just failed, which the code after the block turns
    // into the reported name.
    missingId: {
      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Called before the remaining lookups, so anything it throws propagates before ibBack and
      // the later ids are checked.
      ViewNoteImageHeaderBinding headerView_binding = ViewNoteImageHeaderBinding.bind(headerView);

      id = com.misanix.common.R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivReport;
      AppCompatImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.rcvNote;
      RecyclerView rcvNote = ViewBindings.findChildViewById(rootView, id);
      if (rcvNote == null) {
        break missingId;
      }

      id = R.id.toolsView;
      View toolsView = ViewBindings.findChildViewById(rootView, id);
      if (toolsView == null) {
        break missingId;
      }
      // Like the header, the tools view is wrapped in its own binding; it is the last lookup, so
      // the instance is built right after.
      ViewNoteDetailCommentToolsBinding toolsView_binding = ViewNoteDetailCommentToolsBinding.bind(toolsView);

      return new ActivityNoteImageDetailBinding((RelativeLayout) rootView, headerView_binding,
          ibBack, ivReport, mNestedScrollView, mToolbar, rcvNote, toolsView_binding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
