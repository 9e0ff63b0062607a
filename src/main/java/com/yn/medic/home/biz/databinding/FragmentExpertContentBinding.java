/*
 * Gives typed access to the fragment_expert_content layout's SmartRefreshLayout and RecyclerView.
 * bind resolves mRefreshLayout and then rcvNote under the given root, and both inflate overloads
 * route through it. Every instance they return therefore has both fields non-null.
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

public final class FragmentExpertContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView rcvNote;

  private FragmentExpertContentBinding(@NonNull LinearLayoutCompat rootView,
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
  public static FragmentExpertContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpertContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_expert_content, parent, false);
    if (attachToParent) {
      // Adding the root after inflation keeps bind working on the layout root; parent must be
      // non-null when this flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpertContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips construction and goes straight to the error report, with id
    // left at the failed lookup.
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

      // The cast demands a LinearLayoutCompat root; any other root type throws ClassCastException.
      return new FragmentExpertContentBinding((LinearLayoutCompat) rootView, mRefreshLayout,
          rcvNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
