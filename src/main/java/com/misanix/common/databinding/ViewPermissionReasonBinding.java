/*
 * Holds typed references to a permission reason layout: a LinearLayoutCompat root with a title
 * text and a reason text. inflate builds the tree and delegates to bind, and bind either returns a
 * binding with both texts present or throws naming the missing id.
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

public final class ViewPermissionReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final AppCompatTextView tvReasonTitle;

  private ViewPermissionReasonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvReason, @NonNull AppCompatTextView tvReasonTitle) {
    this.rootView = rootView;
    this.tvReason = tvReason;
    this.tvReasonTitle = tvReasonTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPermissionReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attachToRoot false, the inflater uses parent only for layout params;
    // attachToParent then adds the root itself, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.view_permission_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPermissionReasonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // tvReason is looked up before tvReasonTitle, so when both are missing the error reports
    // tvReason.
    missingId: {
      id = R.id.tvReason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvReasonTitle;
      AppCompatTextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      return new ViewPermissionReasonBinding((LinearLayoutCompat) rootView, tvReason,
          tvReasonTitle);
    }
    // Resolves id, the last one assigned before the break, into its full resource name so the
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
