/*
 * Binds the activity_drug_search layout. Its LinearLayoutCompat root holds an AppCompatEditText, a
 * back icon, a RecyclerView, a SmartRefreshLayout and one text view. Both inflate overloads pass
 * the inflated root to bind, which requires all five children and throws, naming the first absent
 * ID, if any is missing.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yn.medic.home.biz.R;

public final class ActivityDrugSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final RecyclerView rcvDrug;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvCall;

  /**
   * Only bind calls this, and only once all five lookups have returned non-null views.
   */
  private ActivityDrugSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatImageView ibBack,
      @NonNull RecyclerView rcvDrug, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView tvCall) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ibBack = ibBack;
    this.rcvDrug = rcvDrug;
    this.refreshLayout = refreshLayout;
    this.tvCall = tvCall;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrugSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is always the layout root that
    // bind expects; the parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_drug_search, parent, false);
    // Requires a non-null parent when the flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrugSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      // The cast fails with ClassCastException if the layout root is of a different type.
      return new ActivityDrugSearchBinding((LinearLayoutCompat) rootView, etContent, ibBack,
          rcvDrug, refreshLayout, tvCall);
    }
    // Example: if only tvCall is absent, the four earlier lookups pass, id ends as R.id.tvCall,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
