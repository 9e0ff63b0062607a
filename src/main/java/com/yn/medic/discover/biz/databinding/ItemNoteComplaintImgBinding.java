/*
 * Binds the item_note_complaint_img layout, whose root is a SquareRelativeLayout holding three
 * required children: ivClose, ivPhoto and tvDuration. inflate builds the view tree and passes its
 * root to bind. bind looks up each child by id and wraps them, with the root, in a holder whose
 * fields never change. If a child is missing, bind throws before any holder exists, so every field
 * of a returned instance is non-null.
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

public final class ItemNoteComplaintImgBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final TextView tvDuration;

  private ItemNoteComplaintImgBinding(@NonNull SquareRelativeLayout rootView,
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
  public static ItemNoteComplaintImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteComplaintImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the view. The add happens below only on request, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_note_complaint_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteComplaintImgBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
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

      // The cast requires the layout's top view to be a SquareRelativeLayout; any other root type
      // throws ClassCastException here.
      return new ItemNoteComplaintImgBinding((SquareRelativeLayout) rootView, ivClose, ivPhoto,
          tvDuration);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // ivClose is found but ivPhoto is not, the message ends with ivPhoto's full resource name, in
    // the form package:id/ivPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
