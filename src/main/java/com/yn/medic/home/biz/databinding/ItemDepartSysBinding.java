/*
 * Wraps one inflated item_depart_sys layout, whose root is a LinearLayoutCompat, and exposes its
 * image, text and divider views as final fields so callers skip repeated lookups. Either inflate
 * overload builds the view tree and passes it to bind, which resolves each child by id and then
 * constructs the holder through the private constructor, so bind is the single place instances are
 * made.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yn.medic.home.biz.R;

public final class ItemDepartSysBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatImageView ivPhoto;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root here rather than
   * looking up a child by id.
   */
  public final LinearLayoutCompat llContent;

  public final AppCompatTextView tvSystem;

  public final View viewLine;

  private ItemDepartSysBinding(LinearLayoutCompat rootView, AppCompatImageView ivPhoto,
      LinearLayoutCompat llContent, AppCompatTextView tvSystem, View viewLine) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.llContent = llContent;
    this.tvSystem = tvSystem;
    this.viewLine = viewLine;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ItemDepartSysBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDepartSysBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params; attaching is done
    // by addView below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_depart_sys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDepartSysBinding bind(View rootView) {
    // Breaks out to the exception below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivPhoto;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root itself fills llContent, so this cast throws ClassCastException if the layout's
      // top element is not a LinearLayoutCompat.
      LinearLayoutCompat llContent = (LinearLayoutCompat) rootView;

      id = R.id.tvSystem;
      AppCompatTextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemDepartSysBinding((LinearLayoutCompat) rootView, ivPhoto, llContent, tvSystem,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
