/*
 * Wraps the view_interactive_filter layout, whose LinearLayoutCompat root must contain a
 * RecyclerView with id rcvFilter. inflate builds the tree and passes its root to bind. bind either
 * returns the holder or throws naming the missing id.
 */
package com.yn.medic.discover.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yn.medic.discover.biz.R;

public final class ViewInteractiveFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rcvFilter;

  private ViewInteractiveFilterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rcvFilter) {
    this.rootView = rootView;
    this.rcvFilter = rcvFilter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInteractiveFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInteractiveFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachToParent decides separately
    // whether the root is added to it.
    View root = inflater.inflate(R.layout.view_interactive_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInteractiveFilterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rcvFilter;
      RecyclerView rcvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rcvFilter == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top view is not a
      // LinearLayoutCompat.
      return new ViewInteractiveFilterBinding((LinearLayoutCompat) rootView, rcvFilter);
    }
    // With a single lookup, this point is reached only when rcvFilter is absent, so the message
    // always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
