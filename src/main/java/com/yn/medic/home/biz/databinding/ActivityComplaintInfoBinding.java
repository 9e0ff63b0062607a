/*
 * Binds the views of the activity_complaint_info layout to typed fields. The back icon, a content
 * container, an image RecyclerView, two expandable texts and two plain texts are looked up in a
 * fixed order. Either a binding with every field set is returned, or a NullPointerException is
 * thrown that names the first ID that was not found.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.yn.medic.home.biz.R;

public final class ActivityComplaintInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final RecyclerView rcvImage;

  @NonNull
  public final ExpandableTextView tvReason;

  @NonNull
  public final ExpandableTextView tvResult;

  @NonNull
  public final AppCompatTextView tvResultHit;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * Private so a binding only exists after bind has found all seven views, which keeps every
   * public field non-null.
   */
  private ActivityComplaintInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ibBack, @NonNull LinearLayoutCompat llContent,
      @NonNull RecyclerView rcvImage, @NonNull ExpandableTextView tvReason,
      @NonNull ExpandableTextView tvResult, @NonNull AppCompatTextView tvResultHit,
      @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.llContent = llContent;
    this.rcvImage = rcvImage;
    this.tvReason = tvReason;
    this.tvResult = tvResult;
    this.tvResultHit = tvResultHit;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to addView below; attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_complaint_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintInfoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path, with id still holding the ID that failed.
    missingId: {
      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rcvImage;
      RecyclerView rcvImage = ViewBindings.findChildViewById(rootView, id);
      if (rcvImage == null) {
        break missingId;
      }

      id = R.id.tvReason;
      ExpandableTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvResult;
      ExpandableTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvResultHit;
      AppCompatTextView tvResultHit = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHit == null) {
        break missingId;
      }

      id = R.id.tvType;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayoutCompat; any other root type makes this cast
      // throw.
      return new ActivityComplaintInfoBinding((LinearLayoutCompat) rootView, ibBack, llContent,
          rcvImage, tvReason, tvResult, tvResultHit, tvType);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
