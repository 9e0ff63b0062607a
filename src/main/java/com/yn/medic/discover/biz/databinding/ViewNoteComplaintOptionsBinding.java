/*
 * Inflates or binds view_note_complaint_options, whose LinearLayoutCompat root must contain a
 * RecyclerView with id rcvOptions. bind throws NullPointerException, naming the id, when that
 * child is absent.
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

public final class ViewNoteComplaintOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rcvOptions;

  private ViewNoteComplaintOptionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rcvOptions) {
    this.rootView = rootView;
    this.rcvOptions = rcvOptions;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoteComplaintOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteComplaintOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With attachToParent true, the code adds the
    // root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.view_note_complaint_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoteComplaintOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump straight to the error path, with id still set
    // to the missing view's id.
    missingId: {
      id = R.id.rcvOptions;
      RecyclerView rcvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rcvOptions == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound view is not a LinearLayoutCompat.
      return new ViewNoteComplaintOptionsBinding((LinearLayoutCompat) rootView, rcvOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
