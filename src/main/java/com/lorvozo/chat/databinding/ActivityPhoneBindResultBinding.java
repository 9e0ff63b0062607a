/*
 * Binds the activity_phone_bind_result layout, whose only required child is btnBind, under a
 * LinearLayoutCompat root. The inflate overloads feed bind, which either returns the two-field
 * object or throws a NullPointerException that names btnBind.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvozo.chat.R;

public final class ActivityPhoneBindResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnBind;

  private ActivityPhoneBindResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnBind) {
    this.rootView = rootView;
    this.btnBind = btnBind;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBindResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBindResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so what reaches bind is the layout's own root; attaching to
    // parent, when requested, follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_bind_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBindResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // With a single lookup, the only ID this method can ever report as missing is R.id.btnBind.
      id = R.id.btnBind;
      AppCompatButton btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      // The root is cast only after btnBind is found, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityPhoneBindResultBinding((LinearLayoutCompat) rootView, btnBind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
