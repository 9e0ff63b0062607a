/*
 * Binds the view_doctor_special_project layout to typed references for its seven child views and
 * its LinearLayoutCompat root. Callers either inflate the layout through an inflate method or pass
 * an existing view to bind. Both paths end in bind, which looks up every child by ID and only then
 * builds the object through the private constructor. A child that cannot be found stops the
 * binding with an exception, so no field is ever left null.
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

import com.yn.medic.home.biz.R;

public final class ViewDoctorSpecialProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llMajor;

  @NonNull
  public final LinearLayoutCompat llTag;

  @NonNull
  public final RecyclerView rcvExecl;

  @NonNull
  public final AppCompatTextView tvMajor;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTime;

  private ViewDoctorSpecialProjectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llContent, @NonNull LinearLayoutCompat llMajor,
      @NonNull LinearLayoutCompat llTag, @NonNull RecyclerView rcvExecl,
      @NonNull AppCompatTextView tvMajor, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llMajor = llMajor;
    this.llTag = llTag;
    this.rcvExecl = rcvExecl;
    this.tvMajor = tvMajor;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoctorSpecialProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no parent layout params, and false leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDoctorSpecialProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while false stops
    // the inflater from attaching it. When attaching is asked for, addView below does it, so bind
    // always receives the same root view.
    View root = inflater.inflate(R.layout.view_doctor_special_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDoctorSpecialProjectBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out leaves id naming the first
    // view not found. For example, if llContent and llMajor are found but llTag is not, the
    // message is built from R.id.llTag and the later views are never searched.
    missingId: {
      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llMajor;
      LinearLayoutCompat llMajor = ViewBindings.findChildViewById(rootView, id);
      if (llMajor == null) {
        break missingId;
      }

      id = R.id.llTag;
      LinearLayoutCompat llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.rcvExecl;
      RecyclerView rcvExecl = ViewBindings.findChildViewById(rootView, id);
      if (rcvExecl == null) {
        break missingId;
      }

      id = R.id.tvMajor;
      AppCompatTextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type fails
      // here with a ClassCastException.
      return new ViewDoctorSpecialProjectBinding((LinearLayoutCompat) rootView, llContent, llMajor,
          llTag, rcvExecl, tvMajor, tvTag, tvTime);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception text
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
