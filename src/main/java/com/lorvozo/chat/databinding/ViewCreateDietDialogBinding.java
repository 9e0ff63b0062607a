/*
 * Binds the view_create_diet_dialog layout. inflate builds the view tree and bind resolves a
 * submit button, an editable text field, a close image and a text view under the root. bind stores
 * them in final fields. If any child is absent, bind throws a NullPointerException naming the
 * first one missing, so a returned binding always has all four views.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvozo.chat.R;

public final class ViewCreateDietDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvContent;

  private ViewCreateDietDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatEditText etContent,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreateDietDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the dialog content is created detached and without
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreateDietDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps that parent's layout params on the
    // root; the later branch attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.view_create_diet_dialog, parent, false);
    // This needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateDietDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child for the error message.
    int id;
    missingId: {
      // Checks run in this order, so with btnSubmit and tvContent both absent the error names
      // btnSubmit.
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etContent;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayoutCompat; another type causes a
      // ClassCastException here.
      return new ViewCreateDietDialogBinding((LinearLayoutCompat) rootView, btnSubmit, etContent,
          ivClose, tvContent);
    }
    // getResourceName gives the name in package:type/entry form, and throws
    // Resources.NotFoundException if the id is not found in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
