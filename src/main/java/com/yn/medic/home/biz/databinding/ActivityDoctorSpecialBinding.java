/*
 * Binds the activity_doctor_special layout, exposing a text field, a back button, a
 * SmartRefreshLayout and a RecyclerView as typed final fields. Either inflate overload creates the
 * tree and passes its root to bind. bind looks up the four children in order and builds the
 * instance only when all are found, and otherwise throws with the missing resource's name.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yn.medic.home.biz.R;

public final class ActivityDoctorSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView ibBack;

  /**
   * Only the refresh container is bound here; its listeners, and the adapter for rcvDoctor, are
   * set by the code that uses this binding.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView rcvDoctor;

  private ActivityDoctorSpecialBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatImageView ibBack,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull RecyclerView rcvDoctor) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ibBack = ibBack;
    this.mRefreshLayout = mRefreshLayout;
    this.rcvDoctor = rcvDoctor;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand below, so bind receives
    // the layout's own root, which it casts to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.activity_doctor_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorSpecialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the first missing view in the
    // order etContent, ibBack, mRefreshLayout, rcvDoctor.
    missingId: {
      id = R.id.etContent;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rcvDoctor;
      RecyclerView rcvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rcvDoctor == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayoutCompat, or a
      // ClassCastException is raised here.
      return new ActivityDoctorSpecialBinding((LinearLayoutCompat) rootView, etContent, ibBack,
          mRefreshLayout, rcvDoctor);
    }
    // Reached only through a break; reports the failing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
