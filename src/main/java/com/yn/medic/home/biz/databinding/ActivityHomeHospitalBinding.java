/*
 * Binds the activity_home_hospital layout, a LinearLayoutCompat root holding a DropDownMenu and a
 * back icon. Either inflate overload leads to bind, which returns an instance only when both
 * children are found.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misanix.common.widget.drop.DropDownMenu;
import com.yn.medic.home.biz.R;

public final class ActivityHomeHospitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final AppCompatImageView ibBack;

  /**
   * Called only from bind, with both views already confirmed non-null.
   */
  private ActivityHomeHospitalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DropDownMenu dropDownMenu, @NonNull AppCompatImageView ibBack) {
    this.rootView = rootView;
    this.dropDownMenu = dropDownMenu;
    this.ibBack = ibBack;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view, which bind needs; any
    // attaching is done separately.
    View root = inflater.inflate(R.layout.activity_home_hospital, parent, false);
    // With a true flag, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeHospitalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dropDownMenu;
      DropDownMenu dropDownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropDownMenu == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; otherwise this cast throws ClassCastException.
      return new ActivityHomeHospitalBinding((LinearLayoutCompat) rootView, dropDownMenu, ibBack);
    }
    // Example: if dropDownMenu resolves but ibBack does not, id is R.id.ibBack, and its resource
    // name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
