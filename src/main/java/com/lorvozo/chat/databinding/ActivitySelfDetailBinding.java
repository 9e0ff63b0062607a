/*
 * Binds the own-profile layout. inflate or bind wraps a root view, and the private constructor
 * looks up each field once by id. A screen then reads the title bar, avatar, QR entry and the five
 * line rows straight from the fields.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvozo.chat.R;
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;

/**
 * Holds the views of the own-profile screen (activity_self_detail).
 */
public final class ActivitySelfDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TitleBarLayout selfDetailTitleBar;
  @NonNull
  public final View faceUrlArea;
  @NonNull
  public final TextView modifyUserIconTv;
  @NonNull
  public final ImageView selfIcon;
  @NonNull
  public final View llQr;
  @NonNull
  public final LineControllerView modifyNickNameLv;
  @NonNull
  public final LineControllerView modifyAccountLv;
  @NonNull
  public final LineControllerView modifySignatureLv;
  @NonNull
  public final LineControllerView modifyGenderLv;
  @NonNull
  public final LineControllerView modifyBirthdayLv;

  /**
   * findViewById returns null for an id the layout lacks, so every id looked up here has to exist
   * in activity_self_detail.
   */
  private ActivitySelfDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    selfDetailTitleBar = rootView.findViewById(R.id.self_detail_title_bar);
    faceUrlArea = rootView.findViewById(R.id.face_url_area);
    modifyUserIconTv = rootView.findViewById(R.id.modify_user_icon_tv);
    selfIcon = rootView.findViewById(R.id.self_icon);
    llQr = rootView.findViewById(R.id.llQr);
    modifyNickNameLv = rootView.findViewById(R.id.modify_nick_name_lv);
    modifyAccountLv = rootView.findViewById(R.id.modify_account_lv);
    modifySignatureLv = rootView.findViewById(R.id.modify_signature_lv);
    modifyGenderLv = rootView.findViewById(R.id.modify_gender_lv);
    modifyBirthdayLv = rootView.findViewById(R.id.modify_birthday_lv);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand, so a given parent still supplies layout
    // params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_self_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfDetailBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException.
    return new ActivitySelfDetailBinding((LinearLayout) rootView);
  }
}
