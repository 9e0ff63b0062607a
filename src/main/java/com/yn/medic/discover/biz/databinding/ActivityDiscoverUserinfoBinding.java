/*
 * Wraps the activity_discover_userinfo layout in a ViewBinding whose only reference is its
 * ConstraintLayout root. Both inflate overloads end in bind, and bind looks up no child views.
 */
package com.yn.medic.discover.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yn.medic.discover.biz.R;

public final class ActivityDiscoverUserinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityDiscoverUserinfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. Calling with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_discover_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverUserinfoBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so this check makes a null root fail with a
    // named exception before the cast. The cast throws ClassCastException if the root is not a
    // ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDiscoverUserinfoBinding((ConstraintLayout) rootView);
  }
}
