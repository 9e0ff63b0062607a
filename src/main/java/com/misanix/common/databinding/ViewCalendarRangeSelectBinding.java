/*
 * Binds a range-selection layout under a LinearLayout root. It holds two sets of year, month and
 * day WheelView widgets from the ando.widget.wheelview package, a LinearLayout named timepicker,
 * and title, cancel and submit text views. The unsuffixed wheels and the ones suffixed 2 are
 * separate fields bound to separate ids. bind resolves all ten children in order and throws
 * NullPointerException naming the first absent one; both inflate overloads inflate
 * view_calendar_range_select and delegate to it.
 */
package com.misanix.common.databinding;

import ando.widget.wheelview.WheelView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misanix.common.R;

public final class ViewCalendarRangeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView day2;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView month2;

  /**
   * A LinearLayout child distinct from the root; both are LinearLayouts, but only this one is
   * found by id.
   */
  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView year;

  @NonNull
  public final WheelView year2;

  private ViewCalendarRangeSelectBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView day2, @NonNull WheelView month, @NonNull WheelView month2,
      @NonNull LinearLayout timepicker, @NonNull TextView tvCancel, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle, @NonNull WheelView year, @NonNull WheelView year2) {
    this.rootView = rootView;
    this.day = day;
    this.day2 = day2;
    this.month = month;
    this.month2 = month2;
    this.timepicker = timepicker;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.year = year;
    this.year2 = year2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarRangeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarRangeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachToParent true with a null parent
    // throws in addView.
    View root = inflater.inflate(R.layout.view_calendar_range_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarRangeSelectBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order day, day2, month, month2, timepicker, tvCancel, tvSubmit, tvTitle,
    // year, year2; since id is overwritten before each, a layout lacking both month2 and year
    // reports month2.
    missingId: {
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day2;
      WheelView day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.month2;
      WheelView month2 = ViewBindings.findChildViewById(rootView, id);
      if (month2 == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.year2;
      WheelView year2 = ViewBindings.findChildViewById(rootView, id);
      if (year2 == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ViewCalendarRangeSelectBinding((LinearLayout) rootView, day, day2, month, month2,
          timepicker, tvCancel, tvSubmit, tvTitle, year, year2);
    }
    // Resolves the numeric id to its resource name, so the message identifies the view by name
    // rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
