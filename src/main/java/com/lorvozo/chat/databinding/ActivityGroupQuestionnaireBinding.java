/*
 * Exposes the views of the activity_group_questionnaire layout as fields: a back image, a
 * RecyclerView and a SmartRefreshLayout. Both inflate overloads inflate the layout and pass its
 * root to bind. bind resolves the three views by id in order and builds the holder only when all
 * are present. On the first missing view it throws a NullPointerException carrying that view's
 * resource name.
 */
package com.lorvozo.chat.databinding;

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

import com.lorvozo.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGroupQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final RecyclerView rcvQuestion;

  /**
   * Set only when a view with id refreshLayout below the root exists and is a SmartRefreshLayout,
   * so it is non-null on any constructed instance.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityGroupQuestionnaireBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ibBack, @NonNull RecyclerView rcvQuestion,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.rcvQuestion = rcvQuestion;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_* attributes produce no LayoutParams and the root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root and not parent. The
    // root is then attached with addView only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupQuestionnaireBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rcvQuestion;
      RecyclerView rcvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rcvQuestion == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The lookup searches below rootView only, so rcvQuestion can sit inside this refresh layout
      // and still be found.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // All three views were found, so every field of the holder is non-null.
      return new ActivityGroupQuestionnaireBinding((LinearLayoutCompat) rootView, ibBack, rcvQuestion,
          refreshLayout);
    }
    // The message names the first absent id only, for example "<package>:id/rcvQuestion" when
    // rcvQuestion is missing, whether or not refreshLayout is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
