/*
 * Holds the two required children of the fragment_doctor_content layout: a SmartRefreshLayout and
 * a RecyclerView. The inflate overloads create the tree and pass the root to bind. bind finds
 * mRefreshLayout first and rcvNote second, and throws a NullPointerException naming the first one
 * that is missing.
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

public final class FragmentDoctorContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView rcvNote;

  private FragmentDoctorContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull RecyclerView rcvNote) {
    this.rootView = rootView;
    this.mRefreshLayout = mRefreshLayout;
    this.rcvNote = rcvNote;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root; parent only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_doctor_content, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rcvNote;
      RecyclerView rcvNote = ViewBindings.findChildViewById(rootView, id);
      if (rcvNote == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast fails with ClassCastException if the layout root is not a
      // LinearLayoutCompat.
      return new FragmentDoctorContentBinding((LinearLayoutCompat) rootView, mRefreshLayout,
          rcvNote);
    }
    // If both views are absent, only mRefreshLayout is reported, since its lookup runs and breaks
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
