/*
 * Binds the item_complaint_info layout, which is a single RoundedImageView with no children. The
 * inflate overloads inflate it and call bind, which casts the view and stores it twice, as root
 * and as ivPhoto.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yn.medic.home.biz.R;

public final class ItemComplaintInfoBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView ivPhoto;

  private ItemComplaintInfoBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the image gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_complaint_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintInfoBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail first, so null is checked explicitly and reported
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivPhoto and rootView end up as the same object; a root of another type fails this cast with
    // ClassCastException.
    RoundedImageView ivPhoto = (RoundedImageView) rootView;

    return new ItemComplaintInfoBinding((RoundedImageView) rootView, ivPhoto);
  }
}
