/*
 * Binds the activity_topic_detail layout to typed public fields: a LinearLayoutCompat root holding
 * a toolbar, a title block with several text views, a content FrameLayout and a bar view. The two
 * inflate methods create the view tree and hand it to bind. bind resolves the nine children in a
 * fixed order and builds the binding only if none is absent. Callers reach each view through the
 * fields, and getRoot returns the root that bind received.
 */
package com.yn.medic.discover.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yn.medic.discover.biz.R;

public final class ActivityTopicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final AppCompatTextView tvBrowse;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvQuote;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as plain View, so bind accepts any view class under the viewBar id.
   */
  @NonNull
  public final View viewBar;

  private ActivityTopicDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flContent, @NonNull AppCompatImageView ibBack,
      @NonNull LinearLayoutCompat llTitle, @NonNull Toolbar mToolbar,
      @NonNull AppCompatTextView tvBrowse, @NonNull AppCompatTextView tvMore,
      @NonNull AppCompatTextView tvQuote, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewBar) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ibBack = ibBack;
    this.llTitle = llTitle;
    this.mToolbar = mToolbar;
    this.tvBrowse = tvBrowse;
    this.tvMore = tvMore;
    this.tvQuote = tvQuote;
    this.tvTitle = tvTitle;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut for an unattached root with no parent, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for building layout params. Adding the root happens in the next
    // step, so attachToParent decides it.
    View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which goes into the exception message.
    int id;
    missingId: {
      // Lookups run in this order, so if both flContent and tvTitle are absent, only flContent is
      // reported.
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // This id lives in another package's R class, unlike the others, so the layout must use that
      // shared id name.
      id = com.misanix.common.R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.tvBrowse;
      AppCompatTextView tvBrowse = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowse == null) {
        break missingId;
      }

      id = R.id.tvMore;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvQuote;
      AppCompatTextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a LinearLayoutCompat.
      return new ActivityTopicDetailBinding((LinearLayoutCompat) rootView, flContent, ibBack,
          llTitle, mToolbar, tvBrowse, tvMore, tvQuote, tvTitle, viewBar);
    }
    // getResourceName returns the full package:id/name form, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
