/*
 * Wraps an inflated empty-note layout whose root is a FrameLayout holding one AppCompatTextView,
 * giving typed access to both. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or hand an already inflated view straight to bind.
 */
package com.misanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misanix.common.R;

public final class ViewEmptyNoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llEmpty;

  @NonNull
  public final AppCompatTextView tvContent;

  private ViewEmptyNoteBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llEmpty,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot stays
    // false so attaching happens only below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_empty_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyNoteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The root itself becomes llEmpty rather than being looked up by id, so llEmpty and rootView
      // are the same object; a root that is not a FrameLayout fails here with ClassCastException
      // before tvContent is looked up.
      FrameLayout llEmpty = (FrameLayout) rootView;

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ViewEmptyNoteBinding((FrameLayout) rootView, llEmpty, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
