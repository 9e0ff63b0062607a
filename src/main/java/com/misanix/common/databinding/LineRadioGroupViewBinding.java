/*
 * Binds the line radio group layout: a LinearLayout root with two plain View children (topLine and
 * bottomLine), two text views, a RelativeLayout, a MyRadioGroup and a LinearLayoutCompat.
 * Inflation always ends in bind, which resolves all seven children by snake_case ids and throws
 * NullPointerException at the first one missing, so every public field of a returned binding is
 * non-null. Field names are the camelCase form of those ids, with line_star becoming lineStar;
 * rbtnGroup is the exception, since its id already matches.
 */
package com.misanix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misanix.common.R;
import com.misanix.common.widget.line.MyRadioGroup;

public final class LineRadioGroupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView lineStar;

  @NonNull
  public final AppCompatTextView lineTitle;

  @NonNull
  public final MyRadioGroup rbtnGroup;

  @NonNull
  public final View topLine;

  @NonNull
  public final LinearLayoutCompat viewContainer;

  @NonNull
  public final RelativeLayout viewTitle;

  private LineRadioGroupViewBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatTextView lineStar, @NonNull AppCompatTextView lineTitle,
      @NonNull MyRadioGroup rbtnGroup, @NonNull View topLine,
      @NonNull LinearLayoutCompat viewContainer, @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.lineStar = lineStar;
    this.lineTitle = lineTitle;
    this.rbtnGroup = rbtnGroup;
    this.topLine = topLine;
    this.viewContainer = viewContainer;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineRadioGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineRadioGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params without attaching; attachment is done explicitly,
    // and requesting it with a null parent throws in addView.
    View root = inflater.inflate(R.layout.line_radio_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineRadioGroupViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed alphabetically by id, from bottom_line through view_title, and id is
    // reassigned before each; a layout lacking top_line and view_title therefore reports top_line.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.line_star;
      AppCompatTextView lineStar = ViewBindings.findChildViewById(rootView, id);
      if (lineStar == null) {
        break missingId;
      }

      id = R.id.line_title;
      AppCompatTextView lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.rbtnGroup;
      MyRadioGroup rbtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbtnGroup == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.view_container;
      LinearLayoutCompat viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LineRadioGroupViewBinding((LinearLayout) rootView, bottomLine, lineStar, lineTitle,
          rbtnGroup, topLine, viewContainer, viewTitle);
    }
    // Only reachable by break, so id names a view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
