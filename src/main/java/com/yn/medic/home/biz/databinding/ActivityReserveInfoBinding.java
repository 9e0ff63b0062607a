/*
 * Exposes the views of the activity_reserve_info layout as final fields: a back image, a
 * RecyclerView named rcvReserve and a SmartRefreshLayout under a LinearLayoutCompat root.
 * Instances come only from bind, reached either directly or through inflate after the layout is
 * inflated without attachment. The private constructor just stores the views bind found.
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

public final class ActivityReserveInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final RecyclerView rcvReserve;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityReserveInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ibBack, @NonNull RecyclerView rcvReserve,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.rcvReserve = rcvReserve;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReserveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReserveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not letting the inflater attach means it returns the inflated root instead of parent. A
    // manual addView follows only when attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reserve_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReserveInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ibBack, rcvReserve, refreshLayout. The first null breaks out and id
    // at that point identifies it, so exactly one missing view is reported per call.
    missingId: {
      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rcvReserve;
      RecyclerView rcvReserve = ViewBindings.findChildViewById(rootView, id);
      if (rcvReserve == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityReserveInfoBinding((LinearLayoutCompat) rootView, ibBack, rcvReserve,
          refreshLayout);
    }
    // getResourceName converts the int id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
