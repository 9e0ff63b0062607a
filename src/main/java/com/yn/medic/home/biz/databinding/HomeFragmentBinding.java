/*
 * Binds the home_fragment layout, whose FrameLayout root holds a toolbar area, a
 * SmartRefreshLayout with a MaterialHeader, a NestedScrollView and four included sub-layouts. bind
 * walks the IDs in a fixed order. For each include it finds the include's root view and passes it
 * to that sub-layout's own bind, so this binding nests ViewDoctorSwitchBinding,
 * ViewEmptyNoteBinding, ItemHospitalHeaderBinding and ItemNoticeHomeBinding. A missing view ends
 * binding with a NullPointerException that names its ID.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misanix.common.databinding.ViewEmptyNoteBinding;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yn.medic.home.biz.R;

/**
 * Immutable holder of the layout's views and nested bindings, constructed only through bind.
 */
public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the included doctor switch layout; its views are reached through this
   * object rather than directly on this class.
   */
  @NonNull
  public final ViewDoctorSwitchBinding doctorView;

  /**
   * Nested binding type comes from the common module's databinding package, while its ID is
   * resolved through this module's R.
   */
  @NonNull
  public final ViewEmptyNoteBinding emptyView;

  @NonNull
  public final LinearLayoutCompat flToolbar;

  /**
   * Nested binding for the included hospital header; it is created in bind as soon as its root
   * view is found.
   */
  @NonNull
  public final ItemHospitalHeaderBinding headerView;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final MaterialHeader materialHeader;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final ItemNoticeHomeBinding noticeView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBar;

  /**
   * Private so that the nested bindings and views always arrive already checked by bind.
   */
  private HomeFragmentBinding(@NonNull FrameLayout rootView, @NonNull ViewDoctorSwitchBinding doctorView,
      @NonNull ViewEmptyNoteBinding emptyView, @NonNull LinearLayoutCompat flToolbar,
      @NonNull ItemHospitalHeaderBinding headerView, @NonNull Toolbar mToolbar,
      @NonNull MaterialHeader materialHeader, @NonNull NestedScrollView nestScrollView,
      @NonNull ItemNoticeHomeBinding noticeView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewBar) {
    this.rootView = rootView;
    this.doctorView = doctorView;
    this.emptyView = emptyView;
    this.flToolbar = flToolbar;
    this.headerView = headerView;
    this.mToolbar = mToolbar;
    this.materialHeader = materialHeader;
    this.nestScrollView = nestScrollView;
    this.noticeView = noticeView;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's FrameLayout, which bind
    // then casts.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the throw after the block always names the view whose
    // lookup failed.
    missingId: {
      id = R.id.doctorView;
      // Found as a plain View because only the include's root is needed here; the nested binding's
      // bind is then given that view.
      View doctorView = ViewBindings.findChildViewById(rootView, id);
      if (doctorView == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found, before later IDs are checked,
      // and any exception from that bind passes straight out of this method rather than through
      // the missingId path.
      ViewDoctorSwitchBinding binding_doctorView = ViewDoctorSwitchBinding.bind(doctorView);

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      ViewEmptyNoteBinding binding_emptyView = ViewEmptyNoteBinding.bind(emptyView);

      id = R.id.flToolbar;
      LinearLayoutCompat flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      ItemHospitalHeaderBinding binding_headerView = ItemHospitalHeaderBinding.bind(headerView);

      id = R.id.mToolbar;
      Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.materialHeader;
      MaterialHeader materialHeader = ViewBindings.findChildViewById(rootView, id);
      if (materialHeader == null) {
        break missingId;
      }

      id = R.id.nestScrollView;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.noticeView;
      View noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }
      ItemNoticeHomeBinding binding_noticeView = ItemNoticeHomeBinding.bind(noticeView);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // Fields that came from includes receive the nested bindings, not the raw views, and the
      // root is cast to FrameLayout.
      return new HomeFragmentBinding((FrameLayout) rootView, binding_doctorView, binding_emptyView,
          flToolbar, binding_headerView, mToolbar, materialHeader, nestScrollView, binding_noticeView,
          refreshLayout, tvTitle, viewBar);
    }
    // Reached only by a break; the message carries the resource name of the first missing ID, for
    // example one of the form package:id/viewBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
