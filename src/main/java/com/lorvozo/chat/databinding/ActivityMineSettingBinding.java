/*
 * Binds the activity_mine_setting layout: the LinearLayoutCompat root and eight descendants,
 * namely two LineControllerViews, four LinearLayoutCompat containers, an image view and a text
 * view. inflate builds the tree and passes it to bind, which can also wrap a tree inflated
 * elsewhere. bind looks up the eight IDs in a fixed order and constructs the binding only when all
 * are found; otherwise it throws a NullPointerException naming the first missing one.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvozo.chat.R;
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;

public final class ActivityMineSettingBinding implements ViewBinding {
  /**
   * getRoot returns this field; its declared type matches the cast in bind, so the layout's top
   * element must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final LineControllerView lcvAdvertise;

  @NonNull
  public final LineControllerView lcvPersonal;

  @NonNull
  public final LinearLayoutCompat llAbout;

  @NonNull
  public final LinearLayoutCompat llAdvert;

  @NonNull
  public final LinearLayoutCompat llComplaint;

  @NonNull
  public final LinearLayoutCompat llLogo;

  @NonNull
  public final AppCompatTextView tvLogout;

  private ActivityMineSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ibBack, @NonNull LineControllerView lcvAdvertise,
      @NonNull LineControllerView lcvPersonal, @NonNull LinearLayoutCompat llAbout,
      @NonNull LinearLayoutCompat llAdvert, @NonNull LinearLayoutCompat llComplaint,
      @NonNull LinearLayoutCompat llLogo, @NonNull AppCompatTextView tvLogout) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.lcvAdvertise = lcvAdvertise;
    this.lcvPersonal = lcvPersonal;
    this.llAbout = llAbout;
    this.llAdvert = llAdvert;
    this.llComplaint = llComplaint;
    this.llLogo = llLogo;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach: the root is returned detached, without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root so bind receives it;
    // attaching, if asked, is done by hand next.
    View root = inflater.inflate(R.layout.activity_mine_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup first records its ID in id, so a break carries that ID to the error path; with
    // llAbout and tvLogout both missing, llAbout is reported because it is checked earlier.
    missingId: {
      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.lcvAdvertise;
      // The result is cast to LineControllerView; a view of another class under this ID throws
      // ClassCastException instead of breaking out.
      LineControllerView lcvAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (lcvAdvertise == null) {
        break missingId;
      }

      id = R.id.lcvPersonal;
      LineControllerView lcvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (lcvPersonal == null) {
        break missingId;
      }

      id = R.id.llAbout;
      LinearLayoutCompat llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llAdvert;
      LinearLayoutCompat llAdvert = ViewBindings.findChildViewById(rootView, id);
      if (llAdvert == null) {
        break missingId;
      }

      id = R.id.llComplaint;
      LinearLayoutCompat llComplaint = ViewBindings.findChildViewById(rootView, id);
      if (llComplaint == null) {
        break missingId;
      }

      id = R.id.llLogo;
      LinearLayoutCompat llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      AppCompatTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      return new ActivityMineSettingBinding((LinearLayoutCompat) rootView, ibBack, lcvAdvertise,
          lcvPersonal, llAbout, llAdvert, llComplaint, llLogo, tvLogout);
    }
    // getResourceName turns the numeric ID into a readable name like package:id/llLogo for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
