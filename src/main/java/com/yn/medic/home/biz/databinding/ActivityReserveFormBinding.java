/*
 * Binds the activity_reserve_form layout to seven public view fields: a button, a back image, two
 * LinearLayoutCompat containers, a SmartRefreshLayout, a Toolbar and a title text view, all under
 * a LinearLayoutCompat root. inflate creates the hierarchy without attaching it and then calls
 * bind, while bind alone serves a view inflated elsewhere. bind resolves the seven children in
 * declaration order and stops at the first absent one, reporting its resource name.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yn.medic.home.biz.R;

public final class ActivityReserveFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnReserve;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityReserveFormBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnReserve, @NonNull AppCompatImageView ibBack,
      @NonNull LinearLayoutCompat llContainer, @NonNull LinearLayoutCompat llTop,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnReserve = btnReserve;
    this.ibBack = ibBack;
    this.llContainer = llContainer;
    this.llTop = llTop;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReserveFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReserveFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here makes the inflater return the form's own root rather than parent.
    // When the caller asks for attachment, the root is added to parent afterwards, so parent must
    // not be null in that case.
    View root = inflater.inflate(R.layout.activity_reserve_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReserveFormBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves id on the view that failed. If btnReserve
    // and ibBack resolve but llContainer does not, the error names llContainer and the four later
    // views are never looked up.
    missingId: {
      id = R.id.btnReserve;
      AppCompatButton btnReserve = ViewBindings.findChildViewById(rootView, id);
      if (btnReserve == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The toolbar id comes from the com.yalantis.ucrop R class rather than this module's R, so
      // the layout's Toolbar must carry that id to be found.
      id = com.yalantis.ucrop.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this return means all seven lookups succeeded; the root cast requires a
      // LinearLayoutCompat.
      return new ActivityReserveFormBinding((LinearLayoutCompat) rootView, btnReserve, ibBack,
          llContainer, llTop, refreshLayout, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
