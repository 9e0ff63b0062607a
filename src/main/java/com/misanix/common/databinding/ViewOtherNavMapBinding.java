/*
 * Gives typed access to a layout with a LinearLayoutCompat root and three text options, tvAMap,
 * tvBaiduMap and tvCancel. The inflate overloads create the view tree and pass it to bind, which
 * finds the three children by id and fails with a NullPointerException naming the first one not
 * found.
 */
package com.misanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misanix.common.R;

public final class ViewOtherNavMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvAMap;

  @NonNull
  public final AppCompatTextView tvBaiduMap;

  @NonNull
  public final AppCompatTextView tvCancel;

  private ViewOtherNavMapBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvAMap, @NonNull AppCompatTextView tvBaiduMap,
      @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.tvAMap = tvAMap;
    this.tvBaiduMap = tvBaiduMap;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOtherNavMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOtherNavMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the view returned is the
    // layout's root itself; the manual addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_other_nav_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOtherNavMapBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Checked in order tvAMap, tvBaiduMap, tvCancel; if tvBaiduMap is absent, tvCancel is never
    // looked up and the error names tvBaiduMap.
    missingId: {
      id = R.id.tvAMap;
      AppCompatTextView tvAMap = ViewBindings.findChildViewById(rootView, id);
      if (tvAMap == null) {
        break missingId;
      }

      id = R.id.tvBaiduMap;
      AppCompatTextView tvBaiduMap = ViewBindings.findChildViewById(rootView, id);
      if (tvBaiduMap == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast happens after the child lookups, so a root of another type passes them and then
      // fails here with ClassCastException.
      return new ViewOtherNavMapBinding((LinearLayoutCompat) rootView, tvAMap, tvBaiduMap,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
