/*
 * Binds the item_health_note layout. inflate builds the views and hands the root to bind, which
 * finds a photo image view, a nested recycler view and time and title text views by id. bind keeps
 * them, with the root, in final fields. Binding stops at the first missing id with a
 * NullPointerException that names it, so every field of a returned binding is non-null.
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

import com.lorvozo.chat.R;

public final class ItemHealthNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final RecyclerView rcvNote;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemHealthNoteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivPhoto, @NonNull RecyclerView rcvNote,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.rcvNote = rcvNote;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with a null parent and false, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only shapes the root's layout params; attaching needs attachToParent
    // true and happens in the branch below.
    View root = inflater.inflate(R.layout.item_health_note, parent, false);
    // addView is called on parent unchecked, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthNoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child for the error message.
    int id;
    missingId: {
      // The error names whichever id fails first in this order: ivPhoto, rcvNote, tvTime, then
      // tvTitle.
      id = R.id.ivPhoto;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rcvNote;
      RecyclerView rcvNote = ViewBindings.findChildViewById(rootView, id);
      if (rcvNote == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ItemHealthNoteBinding((LinearLayoutCompat) rootView, ivPhoto, rcvNote, tvTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
