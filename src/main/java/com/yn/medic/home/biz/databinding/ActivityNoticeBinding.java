/*
 * Binds the activity_notice layout, whose LinearLayoutCompat root holds a back image, a
 * RecyclerView and a SmartRefreshLayout, to final fields. inflate builds the view hierarchy
 * detached and then delegates to bind. bind finds the three children in a fixed order and builds
 * the instance only when all are present.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yn.medic.home.biz.R;

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final RecyclerView rcvNotice;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityNoticeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ibBack, @NonNull RecyclerView rcvNotice,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.rcvNotice = rcvNotice;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than parent; the
    // optional addView then attaches it explicitly.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block collects the three views. A missing one breaks out with id still holding
    // its resource id, which the code after the block turns into the error message.
    missingId: {
      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rcvNotice;
      RecyclerView rcvNotice = ViewBindings.findChildViewById(rootView, id);
      if (rcvNotice == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityNoticeBinding((LinearLayoutCompat) rootView, ibBack, rcvNotice,
          refreshLayout);
    }
    // getResourceName yields the full package:type/name form of the id, so the exception says
    // which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
