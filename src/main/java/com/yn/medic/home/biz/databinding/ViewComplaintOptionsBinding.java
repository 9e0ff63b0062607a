/*
 * Binds a layout of a linear root containing one RecyclerView, rcvOptions; inflate creates the
 * tree and passes it to bind, which throws if that list is not found rather than returning a
 * binding with a null field.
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

import com.yn.medic.home.biz.R;

public final class ViewComplaintOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rcvOptions;

  private ViewComplaintOptionsBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ViewComplaintOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComplaintOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params for the root without adding it;
    // a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_complaint_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComplaintOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcvOptions;
      RecyclerView rcvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rcvOptions == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayoutCompat root; any other root type throws
      // ClassCastException.
      return new ViewComplaintOptionsBinding((LinearLayoutCompat) rootView, rcvOptions);
    }
    // id is always R.id.rcvOptions here, since it is the only lookup; getResourceName turns it
    // into its full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
