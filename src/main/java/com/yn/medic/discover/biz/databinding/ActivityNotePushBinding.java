/*
 * Gives typed access to the views of the note push layout: the root plus eight children, such as
 * two text inputs, a progress bar and an upload list. inflate builds the tree from the layout
 * resource and passes its root to bind, which resolves each child by id in a fixed order. The
 * first child not found stops the lookups and raises a NullPointerException naming that id.
 */
package com.yn.medic.discover.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yn.medic.discover.biz.R;

public final class ActivityNotePushBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts to LinearLayoutCompat, so the layout's top view must be that
   * type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final AppCompatImageView ibBack;

  /**
   * A second LinearLayoutCompat found inside the root by its own id, distinct from rootView.
   */
  @NonNull
  public final LinearLayoutCompat llPush;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcvUpload;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTopic;

  private ActivityNotePushBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatEditText etTitle,
      @NonNull AppCompatImageView ibBack, @NonNull LinearLayoutCompat llPush,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rcvUpload,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTopic) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ibBack = ibBack;
    this.llPush = llPush;
    this.progressBar = progressBar;
    this.rcvUpload = rcvUpload;
    this.tvContent = tvContent;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotePushBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView below does it instead, so
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_note_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotePushBinding bind(@NonNull View rootView) {
    int id;
    // For example, if etContent and etTitle are found but ibBack is not, the break leaves id
    // holding the ibBack id and the message names that view; later ids are never checked.
    missingId: {
      id = R.id.etContent;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etTitle;
      AppCompatEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = com.misanix.common.R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.llPush;
      LinearLayoutCompat llPush = ViewBindings.findChildViewById(rootView, id);
      if (llPush == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcvUpload;
      RecyclerView rcvUpload = ViewBindings.findChildViewById(rootView, id);
      if (rcvUpload == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      AppCompatTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // Built only once all eight lookups have returned non-null views.
      return new ActivityNotePushBinding((LinearLayoutCompat) rootView, etContent, etTitle, ibBack,
          llPush, progressBar, rcvUpload, tvContent, tvTopic);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
