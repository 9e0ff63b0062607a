/*
 * Binds the item_diet_option layout, a LinearLayoutCompat root holding one name text view. inflate
 * builds the tree and bind looks up tvName, building the holder only when it is found and
 * otherwise throwing a NullPointerException that names the missing id.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yn.medic.home.biz.R;

public final class ItemDietOptionBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatTextView tvName;

  private ItemDietOptionBinding(LinearLayoutCompat rootView, AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ItemDietOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDietOptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent here only shapes the layout params; attaching is done by addView below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_diet_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDietOptionBinding bind(View rootView) {
    // Breaks out to the exception below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayoutCompat; otherwise this
      // throws ClassCastException.
      return new ItemDietOptionBinding((LinearLayoutCompat) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
