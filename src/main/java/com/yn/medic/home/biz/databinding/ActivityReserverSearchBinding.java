/*
 * Turns the activity_reserver_search layout into one object holding its root and six required
 * views, among them an edit text, a refresh layout and a recycler view. The inflate overloads
 * build the view tree and hand its root to bind. Bind finds every id in order and builds the
 * binding only when none is missing; otherwise it throws with the missing id's name.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yn.medic.home.biz.R;

public final class ActivityReserverSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView rcvReserve;

  @NonNull
  public final AppCompatTextView tvSearch;

  private ActivityReserverSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatImageView ibBack,
      @NonNull AppCompatImageView ivClose, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull RecyclerView rcvReserve, @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ibBack = ibBack;
    this.ivClose = ivClose;
    this.mRefreshLayout = mRefreshLayout;
    this.rcvReserve = rcvReserve;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment, so the root has no container layout params
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityReserverSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReserverSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root rather than parent. Parent,
    // if given, only supplies layout params; addView below does the attaching and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_reserver_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReserverSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break from any lookup leaves this block with id set to the view that was not found; only a
    // full pass reaches the return.
    missingId: {
      id = R.id.etContent;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      // Lookups run in field order, so if both mRefreshLayout and rcvReserve were absent, the
      // exception would name mRefreshLayout.
      id = R.id.rcvReserve;
      RecyclerView rcvReserve = ViewBindings.findChildViewById(rootView, id);
      if (rcvReserve == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayoutCompat, even when all six
      // children were found.
      return new ActivityReserverSearchBinding((LinearLayoutCompat) rootView, etContent, ibBack,
          ivClose, mRefreshLayout, rcvReserve, tvSearch);
    }
    // getResourceName gives the full resource name for the id, which makes the thrown message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
