/*
 * Binds the activity_doctor layout, exposing its drop-down menu, text field and back button as
 * typed final fields. Either inflate overload creates the tree and delegates to bind. bind looks
 * up the three children in order and builds the instance only when all of them are present, and
 * otherwise throws with the missing resource's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misanix.common.widget.drop.DropDownMenu;
import com.yn.medic.home.biz.R;

public final class ActivityDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as the DropDownMenu widget from com.misanix.common, so the view at this id must be that
   * class or the assignment in bind fails.
   */
  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView ibBack;

  private ActivityDoctorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DropDownMenu dropDownMenu, @NonNull AppCompatEditText etContent,
      @NonNull AppCompatImageView ibBack) {
    this.rootView = rootView;
    this.dropDownMenu = dropDownMenu;
    this.etContent = etContent;
    this.ibBack = ibBack;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment; where getRoot() ends up is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so bind always receives the layout's own root,
    // which it casts to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.activity_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the first missing view, checked
    // in the order dropDownMenu, etContent, ibBack.
    missingId: {
      id = R.id.dropDownMenu;
      DropDownMenu dropDownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropDownMenu == null) {
        break missingId;
      }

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

      return new ActivityDoctorBinding((LinearLayoutCompat) rootView, dropDownMenu, etContent,
          ibBack);
    }
    // Reached only after a break; reports the failing id as a resource name and raises
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
