/*
 * Binds the activity_patient_health_note layout. inflate builds the views from the layout and
 * passes the root to bind. bind finds eight children by id: a calendar layout and view, two image
 * views, an inner linear layout, the rcvHNote recycler view, a refresh layout and a text view. It
 * stores them with the root in final fields. The first child that cannot be found ends binding
 * with a NullPointerException carrying its resource name, so a successful result has every field
 * set.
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

public final class ActivityPatientHealthNoteBinding implements ViewBinding {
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
  public final RecyclerView rcvHNote;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvCalendar;

  private ActivityPatientHealthNoteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull AppCompatImageView ibBack, @NonNull AppCompatImageView ivCreate,
      @NonNull LinearLayoutCompat llContent, @NonNull RecyclerView rcvHNote,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView tvCalendar) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ibBack = ibBack;
    this.ivCreate = ivCreate;
    this.llContent = llContent;
    this.rcvHNote = rcvHNote;
    this.refreshLayout = refreshLayout;
    this.tvCalendar = tvCalendar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientHealthNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root keeps only the layout params the layout file
    // itself gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientHealthNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params fitted to that parent while leaving
    // it detached; attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.activity_patient_health_note, parent, false);
    // Attaching calls addView on parent directly, so this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientHealthNoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child for the error message.
    int id;
    missingId: {
      // The lookup order fixes which id the error reports: with both calendarLayout and rcvHNote
      // absent, the message names calendarLayout.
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

      id = R.id.rcvHNote;
      // rcvHNote is the only child whose id differs from the diet file binding's ids; the other
      // seven ids are the same.
      RecyclerView rcvHNote = ViewBindings.findChildViewById(rootView, id);
      if (rcvHNote == null) {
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

      // This cast requires the layout's top element to be a LinearLayoutCompat, otherwise it
      // throws a ClassCastException.
      return new ActivityPatientHealthNoteBinding((LinearLayoutCompat) rootView, calendarLayout,
          calendarView, ibBack, ivCreate, llContent, rcvHNote, refreshLayout, tvCalendar);
    }
    // The resource name comes in package:type/entry form; getResourceName throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
