/*
 * Gives typed access to the reservation item layout, a LinearLayoutCompat root holding a photo, a
 * content area and several text views, one of them expandable. The inflate methods create the
 * layout and both end in bind. bind looks up the nine required views in a fixed order, builds the
 * binding only when all exist, and otherwise throws an exception naming the first id it could not
 * find. The fields are final, so a binding keeps the views it found when it was bound.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yn.medic.home.biz.R;

public final class ItemReserveBinding implements ViewBinding {
  /**
   * The root is a LinearLayoutCompat, while flContent is a FrameLayout found inside it, so the two
   * are separate views.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * The lookup result is assigned to this library type, so the view with id tvIntroduce must be an
   * ExpandableTextView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvIntroduce;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSponsor;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemReserveBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flContent, @NonNull RoundedImageView ivPhoto,
      @NonNull LinearLayoutCompat llContent, @NonNull AppCompatTextView tvContent,
      @NonNull ExpandableTextView tvIntroduce, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSponsor, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivPhoto = ivPhoto;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
    this.tvSponsor = tvSponsor;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReserveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller is responsible for adding the returned root to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params while attachToRoot stays
    // false; the addView below attaches only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReserveBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // Order of lookups is flContent, ivPhoto, llContent, tvContent, tvIntroduce, tvName,
      // tvSponsor, tvTag, tvTime; if both ivPhoto and tvTag were missing, id would hold ivPhoto's
      // id at the break and the error would name ivPhoto.
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      ExpandableTextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSponsor;
      AppCompatTextView tvSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsor == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root must be a LinearLayoutCompat for
      // this cast to pass.
      return new ItemReserveBinding((LinearLayoutCompat) rootView, flContent, ivPhoto, llContent,
          tvContent, tvIntroduce, tvName, tvSponsor, tvTag, tvTime);
    }
    // Resolving the id to its resource name makes the exception message name the missing view
    // rather than show a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
