/*
 * Binds the activity_health_service layout: a back image and two LinearLayoutCompat containers are
 * looked up by id and stored in final fields. The inflate overloads inflate the layout and hand
 * the root to bind. bind returns a holder only when all three views exist, so fields never hold
 * null. A missing view ends binding with an exception naming its id.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvozo.chat.R;

public final class ActivityHealthServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ibBack;

  /**
   * llNote and llService share the root's type, but the lookups start at the root's children, so
   * neither can resolve to the root itself.
   */
  @NonNull
  public final LinearLayoutCompat llNote;

  @NonNull
  public final LinearLayoutCompat llService;

  private ActivityHealthServiceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ibBack, @NonNull LinearLayoutCompat llNote,
      @NonNull LinearLayoutCompat llService) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.llNote = llNote;
    this.llService = llService;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout comes back detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, and addView attaches it only when
    // asked. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_health_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthServiceBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.llNote;
      LinearLayoutCompat llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.llService;
      LinearLayoutCompat llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast holds only if the layout's root is a
      // LinearLayoutCompat.
      return new ActivityHealthServiceBinding((LinearLayoutCompat) rootView, ibBack, llNote,
          llService);
    }
    // For example, if llService is missing, the result is "Missing required view with ID:
    // <package>:id/llService".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
