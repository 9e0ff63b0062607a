/*
 * Binds the activity_health_cloud layout to typed fields. inflate builds the view tree from the
 * layout and hands its root to bind. bind looks up the back image, the web view and the progress
 * bar by id and keeps them, with the root, in final fields. If any of the three is absent, bind
 * throws a NullPointerException naming that id, so a caller either gets every field filled or no
 * binding at all.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvozo.chat.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityHealthCloudBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityHealthCloudBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ibBack, @NonNull WebView mWebView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.mWebView = mWebView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no parent-derived layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root's layout params for that
    // parent without attaching it; attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_health_cloud, parent, false);
    // When this is true the parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthCloudBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child for the error message.
    int id;
    missingId: {
      id = R.id.ibBack;
      // ViewBindings.findChildViewById returns null when no view under rootView carries the id,
      // which is what each null check below relies on.
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityHealthCloudBinding((FrameLayout) rootView, ibBack, mWebView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
