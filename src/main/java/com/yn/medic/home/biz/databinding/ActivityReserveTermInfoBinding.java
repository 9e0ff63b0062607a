/*
 * Turns the activity_reserve_term_info layout into one object with a typed, non-null field for
 * each of its twenty required views, so callers reach them without their own findViewById calls.
 * Either inflate overload builds the view tree and passes its root to bind. Bind looks up every id
 * in a fixed order and calls the private constructor only when all are found. Every field is final
 * and set once, so a binding stays tied to the tree it was built from, and a new tree needs a
 * fresh inflate or bind.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.view.ScrollCalendarView;
import com.haibin.calendarview.view.ScrollNestScrollView;
import com.misanix.common.widget.expand.ScrollExpandableTextview;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yn.medic.home.biz.R;

public final class ActivityReserveTermInfoBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot; bind stores here whatever view it
   * was given, after casting it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnReserve;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final ScrollCalendarView calendarView;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final AppCompatImageView ivCalendarL;

  @NonNull
  public final AppCompatImageView ivCalendarR;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llInfo;

  @NonNull
  public final LinearLayoutCompat llRemark;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final RecyclerView rcvTime;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollNestScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final ScrollExpandableTextview tvIntroduce;

  @NonNull
  public final ScrollExpandableTextview tvRemark;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTittle;

  /**
   * Private, so instances come only from bind, after each argument has been checked as non-null.
   */
  private ActivityReserveTermInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnReserve, @NonNull CalendarLayout calendarLayout,
      @NonNull ScrollCalendarView calendarView, @NonNull AppCompatImageView ibBack,
      @NonNull AppCompatImageView ivCalendarL, @NonNull AppCompatImageView ivCalendarR,
      @NonNull LinearLayoutCompat llContent, @NonNull LinearLayoutCompat llInfo,
      @NonNull LinearLayoutCompat llRemark, @NonNull RelativeLayout llTop,
      @NonNull Toolbar mToolbar, @NonNull RecyclerView rcvTime,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ScrollNestScrollView scrollView,
      @NonNull AppCompatTextView tvDate, @NonNull ScrollExpandableTextview tvIntroduce,
      @NonNull ScrollExpandableTextview tvRemark, @NonNull AppCompatTextView tvResult,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTittle) {
    this.rootView = rootView;
    this.btnReserve = btnReserve;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ibBack = ibBack;
    this.ivCalendarL = ivCalendarL;
    this.ivCalendarR = ivCalendarR;
    this.llContent = llContent;
    this.llInfo = llInfo;
    this.llRemark = llRemark;
    this.llTop = llTop;
    this.mToolbar = mToolbar;
    this.rcvTime = rcvTime;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvDate = tvDate;
    this.tvIntroduce = tvIntroduce;
    this.tvRemark = tvRemark;
    this.tvResult = tvResult;
    this.tvTime = tvTime;
    this.tvTittle = tvTittle;
  }

  /**
   * Satisfies the ViewBinding contract. The return type can be narrowed to LinearLayoutCompat
   * because bind has already cast the root to that class.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere; the caller must add it itself.
   */
  @NonNull
  public static ActivityReserveTermInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root. With false, parent may be null.
   */
  @NonNull
  public static ActivityReserveTermInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, carrying layout params from
    // parent when one is given. Passing true would return parent instead, which bind could not
    // cast to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.activity_reserve_term_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if an id is missing the exception is thrown after
    // the view has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves every required id beneath rootView and returns a binding, or throws
   * NullPointerException naming the first id it cannot find.
   */
  @NonNull
  public static ActivityReserveTermInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves this labeled block with id still holding the failed lookup, skipping the
    // return and falling through to the error path.
    missingId: {
      id = R.id.btnReserve;
      // findChildViewById searches the children of rootView, and the assignment checks the found
      // view's class. A view of another class under this id therefore throws ClassCastException
      // instead of breaking out.
      AppCompatButton btnReserve = ViewBindings.findChildViewById(rootView, id);
      if (btnReserve == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      ScrollCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivCalendarL;
      AppCompatImageView ivCalendarL = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarL == null) {
        break missingId;
      }

      id = R.id.ivCalendarR;
      AppCompatImageView ivCalendarR = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarR == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayoutCompat llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayoutCompat llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.llTop;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.rcvTime;
      RecyclerView rcvTime = ViewBindings.findChildViewById(rootView, id);
      if (rcvTime == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollNestScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      ScrollExpandableTextview tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      ScrollExpandableTextview tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvResult;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      // This is the last of the twenty checks. Because checks run in this order, if both
      // btnReserve and tvTittle were absent, only btnReserve would be reported.
      AppCompatTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // Reached only when all twenty views were found. The cast throws ClassCastException if the
      // layout's root is not a LinearLayoutCompat.
      return new ActivityReserveTermInfoBinding((LinearLayoutCompat) rootView, btnReserve,
          calendarLayout, calendarView, ibBack, ivCalendarL, ivCalendarR, llContent, llInfo,
          llRemark, llTop, mToolbar, rcvTime, refreshLayout, scrollView, tvDate, tvIntroduce,
          tvRemark, tvResult, tvTime, tvTittle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding guarantees that every public field of a
    // returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
