/*
 * Binds the seven views of the activity_evaluation_form layout, including a button, a text field,
 * a RatingHorBar and a RecyclerView, to final fields. The inflate overloads inflate that layout
 * and pass its root to bind, which looks up each view in declaration order. It returns a holder
 * only if all seven are present, so the fields never hold null. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misanix.common.widget.RatingHorBar;
import com.lorvozo.chat.R;

public final class ActivityEvaluationFormBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayoutCompat. The layout's root must be of that
   * type, or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final RatingHorBar ratingStar;

  @NonNull
  public final RecyclerView rcvRating;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityEvaluationFormBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatEditText etContent,
      @NonNull AppCompatImageView ibBack, @NonNull RatingHorBar ratingStar,
      @NonNull RecyclerView rcvRating, @NonNull AppCompatTextView tvResult,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.ibBack = ibBack;
    this.ratingStar = ratingStar;
    this.rcvRating = rcvRating;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching, so the root's own
   * layout_* attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityEvaluationFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false and calling addView separately keeps the return value the inflated root
   * in both cases. When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ActivityEvaluationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_evaluation_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationFormBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // Each lookup checks only the descendants of rootView. The generic result is cast to the
      // declared type, so a view with the right id but the wrong class throws a ClassCastException
      // rather than being skipped.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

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

      id = R.id.ratingStar;
      RatingHorBar ratingStar = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar == null) {
        break missingId;
      }

      id = R.id.rcvRating;
      RecyclerView rcvRating = ViewBindings.findChildViewById(rootView, id);
      if (rcvRating == null) {
        break missingId;
      }

      id = R.id.tvResult;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven views were found, so every field of the new holder is set to a non-null view.
      return new ActivityEvaluationFormBinding((LinearLayoutCompat) rootView, btnSubmit, etContent,
          ibBack, ratingStar, rcvRating, tvResult, tvTitle);
    }
    // getResourceName gives the "package:type/entry" form of the id, for example
    // "<package>:id/tvResult" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
