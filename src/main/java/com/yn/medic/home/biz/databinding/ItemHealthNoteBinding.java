/*
 * Gives typed access to the views of an item_health_note row: an image, a RecyclerView named
 * rcvNote, and time and title text views under a LinearLayoutCompat root. inflate turns the layout
 * into views and bind collects the four children by id; the private constructor runs only when
 * each lookup succeeded, so callers never see a partly filled binding.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yn.medic.home.biz.R;

public final class ItemHealthNoteBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatImageView ivPhoto;

  public final RecyclerView rcvNote;

  public final AppCompatTextView tvTime;

  public final AppCompatTextView tvTitle;

  private ItemHealthNoteBinding(LinearLayoutCompat rootView, AppCompatImageView ivPhoto,
      RecyclerView rcvNote, AppCompatTextView tvTime, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.rcvNote = rcvNote;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ItemHealthNoteBinding inflate(LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // container and is never attached.
    return inflate(inflater, null, false);
  }

  public static ItemHealthNoteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_health_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHealthNoteBinding bind(View rootView) {
    // Breaks out to the exception below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivPhoto;
      // Lookups run in the order ivPhoto, rcvNote, tvTime, tvTitle, and the first one that returns
      // null stops the block; later views are not searched.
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

      return new ItemHealthNoteBinding((LinearLayoutCompat) rootView, ivPhoto, rcvNote, tvTime,
          tvTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources,
    // in which case that exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
