/*
 * Sets up the fragment_recommend_home layout, whose root is a FrameLayout, with typed fields for
 * five required children, among them a CoverRecyclerViewFlow and a plain View. Both inflate
 * overloads hand the inflated root to bind. bind looks the children up by id in a fixed order and
 * builds the holder only when all are present. Otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yn.medic.home.biz.R;
import com.yn.medic.home.biz.view.cover.CoverRecyclerViewFlow;

public final class FragmentRecommendHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Here emptyView is a plain FrameLayout, not a nested binding, so it is stored as found with no
   * nested bind call.
   */
  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final CoverRecyclerViewFlow rcvDoctor;

  @NonNull
  public final RelativeLayout rlDot;

  /**
   * Held as a plain View, so any view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View selectDot;

  @NonNull
  public final AppCompatTextView tvContent;

  private FragmentRecommendHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyView, @NonNull CoverRecyclerViewFlow rcvDoctor,
      @NonNull RelativeLayout rlDot, @NonNull View selectDot,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rcvDoctor = rcvDoctor;
    this.rlDot = rlDot;
    this.selectDot = selectDot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the FrameLayout root, while
    // attach false keeps that root as the return value.
    View root = inflater.inflate(R.layout.fragment_recommend_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyView;
      FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rcvDoctor;
      CoverRecyclerViewFlow rcvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rcvDoctor == null) {
        break missingId;
      }

      id = R.id.rlDot;
      RelativeLayout rlDot = ViewBindings.findChildViewById(rootView, id);
      if (rlDot == null) {
        break missingId;
      }

      id = R.id.selectDot;
      View selectDot = ViewBindings.findChildViewById(rootView, id);
      if (selectDot == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a FrameLayout, or this cast
      // throws ClassCastException.
      return new FragmentRecommendHomeBinding((FrameLayout) rootView, emptyView, rcvDoctor, rlDot,
          selectDot, tvContent);
    }
    // If both rlDot and selectDot are missing, only rlDot is reported, because lookups stop at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
