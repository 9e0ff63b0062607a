/*
 * Binds a row layout whose root is a linear layout that also serves as llContent and holds three
 * text views found by id. inflate creates the tree and passes it to bind; bind looks up each child
 * in a fixed order and, on the first one not found, throws with that id's resource name instead of
 * returning a partial binding.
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

public final class ItemTimeExeclBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView timeAM;

  @NonNull
  public final AppCompatTextView timePM;

  @NonNull
  public final AppCompatTextView tvDate;

  private ItemTimeExeclBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llContent, @NonNull AppCompatTextView timeAM,
      @NonNull AppCompatTextView timePM, @NonNull AppCompatTextView tvDate) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.timeAM = timeAM;
    this.timePM = timePM;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeExeclBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeExeclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachment happens on the next lines, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_time_execl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeExeclBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the view that was
    // not found.
    int id;
    missingId: {
      // llContent is the root itself, so it needs no lookup, and the root must be a
      // LinearLayoutCompat.
      LinearLayoutCompat llContent = (LinearLayoutCompat) rootView;

      id = R.id.timeAM;
      AppCompatTextView timeAM = ViewBindings.findChildViewById(rootView, id);
      if (timeAM == null) {
        break missingId;
      }

      id = R.id.timePM;
      AppCompatTextView timePM = ViewBindings.findChildViewById(rootView, id);
      if (timePM == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemTimeExeclBinding((LinearLayoutCompat) rootView, llContent, timeAM, timePM,
          tvDate);
    }
    // Reached only through a break; e.g. if timeAM exists but timePM does not, id still holds
    // R.id.timePM and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
