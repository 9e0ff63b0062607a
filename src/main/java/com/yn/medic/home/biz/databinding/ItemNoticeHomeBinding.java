/*
 * Gives typed access to the home notice item layout: an icon, a title, a scrolling
 * MultiMarqueeView and a divider, all under a LinearLayoutCompat root. Both inflate methods
 * inflate the layout and pass it to bind. bind checks for each view by id in a fixed order and
 * throws, naming the first missing id, if any is absent.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sunfusheng.marqueeview.MultiMarqueeView;
import com.yn.medic.home.biz.R;

public final class ItemNoticeHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivNotice;

  @NonNull
  public final MultiMarqueeView multiMarqueeView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as plain View, so the divider in the layout may be any view class without a cast
   * failing in bind.
   */
  @NonNull
  public final View viewLine;

  private ItemNoticeHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivNotice, @NonNull MultiMarqueeView multiMarqueeView,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivNotice = ivNotice;
    this.multiMarqueeView = multiMarqueeView;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root has no layout params from a container; the caller attaches
    // it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params; attaching is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notice_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.ivNotice;
      AppCompatImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.multiMarqueeView;
      // The view with this id must be a MultiMarqueeView or a subclass, since the result is
      // assigned to that type; a different class throws ClassCastException here.
      MultiMarqueeView multiMarqueeView = ViewBindings.findChildViewById(rootView, id);
      if (multiMarqueeView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This resource id is snake case while the field is camel case, so renaming either one means
      // updating this lookup.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; the root must itself be a LinearLayoutCompat
      // for the cast to pass.
      return new ItemNoticeHomeBinding((LinearLayoutCompat) rootView, ivNotice, multiMarqueeView,
          tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
