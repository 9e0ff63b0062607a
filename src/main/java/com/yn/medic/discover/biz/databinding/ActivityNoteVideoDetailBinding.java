/*
 * Binds the activity_note_video_detail layout to typed fields: a FrameLayout root holding a back
 * button, a report icon, a Toolbar and a RecyclerView. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up every child by id and returns an instance only when all four
 * exist.
 */
package com.yn.medic.discover.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yn.medic.discover.biz.R;

public final class ActivityNoteVideoDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final RecyclerView rcvTiktok;

  private ActivityNoteVideoDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ibBack, @NonNull AppCompatImageView ivReport,
      @NonNull Toolbar mToolbar, @NonNull RecyclerView rcvTiktok) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivReport = ivReport;
    this.mToolbar = mToolbar;
    this.rcvTiktok = rcvTiktok;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityNoteVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater size the root's layout params from
    // parent before the optional addView.
    View root = inflater.inflate(R.layout.activity_note_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteVideoDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which goes into the exception message.
    int id;
    missingId: {
      // The back button id comes from another package's R class, so the layout must reuse that
      // shared id.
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

      id = R.id.mToolbar;
      Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.rcvTiktok;
      RecyclerView rcvTiktok = ViewBindings.findChildViewById(rootView, id);
      if (rcvTiktok == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityNoteVideoDetailBinding((FrameLayout) rootView, ibBack, ivReport, mToolbar,
          rcvTiktok);
    }
    // id still holds the failing lookup. A missing ivReport yields a name ending in id/ivReport,
    // and later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
