/*
 * Binds the video item layout, a ConstraintLayout root that is also exposed as videoDecor,
 * containing an ExoPlayer PlayerControlView. bind checks for the control view first and throws
 * NullPointerException with its resource name when it is absent, then casts the root. Both inflate
 * overloads inflate item_video_custom_layout and delegate to bind.
 */
package com.misanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.misanix.common.R;

public final class ItemVideoCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerControlView playerControlView;

  @NonNull
  public final ConstraintLayout videoDecor;

  private ItemVideoCustomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerControlView playerControlView, @NonNull ConstraintLayout videoDecor) {
    this.rootView = rootView;
    this.playerControlView = playerControlView;
    this.videoDecor = videoDecor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; when attachToParent is true it must
    // be non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.item_video_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCustomLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.playerControlView;
    // findChildViewById searches below the root, so the control view must be a descendant, not the
    // root itself.
    PlayerControlView playerControlView = ViewBindings.findChildViewById(rootView, id);
    if (playerControlView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root layout doubles as the decor container.
    ConstraintLayout videoDecor = (ConstraintLayout) rootView;

    // rootView and videoDecor refer to the same ConstraintLayout; a root of another type throws
    // ClassCastException at the cast above.
    return new ItemVideoCustomLayoutBinding((ConstraintLayout) rootView, playerControlView,
        videoDecor);
  }
}
