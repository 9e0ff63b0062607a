/*
 * Holds typed references to the views of the fragment_reserve layout, whose root is a
 * SmartRefreshLayout wrapping a RecyclerView. Callers either use an inflate overload, which
 * inflates the layout and then calls bind, or call bind directly on a root view that already
 * exists. bind looks up the child list by ID and throws if it is absent.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yn.medic.home.biz.R;

public final class FragmentReserveBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rcvReserve;

  /**
   * Points to the same object as rootView, because bind casts the root itself for this field
   * instead of looking up a child.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentReserveBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rcvReserve, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.rcvReserve = rcvReserve;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; the actual
    // attach is done by addView below when requested.
    View root = inflater.inflate(R.layout.fragment_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReserveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcvReserve;
      RecyclerView rcvReserve = ViewBindings.findChildViewById(rootView, id);
      // Breaking out of the labeled block skips the constructor and reaches the throw, with id
      // still holding the ID that was not found.
      if (rcvReserve == null) {
        break missingId;
      }

      // No lookup is needed because the root view is the refresh layout; a root of any other type
      // fails this cast with ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentReserveBinding((SmartRefreshLayout) rootView, rcvReserve, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
