/*
 * Binds the item_complaint_img layout: a SquareRelativeLayout root holding a close icon, a rounded
 * photo and a duration text. The inflate overloads inflate the layout and hand its root to bind.
 * bind finds the three children by ID and throws a NullPointerException that names the first one
 * not found.
 */
package com.yn.medic.home.biz.databinding;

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
import com.yn.medic.home.biz.R;

/**
 * Immutable view holder; its private constructor is only reached from bind once all three children
 * are found.
 */
public final class ItemComplaintImgBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final TextView tvDuration;

  private ItemComplaintImgBinding(@NonNull SquareRelativeLayout rootView,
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
  public static ItemComplaintImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so bind always gets the layout's own root; addView
    // attaches it only when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_complaint_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintImgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivClose, ivPhoto, tvDuration, so if several are missing the message
    // names the earliest one.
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

      // The root is cast, not looked up; any root type other than SquareRelativeLayout fails with
      // ClassCastException.
      return new ItemComplaintImgBinding((SquareRelativeLayout) rootView, ivClose, ivPhoto,
          tvDuration);
    }
    // Converts the recorded ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
