/*
 * Turns the dialog_reserve_share layout into one object holding its LinearLayoutCompat root and
 * four required text views. Inflate builds the tree, and bind checks each id in order. Bind either
 * returns a fully populated binding or throws NullPointerException with the first missing id's
 * name.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yn.medic.home.biz.R;

public final class DialogReserveShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCircle;

  @NonNull
  public final AppCompatTextView tvFriends;

  @NonNull
  public final AppCompatTextView tvPrivate;

  private DialogReserveShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvCircle,
      @NonNull AppCompatTextView tvFriends, @NonNull AppCompatTextView tvPrivate) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCircle = tvCircle;
    this.tvFriends = tvFriends;
    this.tvPrivate = tvPrivate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and is not attached; the
   * caller must add it.
   */
  @NonNull
  public static DialogReserveShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReserveShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns this layout's root, not parent. addView attaches it only
    // when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_reserve_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReserveShareBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves id at the view that failed, so the code after this block reports that one.
    missingId: {
      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCircle;
      AppCompatTextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tvFriends;
      AppCompatTextView tvFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFriends == null) {
        break missingId;
      }

      // This is the last check, so passing it guarantees that all four views handed to the
      // constructor are non-null.
      id = R.id.tvPrivate;
      AppCompatTextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root element is not a LinearLayoutCompat.
      return new DialogReserveShareBinding((LinearLayoutCompat) rootView, tvCancel, tvCircle,
          tvFriends, tvPrivate);
    }
    // getResourceName resolves the integer id to its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
