/*
 * Binds a menu layout with a linear root holding two RecyclerViews, rcvParent and rcvChild, and a
 * view with id view_line. inflate creates the tree and passes it to bind, which looks up the three
 * children in a fixed order and throws with the first unresolved id rather than return a partial
 * binding.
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

public final class ViewDoctorFliterMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rcvChild;

  @NonNull
  public final RecyclerView rcvParent;

  @NonNull
  public final View viewLine;

  private ViewDoctorFliterMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rcvChild, @NonNull RecyclerView rcvParent, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rcvChild = rcvChild;
    this.rcvParent = rcvParent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoctorFliterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDoctorFliterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches the root on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_doctor_fliter_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDoctorFliterMenuBinding bind(@NonNull View rootView) {
    // Carries the id under lookup out of the labeled block so the error below can name it.
    int id;
    missingId: {
      id = R.id.rcvChild;
      RecyclerView rcvChild = ViewBindings.findChildViewById(rootView, id);
      if (rcvChild == null) {
        break missingId;
      }

      id = R.id.rcvParent;
      RecyclerView rcvParent = ViewBindings.findChildViewById(rootView, id);
      if (rcvParent == null) {
        break missingId;
      }

      // The layout id is view_line while the field is viewLine; it is looked up as a plain View,
      // so any widget type with that id satisfies it.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ViewDoctorFliterMenuBinding((LinearLayoutCompat) rootView, rcvChild, rcvParent,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
