/*
 * Wraps the health-note dialog layout in typed view fields. inflate inflates the layout without
 * attaching it, adds it to the parent itself if asked, and then passes the root to bind. bind
 * looks up eight child views by id and builds the binding only when every one is found. Otherwise
 * it throws a NullPointerException that names the resource of the first missing id, so a caller
 * gets either all views non-null or no binding at all. The root is cast to LinearLayoutCompat, so
 * the layout's top element must be that type.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.loper7.date_time_picker.DateTimePicker;
import com.lorvozo.chat.R;

/**
 * Fields are final and set only by the private constructor, which bind alone calls after every
 * lookup has succeeded.
 */
public final class ViewCreateHealthNoteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText etBloodHigh;

  @NonNull
  public final AppCompatEditText etBloodLow;

  @NonNull
  public final AppCompatEditText etBloodSugar;

  @NonNull
  public final AppCompatEditText etUricacid;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final DateTimePicker picker;

  @NonNull
  public final AppCompatTextView tvTime;

  private ViewCreateHealthNoteDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatEditText etBloodHigh,
      @NonNull AppCompatEditText etBloodLow, @NonNull AppCompatEditText etBloodSugar,
      @NonNull AppCompatEditText etUricacid, @NonNull AppCompatImageView ivClose,
      @NonNull DateTimePicker picker, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBloodHigh = etBloodHigh;
    this.etBloodLow = etBloodLow;
    this.etBloodSugar = etBloodSugar;
    this.etUricacid = etUricacid;
    this.ivClose = ivClose;
    this.picker = picker;
    this.tvTime = tvTime;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreateHealthNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreateHealthNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // still returning the layout root rather than the parent. When attachToParent is true, parent
    // must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.view_create_health_note_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateHealthNoteDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // The labeled block turns each failed lookup into a break that skips construction and falls
    // through to the error path, with id still set to the view that was not found.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etBloodHigh;
      AppCompatEditText etBloodHigh = ViewBindings.findChildViewById(rootView, id);
      if (etBloodHigh == null) {
        break missingId;
      }

      id = R.id.etBloodLow;
      AppCompatEditText etBloodLow = ViewBindings.findChildViewById(rootView, id);
      if (etBloodLow == null) {
        break missingId;
      }

      id = R.id.etBloodSugar;
      AppCompatEditText etBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (etBloodSugar == null) {
        break missingId;
      }

      id = R.id.etUricacid;
      AppCompatEditText etUricacid = ViewBindings.findChildViewById(rootView, id);
      if (etUricacid == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.picker;
      DateTimePicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayoutCompat.
      return new ViewCreateHealthNoteDialogBinding((LinearLayoutCompat) rootView, btnSubmit,
          etBloodHigh, etBloodLow, etBloodSugar, etUricacid, ivClose, picker, tvTime);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
