/*
 * Gives typed access to the views of the activity_about_app layout, so callers reach them without
 * repeated lookups. Both inflate overloads inflate that layout and then hand its root to bind. A
 * caller can also pass an already inflated root straight to bind. bind looks up seven child views
 * by id in a fixed order and builds the holder only when every one is found, so each public field
 * is non-null once an instance exists. If a view is absent, bind throws and names the first id
 * that was missing.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvozo.chat.R;
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;

public final class ActivityAboutAppBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to LinearLayoutCompat, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LineControllerView controllerPolicy;

  @NonNull
  public final LineControllerView controllerUpdate;

  @NonNull
  public final FrameLayout flUpate;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final ImageView ivVersionRed;

  @NonNull
  public final AppCompatTextView tvAccountInfo;

  @NonNull
  public final AppCompatTextView tvVersionName;

  private ActivityAboutAppBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LineControllerView controllerPolicy, @NonNull LineControllerView controllerUpdate,
      @NonNull FrameLayout flUpate, @NonNull AppCompatImageView ibBack,
      @NonNull ImageView ivVersionRed, @NonNull AppCompatTextView tvAccountInfo,
      @NonNull AppCompatTextView tvVersionName) {
    this.rootView = rootView;
    this.controllerPolicy = controllerPolicy;
    this.controllerUpdate = controllerUpdate;
    this.flUpate = flUpate;
    this.ibBack = ibBack;
    this.ivVersionRed = ivVersionRed;
    this.tvAccountInfo = tvAccountInfo;
    this.tvVersionName = tvVersionName;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayoutCompat, so the root can be
   * used as that type without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes get no LayoutParams and the returned root
   * stays detached.
   */
  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so it returns the inflated root rather than the parent, and
   * the parent only supplies LayoutParams. Attaching is done here with addView, which needs a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAppBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.controller_policy;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view carries the id. The result is cast to the declared type, so a view with this
      // id but another class throws a ClassCastException.
      LineControllerView controllerPolicy = ViewBindings.findChildViewById(rootView, id);
      if (controllerPolicy == null) {
        break missingId;
      }

      id = R.id.controller_update;
      LineControllerView controllerUpdate = ViewBindings.findChildViewById(rootView, id);
      if (controllerUpdate == null) {
        break missingId;
      }

      id = R.id.flUpate;
      FrameLayout flUpate = ViewBindings.findChildViewById(rootView, id);
      if (flUpate == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivVersionRed;
      ImageView ivVersionRed = ViewBindings.findChildViewById(rootView, id);
      if (ivVersionRed == null) {
        break missingId;
      }

      id = R.id.tvAccountInfo;
      AppCompatTextView tvAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfo == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      AppCompatTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views.
      return new ActivityAboutAppBinding((LinearLayoutCompat) rootView, controllerPolicy,
          controllerUpdate, flUpate, ibBack, ivVersionRed, tvAccountInfo, tvVersionName);
    }
    // Turns the numeric id into its full resource name. For example, a missing ibBack yields
    // "Missing required view with ID: <package>:id/ibBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
