/*
 * Covers the fragment_expert_introduce layout, in which three children (emptyView, projectView,
 * qualityView) are included layouts wrapped in nested bindings and one is a SmartRefreshLayout.
 * bind looks each child up by id in that order and wraps an included view with its own binding's
 * bind right after its null check. The holder is constructed only when all four lookups have
 * succeeded. Both inflate overloads end in bind, so callers reach the included layouts' children
 * through the nested fields.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misanix.common.databinding.ViewEmptyNoteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yn.medic.home.biz.R;

public final class FragmentExpertIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewEmptyNoteBinding emptyView;

  /**
   * Typed access to the projectView include; its own fields come from
   * ViewDoctorSpecialProjectBinding.
   */
  @NonNull
  public final ViewDoctorSpecialProjectBinding projectView;

  @NonNull
  public final ViewDoctorSpecialQualityBinding qualityView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentExpertIntroduceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewEmptyNoteBinding emptyView, @NonNull ViewDoctorSpecialProjectBinding projectView,
      @NonNull ViewDoctorSpecialQualityBinding qualityView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.projectView = projectView;
    this.qualityView = qualityView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpertIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpertIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the root view itself; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_expert_introduce, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpertIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      ViewEmptyNoteBinding binding_emptyView = ViewEmptyNoteBinding.bind(emptyView);

      id = R.id.projectView;
      View projectView = ViewBindings.findChildViewById(rootView, id);
      if (projectView == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind is never handed null here.
      ViewDoctorSpecialProjectBinding binding_projectView = ViewDoctorSpecialProjectBinding.bind(projectView);

      id = R.id.qualityView;
      View qualityView = ViewBindings.findChildViewById(rootView, id);
      if (qualityView == null) {
        break missingId;
      }
      ViewDoctorSpecialQualityBinding binding_qualityView = ViewDoctorSpecialQualityBinding.bind(qualityView);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat; any other root type throws ClassCastException.
      return new FragmentExpertIntroduceBinding((LinearLayoutCompat) rootView, binding_emptyView,
          binding_projectView, binding_qualityView, refreshLayout);
    }
    // The reported name is the first failed lookup in order, e.g. R.id.projectView when emptyView
    // was found but projectView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
