/*
 * Binds the activity_main layout, exposing its root plus a BottomBarLayout and a FrameLayout found
 * by ID. inflate creates the tree and hands it to bind. bind looks up both views and builds the
 * binding only when both exist; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaychan.library.BottomBarLayout;
import com.lorvozo.chat.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BottomBarLayout mBottomBarLayout;

  @NonNull
  public final FrameLayout mainFlContent;

  private ActivityMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BottomBarLayout mBottomBarLayout, @NonNull FrameLayout mainFlContent) {
    this.rootView = rootView;
    this.mBottomBarLayout = mBottomBarLayout;
    this.mainFlContent = mainFlContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root, not parent, comes back and is bound; parent
    // only lends layout params, and an attachToParent of true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id on the failed lookup; mBottomBarLayout is checked first, so if both views
    // are missing, it is the one reported.
    missingId: {
      id = R.id.mBottomBarLayout;
      BottomBarLayout mBottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mBottomBarLayout == null) {
        break missingId;
      }

      id = R.id.mainFlContent;
      FrameLayout mainFlContent = ViewBindings.findChildViewById(rootView, id);
      if (mainFlContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // LinearLayoutCompat.
      return new ActivityMainBinding((LinearLayoutCompat) rootView, mBottomBarLayout,
          mainFlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
