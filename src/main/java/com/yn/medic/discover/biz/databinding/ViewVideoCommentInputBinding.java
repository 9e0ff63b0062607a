/*
 * Inflates or binds view_video_comment_input, exposing an edit text and a text view found by id,
 * plus llInput, which is the LinearLayoutCompat root itself. bind looks up the two children in
 * order and throws NullPointerException naming the first missing id.
 */
package com.yn.medic.discover.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yn.medic.discover.biz.R;

public final class ViewVideoCommentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final LinearLayoutCompat llInput;

  @NonNull
  public final AppCompatTextView tvSend;

  private ViewVideoCommentInputBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etContent, @NonNull LinearLayoutCompat llInput,
      @NonNull AppCompatTextView tvSend) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llInput = llInput;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_video_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoCommentInputBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup, so a break from this block reports the missing view.
    missingId: {
      id = R.id.etContent;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // llInput is the root cast directly, so it needs no null check. It throws ClassCastException
      // if the root is another view type.
      LinearLayoutCompat llInput = (LinearLayoutCompat) rootView;

      id = R.id.tvSend;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // rootView and llInput are passed as the same object, so getRoot and llInput return one
      // view.
      return new ViewVideoCommentInputBinding((LinearLayoutCompat) rootView, etContent, llInput,
          tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
