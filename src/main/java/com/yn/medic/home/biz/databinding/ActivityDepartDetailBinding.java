/*
 * Binds the views of the activity_depart_detail layout to typed fields: a back icon, a doctor
 * RecyclerView, an expandable content text and a "more" text. inflate creates the layout and
 * passes its root to bind. bind looks each view up by ID in order and returns the binding only
 * when all are present.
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

public final class ActivityDepartDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final RecyclerView rcvDoctor;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final AppCompatTextView tvMore;

  /**
   * Kept private so that callers obtain instances through inflate or bind.
   */
  private ActivityDepartDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ibBack, @NonNull RecyclerView rcvDoctor,
      @NonNull ExpandableTextView tvContent, @NonNull AppCompatTextView tvMore) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.rcvDoctor = rcvDoctor;
    this.tvContent = tvContent;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching gives the root the parent's layout params;
    // addView then attaches it when asked, so a null parent is only valid with attachToParent
    // false.
    View root = inflater.inflate(R.layout.activity_depart_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepartDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it identifies the view that could not be
    // found.
    missingId: {
      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rcvDoctor;
      RecyclerView rcvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rcvDoctor == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMore;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ActivityDepartDetailBinding((LinearLayoutCompat) rootView, ibBack, rcvDoctor,
          tvContent, tvMore);
    }
    // The resource name is resolved from the layout root's resources to build a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
