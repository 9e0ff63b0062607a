/*
 * Turns the fragment_complaint layout into one object holding its LinearLayoutCompat root, a
 * refresh layout and a recycler view. Inflating passes the new root to bind, which checks both ids
 * and either constructs the binding or throws, naming the missing one.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yn.medic.home.biz.R;

public final class FragmentComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView rcvComplaint;

  private FragmentComplaintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull RecyclerView rcvComplaint) {
    this.rootView = rootView;
    this.mRefreshLayout = mRefreshLayout;
    this.rcvComplaint = rcvComplaint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and stays detached until the caller
   * adds it.
   */
  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned. addView attaches it only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplaintBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // If mRefreshLayout is missing, the break happens before rcvComplaint is looked up, so the
    // message names mRefreshLayout.
    missingId: {
      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rcvComplaint;
      RecyclerView rcvComplaint = ViewBindings.findChildViewById(rootView, id);
      if (rcvComplaint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new FragmentComplaintBinding((LinearLayoutCompat) rootView, mRefreshLayout,
          rcvComplaint);
    }
    // Resolves the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
