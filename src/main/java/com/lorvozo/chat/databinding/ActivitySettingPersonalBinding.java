/*
 * Gives typed access to the views of activity_setting_personal. Either inflate overload creates
 * the root and passes it to bind, which resolves three child views and wraps them, together with
 * the root, in an immutable holder. It uses the same three ids as ActivitySettingAdvertiseBinding,
 * so bind accepts any view tree that contains them under a LinearLayoutCompat root.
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

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.lorvozo.chat.R;
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;

public final class ActivitySettingPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ExpandableTextView etvDesc;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final LineControllerView lcvPersonal;

  private ActivitySettingPersonalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ExpandableTextView etvDesc, @NonNull AppCompatImageView ibBack,
      @NonNull LineControllerView lcvPersonal) {
    this.rootView = rootView;
    this.etvDesc = etvDesc;
    this.ibBack = ibBack;
    this.lcvPersonal = lcvPersonal;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and has no layout parameters from a parent, so the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. It receives the root only when
    // attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.activity_setting_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPersonalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Storing each id first lets the exit path after the block report exactly the view whose
      // lookup returned null. If both etvDesc and lcvPersonal are missing, only etvDesc is
      // reported.
      id = R.id.etvDesc;
      ExpandableTextView etvDesc = ViewBindings.findChildViewById(rootView, id);
      if (etvDesc == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.lcvPersonal;
      LineControllerView lcvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (lcvPersonal == null) {
        break missingId;
      }

      // The constructor runs only after all three lookups succeed. The cast fails with a
      // ClassCastException if the root is some other class.
      return new ActivitySettingPersonalBinding((LinearLayoutCompat) rootView, etvDesc, ibBack,
          lcvPersonal);
    }
    // Converts the saved numeric id into its resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
