/*
 * Binds the activity_setting_advertise layout: inflate creates the root, bind looks up three
 * required children by id, and the private constructor stores them with the LinearLayoutCompat
 * root. A missing child stops binding with an exception naming its id, so a built holder always
 * has every field set.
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

public final class ActivitySettingAdvertiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ExpandableTextView etvDesc;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final LineControllerView lcvPersonal;

  private ActivitySettingAdvertiseBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ActivitySettingAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the layout parameters fit the parent.
    // attachToParent then adds the root by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAdvertiseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each id is stored before its lookup so the exit path below can name the one that failed.
      // The first miss, in the order etvDesc, ibBack, lcvPersonal, ends the search.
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

      // Casting the root throws a ClassCastException if the layout's root is not a
      // LinearLayoutCompat.
      return new ActivitySettingAdvertiseBinding((LinearLayoutCompat) rootView, etvDesc, ibBack,
          lcvPersonal);
    }
    // The message carries the full resource name, for example ending in id/ibBack when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
