/*
 * Binds the view_update_dialog layout to final fields: an update button and two text views, one
 * for the version and one for the content, under a LinearLayoutCompat root. inflate produces the
 * tree and hands its root to bind. bind checks btnUpdate, tvContent and tvVersion in order and
 * throws a NullPointerException naming the first missing ID, so a returned binding never holds a
 * null view.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvozo.chat.R;

public final class ViewUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Called only by bind once all three children are confirmed present.
   */
  private ViewUpdateDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnUpdate, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.tvContent = tvContent;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root that bind requires; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_update_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent would throw here, so the two arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A null result breaks out of this block, leaving id at the ID that was not found, and the
    // code skips to the throw below.
    missingId: {
      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new ViewUpdateDialogBinding((LinearLayoutCompat) rootView, btnUpdate, tvContent,
          tvVersion);
    }
    // Converts the failed ID to its name so the error points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
