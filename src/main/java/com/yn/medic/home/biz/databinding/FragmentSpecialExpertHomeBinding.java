/*
 * Binds the fragment_special_expert_home layout: a FrameLayout root holding an empty-state frame,
 * a CoverRecyclerViewFlow list, a dot container with a selected-dot view, and a content text view.
 * The inflate overloads inflate the layout and then call bind. bind resolves the five children by
 * ID one at a time and throws a NullPointerException naming the first one that is absent. As a
 * result, a returned binding has every field set.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yn.medic.home.biz.R;
import com.yn.medic.home.biz.view.cover.CoverRecyclerViewFlow;

/**
 * Instances are built only by bind through the private constructor, and every field is final.
 */
public final class FragmentSpecialExpertHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final CoverRecyclerViewFlow rcvDoctor;

  @NonNull
  public final RelativeLayout rlDot;

  /**
   * Typed as a plain View, so whatever view class sits under this ID is accepted without a
   * narrower cast.
   */
  @NonNull
  public final View selectDot;

  @NonNull
  public final AppCompatTextView tvContent;

  private FragmentSpecialExpertHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyView, @NonNull CoverRecyclerViewFlow rcvDoctor,
      @NonNull RelativeLayout rlDot, @NonNull View selectDot, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rcvDoctor = rcvDoctor;
    this.rlDot = rlDot;
    this.selectDot = selectDot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialExpertHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialExpertHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root, not the
    // parent; addView below performs the attach when asked.
    View root = inflater.inflate(R.layout.fragment_special_expert_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialExpertHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below assigns id before searching, which keeps the error path accurate whichever
    // child is missing.
    missingId: {
      id = R.id.emptyView;
      FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rcvDoctor;
      CoverRecyclerViewFlow rcvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rcvDoctor == null) {
        break missingId;
      }

      id = R.id.rlDot;
      RelativeLayout rlDot = ViewBindings.findChildViewById(rootView, id);
      if (rlDot == null) {
        break missingId;
      }

      id = R.id.selectDot;
      View selectDot = ViewBindings.findChildViewById(rootView, id);
      if (selectDot == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Only the root is cast rather than looked up; a root of a different type fails with
      // ClassCastException.
      return new FragmentSpecialExpertHomeBinding((FrameLayout) rootView, emptyView, rcvDoctor,
          rlDot, selectDot, tvContent);
    }
    // Reached only by a break; converts the recorded ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
