/*
 * Wraps the fragment_doctor_introduce layout: its emptyView is an included layout held as its own
 * ViewEmptyNoteBinding, next to a RecyclerView and a SmartRefreshLayout. The inflate overloads
 * delegate to bind, which finds each child by id in order. The included view is wrapped as soon as
 * it is found, and the holder is constructed only after all three lookups succeed.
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

import com.misanix.common.databinding.ViewEmptyNoteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yn.medic.home.biz.R;

public final class FragmentDoctorIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding rather than a raw view, so the included layout's own children are reached
   * through it.
   */
  @NonNull
  public final ViewEmptyNoteBinding emptyView;

  @NonNull
  public final RecyclerView rcvDetail;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentDoctorIntroduceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewEmptyNoteBinding emptyView, @NonNull RecyclerView rcvDetail,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rcvDetail = rcvDetail;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, if requested, happens below so that the
    // returned root is the layout's own.
    View root = inflater.inflate(R.layout.fragment_doctor_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The included layout is bound before the remaining lookups, so anything its bind raises
      // comes ahead of the checks on rcvDetail and refreshLayout.
      ViewEmptyNoteBinding binding_emptyView = ViewEmptyNoteBinding.bind(emptyView);

      id = R.id.rcvDetail;
      RecyclerView rcvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rcvDetail == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentDoctorIntroduceBinding((LinearLayoutCompat) rootView, binding_emptyView,
          rcvDetail, refreshLayout);
    }
    // id names the lookup that failed; a missing emptyView is reported as R.id.emptyView, and in
    // that case the nested binding never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
