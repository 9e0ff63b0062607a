/*
 * Binds the view_reserve_info_header layout to its ten child views: two image views, a
 * LinearLayoutCompat named llShare, an ExpandableTextView and six AppCompatTextViews. The
 * LinearLayoutCompat root is kept as well. Callers get an instance from one of the inflate methods
 * or by passing an existing root to bind. bind finds each child by ID in a fixed order and builds
 * the binding only when all ten are present; otherwise it reports the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.yn.medic.home.biz.R;

public final class ViewReserveInfoHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivAddress;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final ExpandableTextView tvIntroduce;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvSponsor;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private and reached only from bind, so each field has already been checked against null when
   * it is assigned.
   */
  private ViewReserveInfoHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivAddress, @NonNull AppCompatImageView ivPhoto,
      @NonNull LinearLayoutCompat llShare, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvCollect, @NonNull ExpandableTextView tvIntroduce,
      @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvSponsor,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.ivPhoto = ivPhoto;
    this.llShare = llShare;
    this.tvAddress = tvAddress;
    this.tvCollect = tvCollect;
    this.tvIntroduce = tvIntroduce;
    this.tvShare = tvShare;
    this.tvSponsor = tvSponsor;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the stored root typed as LinearLayoutCompat instead of plain View, so callers can use
   * it without casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReserveInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers that add the view to a container themselves; the root is neither
    // parented nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReserveInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies the layout params for the root, and false keeps the
    // inflater from adding it. Attaching is left to the check below, so the same root reaches bind
    // either way.
    View root = inflater.inflate(R.layout.view_reserve_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReserveInfoHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID into id, so leaving the block by break carries the ID of
    // the view that was not found. For example, with ivAddress, ivPhoto and llShare present but
    // tvAddress missing, id ends as R.id.tvAddress and the six remaining lookups do not run.
    // tvIntroduce is fetched as an ExpandableTextView, so the layout must declare that type for
    // it.
    missingId: {
      id = R.id.ivAddress;
      AppCompatImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayoutCompat llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      ExpandableTextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvSponsor;
      AppCompatTextView tvSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsor == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed. A root that is not a LinearLayoutCompat would
      // throw ClassCastException at this cast.
      return new ViewReserveInfoHeaderBinding((LinearLayoutCompat) rootView, ivAddress, ivPhoto,
          llShare, tvAddress, tvCollect, tvIntroduce, tvShare, tvSponsor, tvTime, tvTitle);
    }
    // The resource name, in package:type/entry form, makes the NullPointerException message say
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
