/*
 * Wraps the activity_group_question_web layout, which holds a back image and a WebView from
 * com.tencent.smtt.sdk. The inflate overloads inflate the layout and call bind, which looks up
 * both views by id. bind returns a holder only when both are found, so neither field is ever null,
 * and otherwise it throws.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvozo.chat.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityGroupQuestionWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ibBack;

  /**
   * The view with id mWebView must be a com.tencent.smtt.sdk.WebView, because the lookup result is
   * cast to this type.
   */
  @NonNull
  public final WebView mWebView;

  private ActivityGroupQuestionWebBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ibBack, @NonNull WebView mWebView) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.mWebView = mWebView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupQuestionWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the layout is inflated detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupQuestionWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching manually keeps root as the bound view. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_group_question_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupQuestionWebBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast requires the layout's root to be a LinearLayoutCompat.
      return new ActivityGroupQuestionWebBinding((LinearLayoutCompat) rootView, ibBack, mWebView);
    }
    // For example, if mWebView is missing, the message reads "Missing required view with ID:
    // <package>:id/mWebView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
