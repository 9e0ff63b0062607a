/*
 * Binds a layout with a linear root containing one RecyclerView, rcvSort; inflate creates the tree
 * and hands it to bind, which either returns a complete binding or throws naming the id it could
 * not find.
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

public final class ViewDoctorSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rcvSort;

  private ViewDoctorSortBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rcvSort) {
    this.rootView = rootView;
    this.rcvSort = rcvSort;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoctorSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDoctorSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the parent only shapes layout params; the addView below attaches on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_doctor_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDoctorSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcvSort;
      RecyclerView rcvSort = ViewBindings.findChildViewById(rootView, id);
      if (rcvSort == null) {
        break missingId;
      }

      // A root other than LinearLayoutCompat makes this cast throw ClassCastException.
      return new ViewDoctorSortBinding((LinearLayoutCompat) rootView, rcvSort);
    }
    // With one lookup, id here is always R.id.rcvSort; getResourceName expands it to the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
