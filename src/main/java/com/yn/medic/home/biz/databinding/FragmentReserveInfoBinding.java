/*
 * Exposes typed references to the eleven named child views of the fragment_reserve_info layout,
 * whose root is a RelativeLayout: a sign button, a sign-time row and nine text views. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds each child by ID in a fixed
 * order and constructs the binding only when all of them are found. A missing view aborts binding
 * with a NullPointerException that names the first absent ID.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yn.medic.home.biz.R;

/**
 * Immutable holder: every field is final and is set once by the private constructor, so instances
 * come only from bind.
 */
public final class FragmentReserveInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSign;

  @NonNull
  public final LinearLayoutCompat llSignTime;

  @NonNull
  public final AppCompatTextView ltAddress;

  @NonNull
  public final AppCompatTextView ltName;

  @NonNull
  public final AppCompatTextView ltOrder;

  @NonNull
  public final AppCompatTextView ltPhone;

  @NonNull
  public final AppCompatTextView ltProject;

  @NonNull
  public final AppCompatTextView ltSignTime;

  @NonNull
  public final AppCompatTextView ltState;

  @NonNull
  public final AppCompatTextView ltTime;

  @NonNull
  public final AppCompatTextView tvReserveAct;

  private FragmentReserveInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSign, @NonNull LinearLayoutCompat llSignTime,
      @NonNull AppCompatTextView ltAddress, @NonNull AppCompatTextView ltName,
      @NonNull AppCompatTextView ltOrder, @NonNull AppCompatTextView ltPhone,
      @NonNull AppCompatTextView ltProject, @NonNull AppCompatTextView ltSignTime,
      @NonNull AppCompatTextView ltState, @NonNull AppCompatTextView ltTime,
      @NonNull AppCompatTextView tvReserveAct) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.llSignTime = llSignTime;
    this.ltAddress = ltAddress;
    this.ltName = ltName;
    this.ltOrder = ltOrder;
    this.ltPhone = ltPhone;
    this.ltProject = ltProject;
    this.ltSignTime = ltSignTime;
    this.ltState = ltState;
    this.ltTime = ltTime;
    this.tvReserveAct = tvReserveAct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReserveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReserveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout parameters for it; attachToParent is
    // handled separately below. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_reserve_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReserveInfoBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up, so that after a break the error message can name
    // exactly which view was missing.
    int id;
    // Labeled block: any lookup that returns null breaks out to the throw below, so reaching the
    // return means all eleven views were found.
    missingId: {
      id = R.id.btnSign;
      AppCompatButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.llSignTime;
      LinearLayoutCompat llSignTime = ViewBindings.findChildViewById(rootView, id);
      if (llSignTime == null) {
        break missingId;
      }

      id = R.id.ltAddress;
      AppCompatTextView ltAddress = ViewBindings.findChildViewById(rootView, id);
      if (ltAddress == null) {
        break missingId;
      }

      id = R.id.ltName;
      AppCompatTextView ltName = ViewBindings.findChildViewById(rootView, id);
      if (ltName == null) {
        break missingId;
      }

      id = R.id.ltOrder;
      AppCompatTextView ltOrder = ViewBindings.findChildViewById(rootView, id);
      if (ltOrder == null) {
        break missingId;
      }

      id = R.id.ltPhone;
      AppCompatTextView ltPhone = ViewBindings.findChildViewById(rootView, id);
      if (ltPhone == null) {
        break missingId;
      }

      id = R.id.ltProject;
      AppCompatTextView ltProject = ViewBindings.findChildViewById(rootView, id);
      if (ltProject == null) {
        break missingId;
      }

      id = R.id.ltSignTime;
      AppCompatTextView ltSignTime = ViewBindings.findChildViewById(rootView, id);
      if (ltSignTime == null) {
        break missingId;
      }

      id = R.id.ltState;
      AppCompatTextView ltState = ViewBindings.findChildViewById(rootView, id);
      if (ltState == null) {
        break missingId;
      }

      id = R.id.ltTime;
      AppCompatTextView ltTime = ViewBindings.findChildViewById(rootView, id);
      if (ltTime == null) {
        break missingId;
      }

      id = R.id.tvReserveAct;
      AppCompatTextView tvReserveAct = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveAct == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root that is not a RelativeLayout fails here with
      // ClassCastException.
      return new FragmentReserveInfoBinding((RelativeLayout) rootView, btnSign, llSignTime,
          ltAddress, ltName, ltOrder, ltPhone, ltProject, ltSignTime, ltState, ltTime,
          tvReserveAct);
    }
    // Turns the numeric ID into its resource name, so a missing btnSign gives a message ending in
    // a name of the form package:id/btnSign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
