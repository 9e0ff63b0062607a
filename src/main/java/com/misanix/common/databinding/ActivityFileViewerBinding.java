/*
 * Holds typed references to the views of the file viewer layout: a LinearLayoutCompat root with a
 * reader FrameLayout, back and more image views, and a ScrollingTextView title. Both inflate
 * overloads end in bind, which is also the entry point for a root that was inflated elsewhere.
 * bind resolves every required child once and throws if any is absent, after which the instance
 * only hands out the stored references.
 */
package com.misanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misanix.common.R;
import com.misanix.common.widget.ScrollingTextView;

public final class ActivityFileViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flReader;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final ScrollingTextView tvTitle;

  private ActivityFileViewerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flReader, @NonNull AppCompatImageView ibBack,
      @NonNull AppCompatImageView ivMore, @NonNull ScrollingTextView tvTitle) {
    this.rootView = rootView;
    this.flReader = flReader;
    this.ibBack = ibBack;
    this.ivMore = ivMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still derive layout params
    // from it, and attachment happens below; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_file_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileViewerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first missing view in check
    // order (flReader, ibBack, ivMore, tvTitle), and the message below names that view.
    missingId: {
      id = R.id.flReader;
      FrameLayout flReader = ViewBindings.findChildViewById(rootView, id);
      if (flReader == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ScrollingTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayoutCompat.
      return new ActivityFileViewerBinding((LinearLayoutCompat) rootView, flReader, ibBack, ivMore,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
