/*
 * Gives typed access to the views of the interactive message layout. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up each required child by id in
 * a fixed order and throws on the first one absent. Only a fully resolved lookup produces an
 * instance, and all of its fields and getRoot point into that single view tree.
 */
package com.yn.medic.discover.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yn.medic.discover.biz.R;

public final class ActivityInteractiveMessageBinding implements ViewBinding {
  /**
   * Top of the layout; bind casts the view it receives to LinearLayoutCompat, so the root must be
   * of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final RecyclerView rcvNode;

  @NonNull
  public final AppCompatTextView tvMore;

  /**
   * Private so that only bind creates instances, after each child has been found; no field can
   * hold null.
   */
  private ActivityInteractiveMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ibBack, @NonNull AppCompatImageView ivArrow,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull Toolbar mToolbar,
      @NonNull RecyclerView rcvNode, @NonNull AppCompatTextView tvMore) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivArrow = ivArrow;
    this.mRefreshLayout = mRefreshLayout;
    this.mToolbar = mToolbar;
    this.rcvNode = rcvNode;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching happens below, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_interactive_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteractiveMessageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed, so the
    // error names it; only the first absent view in this order is reported.
    missingId: {
      // The back button id comes from a different package's R class than the other ids.
      id = com.misanix.common.R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.rcvNode;
      RecyclerView rcvNode = ViewBindings.findChildViewById(rootView, id);
      if (rcvNode == null) {
        break missingId;
      }

      id = R.id.tvMore;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new ActivityInteractiveMessageBinding((LinearLayoutCompat) rootView, ibBack, ivArrow,
          mRefreshLayout, mToolbar, rcvNode, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
