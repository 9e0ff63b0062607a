/*
 * Binds the activity_drug layout. Its LinearLayoutCompat root holds a ClearEditText input, back
 * and search icons, a nested LinearLayoutCompat, a RecyclerView, a SmartRefreshLayout and four
 * text views. Both inflate overloads end in bind, which looks up all ten children by ID before
 * building the object, so every public field is non-null once an instance exists.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misanix.common.widget.ClearEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yn.medic.home.biz.R;

public final class ActivityDrugBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as ClearEditText from the common widget package, so callers get that widget's API
   * instead of the API of a plain EditText.
   */
  @NonNull
  public final ClearEditText etContent;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * A separate container from rootView, even though both have the same type; it is found by ID
   * beneath the root.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final RecyclerView rcvDrug;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvCall;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reached only from bind, after every lookup succeeded; it stores the references without
   * checking them again.
   */
  private ActivityDrugBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ClearEditText etContent, @NonNull AppCompatImageView ibBack,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayoutCompat llContent,
      @NonNull RecyclerView rcvDrug, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView tvCall, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ibBack = ibBack;
    this.ivSearch = ivSearch;
    this.llContent = llContent;
    this.rcvDrug = rcvDrug;
    this.refreshLayout = refreshLayout;
    this.tvCall = tvCall;
    this.tvCancel = tvCancel;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrugBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the caller's flag instead of the inflater. This keeps the inflated
    // layout root as the value handed to bind, rather than the parent the inflater would return
    // when attachToRoot is true.
    View root = inflater.inflate(R.layout.activity_drug, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrugBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.etContent;
      ClearEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rcvDrug;
      RecyclerView rcvDrug = ViewBindings.findChildViewById(rootView, id);
      if (rcvDrug == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCall;
      AppCompatTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ActivityDrugBinding((LinearLayoutCompat) rootView, etContent, ibBack, ivSearch,
          llContent, rcvDrug, refreshLayout, tvCall, tvCancel, tvTime, tvTitle);
    }
    // Example: if etContent through llContent resolve but rcvDrug is missing, id holds
    // R.id.rcvDrug. The exception text then ends with the resource name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
