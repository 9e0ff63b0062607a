/*
 * Exposes the fragment_health_note_file layout through typed fields: a CalendarLayout, a
 * CalendarView, a LinearLayoutCompat, the RecyclerView rcvHNote, a SmartRefreshLayout and an
 * AppCompatTextView. The inflate overloads inflate the tree and pass its root to bind. bind
 * resolves the six children in declaration order and constructs the holder only if none is
 * missing. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.yn.medic.home.biz.databinding;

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

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yn.medic.home.biz.R;

public final class FragmentHealthNoteFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final RecyclerView rcvHNote;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvCalendar;

  private FragmentHealthNoteFileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull LinearLayoutCompat llContent, @NonNull RecyclerView rcvHNote,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView tvCalendar) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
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
  public static FragmentHealthNoteFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthNoteFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; parent, when given, only provides
    // layout params for it.
    View root = inflater.inflate(R.layout.fragment_health_note_file, parent, false);
    if (attachToParent) {
      // Attaching afterwards keeps the bound root as the layout root; attachToParent true with a
      // null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthNoteFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block with id still naming the view that was not found,
    // so the constructor is skipped.
    missingId: {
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

      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rcvHNote;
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

      // Runs only after all six lookups returned non-null. Casting the root requires the layout
      // root to be a LinearLayoutCompat; otherwise it throws ClassCastException.
      return new FragmentHealthNoteFileBinding((LinearLayoutCompat) rootView, calendarLayout,
          calendarView, llContent, rcvHNote, refreshLayout, tvCalendar);
    }
    // For example, if every view except tvCalendar is found, id is R.id.tvCalendar and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
