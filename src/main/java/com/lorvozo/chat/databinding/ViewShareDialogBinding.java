/*
 * Binds the view_share_dialog layout to typed fields: the root LinearLayoutCompat, which also
 * serves as llContent, a RecyclerView and a cancel text view. inflate forwards the inflated root
 * to bind. bind looks up rcvIcons and tvCancel and throws a NullPointerException naming the first
 * missing ID.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvozo.chat.R;

public final class ViewShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final RecyclerView rcvIcons;

  @NonNull
  public final AppCompatTextView tvCancel;

  private ViewShareDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llContent, @NonNull RecyclerView rcvIcons,
      @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rcvIcons = rcvIcons;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root comes back rather than the parent; the parent only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.view_share_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The root itself is the llContent view, so it is cast rather than searched for;
      // findChildViewById only looks below the root. The cast cannot yield null, so id is not set
      // before it.
      LinearLayoutCompat llContent = (LinearLayoutCompat) rootView;

      id = R.id.rcvIcons;
      RecyclerView rcvIcons = ViewBindings.findChildViewById(rootView, id);
      if (rcvIcons == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // rootView is cast again here, so the first two arguments are the same object.
      return new ViewShareDialogBinding((LinearLayoutCompat) rootView, llContent, rcvIcons,
          tvCancel);
    }
    // Names the missing view in the exception by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
