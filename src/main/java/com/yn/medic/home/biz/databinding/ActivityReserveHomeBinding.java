/*
 * Binds the activity_reserve_home layout, exposing a LinearLayoutCompat root's back image,
 * RecyclerView and SmartRefreshLayout as final fields. The one-argument inflate delegates with no
 * parent and no attachment. The three-argument form inflates, optionally attaches, and passes the
 * root to bind, which throws if any of the three children is missing.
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

public final class ActivityReserveHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final RecyclerView rcvReserve;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityReserveHomeBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ActivityReserveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReserveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout root. With attachToParent true the
    // root is then added to parent, so parent cannot be null in that case.
    View root = inflater.inflate(R.layout.activity_reserve_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReserveHomeBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and lands on the error path with id holding the id of the
    // missing view, for example R.id.rcvReserve when only the back image was found.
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

      // The root is cast to LinearLayoutCompat, so a different root type fails here.
      return new ActivityReserveHomeBinding((LinearLayoutCompat) rootView, ibBack, rcvReserve,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
