/*
 * Binds a list layout whose root is a SmartRefreshLayout that also serves as refreshLayout,
 * holding a RecyclerView and an included empty-state layout. inflate builds the tree and passes it
 * to bind; bind finds the include, wraps it in its own ViewEmptyNoteBinding, then finds the list,
 * throwing with the first unresolved id's resource name.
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

import com.misanix.common.databinding.ViewEmptyNoteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yn.medic.home.biz.R;

public final class ViewDoctorListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ViewEmptyNoteBinding emptyView;

  @NonNull
  public final RecyclerView rcvDoctor;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ViewDoctorListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ViewEmptyNoteBinding emptyView, @NonNull RecyclerView rcvDoctor,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rcvDoctor = rcvDoctor;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoctorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDoctorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here; addView below attaches on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_doctor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDoctorListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      // The include is first located as a plain View by its include id; only once found is it
      // bound to its own binding class, so emptyView exposes that binding, not the raw view.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      ViewEmptyNoteBinding binding_emptyView = ViewEmptyNoteBinding.bind(emptyView);

      id = R.id.rcvDoctor;
      RecyclerView rcvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rcvDoctor == null) {
        break missingId;
      }

      // refreshLayout needs no lookup because it is the root; a root of another type fails with
      // ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new ViewDoctorListBinding((SmartRefreshLayout) rootView, binding_emptyView, rcvDoctor,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
