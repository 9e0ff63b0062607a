/*
 * Holds the view tree of the item_note_push_image layout: a SquareRelativeLayout root with three
 * required children, ivClose, ivPhoto and tvDuration. inflate turns the layout into views and
 * hands the root to bind. bind finds the three children, checks each for null and builds the
 * holder. Callers then use the public final fields and getRoot rather than searching the tree
 * again.
 */
package com.yn.medic.discover.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.SquareRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yn.medic.discover.biz.R;

public final class ItemNotePushImageBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final TextView tvDuration;

  private ItemNotePushImageBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RoundedImageView ivPhoto,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPhoto = ivPhoto;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotePushImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotePushImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout params. Adding the root to it is left to
    // the flag below, which must not be true when parent is null.
    View root = inflater.inflate(R.layout.item_note_push_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotePushImageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The three lookups run in this order and stop at the first miss, so only the earliest missing
    // view is named.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Casting here means bind accepts only a root that really is a SquareRelativeLayout,
      // matching the type getRoot declares.
      return new ItemNotePushImageBinding((SquareRelativeLayout) rootView, ivClose, ivPhoto,
          tvDuration);
    }
    // id still names the view whose lookup failed; getResourceName turns that number into a
    // readable package:id/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
