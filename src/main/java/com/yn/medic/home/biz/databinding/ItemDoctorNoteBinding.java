/*
 * Caches the seven child views of one item_doctor_note row under a plain LinearLayout root: two
 * RelativeLayout containers and five text views, among them top line, bottom line and dot views.
 * Callers reach it through inflate, which inflates the layout and delegates to bind, or through
 * bind directly on an existing view. bind resolves the children one at a time in declaration order
 * and calls the private constructor only after all seven are found, so every public field of a
 * returned instance is non-null.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yn.medic.home.biz.R;

public final class ItemDoctorNoteBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout rlCenter;

  public final RelativeLayout rlTimeline;

  public final AppCompatTextView tvBottomLine;

  public final AppCompatTextView tvContent;

  public final AppCompatTextView tvDot;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvTopLine;

  private ItemDoctorNoteBinding(LinearLayout rootView, RelativeLayout rlCenter,
      RelativeLayout rlTimeline, AppCompatTextView tvBottomLine, AppCompatTextView tvContent,
      AppCompatTextView tvDot, AppCompatTextView tvName, AppCompatTextView tvTopLine) {
    this.rootView = rootView;
    this.rlCenter = rlCenter;
    this.rlTimeline = rlTimeline;
    this.tvBottomLine = tvBottomLine;
    this.tvContent = tvContent;
    this.tvDot = tvDot;
    this.tvName = tvName;
    this.tvTopLine = tvTopLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDoctorNoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the view is inflated detached and
   * then added with addView.
   */
  public static ItemDoctorNoteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_doctor_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDoctorNoteBinding bind(View rootView) {
    // Breaks out to the exception below with the id of the first missing view.
    int id;
    // Each check overwrites id before its lookup, so when a lookup fails id still holds that
    // view's id; for example, if tvContent and tvName are both absent, the exception names
    // tvContent because it is checked first.
    missingId: {
      id = R.id.rlCenter;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.rlTimeline;
      RelativeLayout rlTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeline == null) {
        break missingId;
      }

      id = R.id.tvBottomLine;
      AppCompatTextView tvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLine == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDot;
      AppCompatTextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTopLine;
      AppCompatTextView tvTopLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type getRoot declares; a layout whose top element is
      // of another type throws ClassCastException here.
      return new ItemDoctorNoteBinding((LinearLayout) rootView, rlCenter, rlTimeline, tvBottomLine,
          tvContent, tvDot, tvName, tvTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
