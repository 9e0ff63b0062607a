/*
 * Wraps the activity_patient_contract layout in one object that holds a typed, non-null field for
 * each of its seven views, plus the root LinearLayoutCompat. Callers either inflate the layout
 * through an inflate overload or pass an already inflated tree to bind. Both routes end in bind,
 * which looks up every view by ID in field order and throws at the first one that is absent.
 * Otherwise bind builds the instance through the private constructor. After that the object only
 * holds references and does no further lookups.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misanix.common.widget.line.LineTitleView;
import com.lorvozo.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPatientContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnSign;

  @NonNull
  public final LineTitleView ltDoctor;

  @NonNull
  public final LineTitleView ltDoctorNum;

  @NonNull
  public final LineTitleView ltRemark;

  @NonNull
  public final LineTitleView ltTime;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvStatus;

  private ActivityPatientContractBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnSign, @NonNull LineTitleView ltDoctor,
      @NonNull LineTitleView ltDoctorNum, @NonNull LineTitleView ltRemark,
      @NonNull LineTitleView ltTime, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.ltDoctor = ltDoctor;
    this.ltDoctorNum = ltDoctorNum;
    this.ltRemark = ltRemark;
    this.ltTime = ltTime;
    this.refreshLayout = refreshLayout;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is handed to the inflater even when attachToParent is false, so the root
   * gets layout params that suit that parent. If attachToParent is true, parent must be non-null,
   * because parent.addView on null throws NullPointerException.
   */
  @NonNull
  public static ActivityPatientContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed and attaching is done by hand below, so bind receives the inflated
    // root itself and not the parent, which is what the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_patient_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientContractBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup leaves with a single break to the error path after this labeled block,
    // and id still holds the ID it could not find.
    missingId: {
      id = R.id.btnSign;
      AppCompatButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.ltDoctor;
      LineTitleView ltDoctor = ViewBindings.findChildViewById(rootView, id);
      if (ltDoctor == null) {
        break missingId;
      }

      id = R.id.ltDoctorNum;
      LineTitleView ltDoctorNum = ViewBindings.findChildViewById(rootView, id);
      if (ltDoctorNum == null) {
        break missingId;
      }

      id = R.id.ltRemark;
      LineTitleView ltRemark = ViewBindings.findChildViewById(rootView, id);
      if (ltRemark == null) {
        break missingId;
      }

      id = R.id.ltTime;
      LineTitleView ltTime = ViewBindings.findChildViewById(rootView, id);
      if (ltTime == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivityPatientContractBinding((LinearLayoutCompat) rootView, btnSign, ltDoctor,
          ltDoctorNum, ltRemark, ltTime, refreshLayout, tvStatus);
    }
    // Example: if btnSign and ltDoctor are found but ltDoctorNum is not, the block is left with id
    // equal to R.id.ltDoctorNum, and getResourceName turns that into the qualified name shown
    // after "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
