/*
 * Gives typed access to the note push topic layout, whose text field is the module's own
 * TopicEditText. inflate builds the view tree from the layout resource and hands its root to bind,
 * which resolves five children by id in order and throws on the first absent one.
 */
package com.yn.medic.discover.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yn.medic.discover.biz.R;
import com.yn.medic.discover.biz.widget.TopicEditText;

public final class ActivityNotePushTopicBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayoutCompat, so the layout root must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TopicEditText etContent;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView rcvTopic;

  @NonNull
  public final AppCompatTextView tvTopic;

  /**
   * Private; bind calls it only after every lookup succeeded, so none of the fields is null.
   */
  private ActivityNotePushTopicBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TopicEditText etContent, @NonNull AppCompatImageView ibBack,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull RecyclerView rcvTopic,
      @NonNull AppCompatTextView tvTopic) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ibBack = ibBack;
    this.mRefreshLayout = mRefreshLayout;
    this.rcvTopic = rcvTopic;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotePushTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotePushTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes layout params; addView below attaches it,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_note_push_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotePushTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etContent;
      // findChildViewById is generic, so the type comes from this assignment; a view with this id
      // but another class fails here with ClassCastException, not through the missing-id path.
      TopicEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // This id belongs to another package's R class, unlike the rest of the ids.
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

      id = R.id.tvTopic;
      AppCompatTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      return new ActivityNotePushTopicBinding((LinearLayoutCompat) rootView, etContent, ibBack,
          mRefreshLayout, rcvTopic, tvTopic);
    }
    // Reached only by a break, with id still the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
