/*
 * Binds the view_violation_dialog layout to typed fields: a button, a horizontal line image, title
 * and content text views, and llBackground, which is the root LinearLayoutCompat itself. inflate
 * builds the tree and forwards its root to bind. bind looks up btnInvoke, hor_line, tv_content and
 * tv_title in that order, taking llBackground from the root between the second and third lookups.
 * It throws a NullPointerException naming the first missing ID. The layout IDs use underscores
 * while the fields use camel case, so the lookups go by R.id names such as R.id.hor_line.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvozo.chat.R;

public final class ViewViolationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnInvoke;

  @NonNull
  public final AppCompatImageView horLine;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final LinearLayoutCompat llBackground;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after every looked-up child has passed its null check.
   */
  private ViewViolationDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnInvoke, @NonNull AppCompatImageView horLine,
      @NonNull LinearLayoutCompat llBackground, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnInvoke = btnInvoke;
    this.horLine = horLine;
    this.llBackground = llBackground;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewViolationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViolationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the layout root; the parent, if given, only
    // provides layout params.
    View root = inflater.inflate(R.layout.view_violation_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViolationDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Every failed lookup exits here with id holding the absent ID, so the constructor is never
    // reached with a null view.
    missingId: {
      id = R.id.btnInvoke;
      AppCompatButton btnInvoke = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoke == null) {
        break missingId;
      }

      id = R.id.hor_line;
      AppCompatImageView horLine = ViewBindings.findChildViewById(rootView, id);
      if (horLine == null) {
        break missingId;
      }

      // The root serves as llBackground, so it is cast instead of looked up. This step leaves id
      // unchanged, since it cannot produce null.
      LinearLayoutCompat llBackground = (LinearLayoutCompat) rootView;

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so llBackground and rootView hold the same
      // object.
      return new ViewViolationDialogBinding((LinearLayoutCompat) rootView, btnInvoke, horLine,
          llBackground, tvContent, tvTitle);
    }
    // Turns the failed ID into its resource name, for example com.lorvozo.chat:id/tv_title, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
