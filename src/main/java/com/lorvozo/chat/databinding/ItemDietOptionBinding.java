/*
 * Binds the item_diet_option layout, whose only named child is the tvName text view. inflate
 * creates the views and bind checks for tvName under the root, then wraps both in a binding. A
 * missing tvName raises a NullPointerException with its resource name.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvozo.chat.R;

public final class ItemDietOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemDietOptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDietOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and keeps only the layout params declared in its
    // layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDietOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false fits the root's layout params to the parent without attaching; a
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_diet_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDietOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing child for the error message.
    int id;
    missingId: {
      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayoutCompat and throws a
      // ClassCastException otherwise.
      return new ItemDietOptionBinding((LinearLayoutCompat) rootView, tvName);
    }
    // The message carries the name in package:type/entry form; an id unknown to these resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
