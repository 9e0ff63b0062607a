/*
 * Binds the activity_patient_diet_file layout. inflate turns the layout into a view tree and
 * passes its root to bind. bind resolves eight children by id: a calendar layout and view, two
 * image views, an inner linear layout, a recycler view, a refresh layout and a text view. It keeps
 * them beside the root in final fields. Lookups run in a fixed order, and the first absent id
 * aborts with a NullPointerException, so a returned binding never holds a null field.
 */
package com.lorvozo.chat.databinding;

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

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lorvozo.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPatientDietFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final AppCompatImageView ivCreate;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final RecyclerView rcvDiet;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvCalendar;

  private ActivityPatientDietFileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull AppCompatImageView ibBack, @NonNull AppCompatImageView ivCreate,
      @NonNull LinearLayoutCompat llContent, @NonNull RecyclerView rcvDiet,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView tvCalendar) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ibBack = ibBack;
    this.ivCreate = ivCreate;
    this.llContent = llContent;
    this.rcvDiet = rcvDiet;
    this.refreshLayout = refreshLayout;
    this.tvCalendar = tvCalendar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientDietFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientDietFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params suit it; false keeps the inflater from
    // attaching, and the check below does that on request.
    View root = inflater.inflate(R.layout.activity_patient_diet_file, parent, false);
    // A true flag with a null parent fails at addView, so callers asking to attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientDietFileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child for the error message.
    int id;
    missingId: {
      // Because ids are checked in this order, when several are missing the error names
      // calendarLayout ahead of any later one.
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivCreate;
      AppCompatImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rcvDiet;
      RecyclerView rcvDiet = ViewBindings.findChildViewById(rootView, id);
      if (rcvDiet == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCalendar;
      AppCompatTextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat; a layout whose top element has another type throws
      // a ClassCastException here instead of the missing-view error.
      return new ActivityPatientDietFileBinding((LinearLayoutCompat) rootView, calendarLayout,
          calendarView, ibBack, ivCreate, llContent, rcvDiet, refreshLayout, tvCalendar);
    }
    // getResourceName yields the full name in package:type/entry form, so a missing tvCalendar
    // shows up with its id/tvCalendar entry; an id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
