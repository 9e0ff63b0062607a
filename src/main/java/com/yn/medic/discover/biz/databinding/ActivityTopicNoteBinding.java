/*
 * Binds the activity_topic_note layout to typed fields: a LinearLayoutCompat root with a back
 * button, a SmartRefreshLayout and a RecyclerView. Inflation always ends in bind, which checks the
 * three children in order and throws with the first missing id.
 */
package com.yn.medic.discover.biz.databinding;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yn.medic.discover.biz.R;

public final class ActivityTopicNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ibBack;

  /**
   * Typed as the SmartRefreshLayout library class, so the view under this id must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView rcvTopic;

  private ActivityTopicNoteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ibBack, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull RecyclerView rcvTopic) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.mRefreshLayout = mRefreshLayout;
    this.rcvTopic = rcvTopic;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityTopicNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params.
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.activity_topic_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicNoteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which goes into the exception message.
    int id;
    missingId: {
      // Only the back button id comes from another package's R class; the rest use this module's
      // R.
      id = com.misanix.common.R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rcvTopic;
      RecyclerView rcvTopic = ViewBindings.findChildViewById(rootView, id);
      if (rcvTopic == null) {
        break missingId;
      }

      // Needs a LinearLayoutCompat root, or the cast throws ClassCastException.
      return new ActivityTopicNoteBinding((LinearLayoutCompat) rootView, ibBack, mRefreshLayout,
          rcvTopic);
    }
    // If mRefreshLayout is missing, id still equals R.id.mRefreshLayout here and rcvTopic is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
