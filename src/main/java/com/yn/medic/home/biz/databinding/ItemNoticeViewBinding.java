/*
 * Gives typed access to the notice container layout, whose root view is itself the single exposed
 * field. No child lookups are made, so bind cannot fail on a missing id, only on a null or wrongly
 * typed root.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.yn.medic.home.biz.R;

public final class ItemNoticeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as rootView, because bind passes the root for both; getRoot and llNotice
   * return one view.
   */
  @NonNull
  public final LinearLayoutCompat llNotice;

  private ItemNoticeViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llNotice) {
    this.rootView = rootView;
    this.llNotice = llNotice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeViewBinding bind(@NonNull View rootView) {
    // Explicit check, since no lookup would otherwise reject a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayoutCompat; the cast result becomes
    // both constructor arguments.
    LinearLayoutCompat llNotice = (LinearLayoutCompat) rootView;

    return new ItemNoticeViewBinding((LinearLayoutCompat) rootView, llNotice);
  }
}
