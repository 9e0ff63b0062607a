/*
 * Inflates or binds xbanner_note_item_image, whose root is a single ImageView with no children to
 * look up. The binding only wraps that root.
 */
package com.yn.medic.discover.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yn.medic.discover.biz.R;

public final class XbannerNoteItemImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private XbannerNoteItemImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static XbannerNoteItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XbannerNoteItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for this addView.
    View root = inflater.inflate(R.layout.xbanner_note_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XbannerNoteItemImageBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, the only check is that a view was given at all.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the given view is not an ImageView.
    return new XbannerNoteItemImageBinding((ImageView) rootView);
  }
}
