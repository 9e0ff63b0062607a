/*
 * Gives typed access to the note search layout's input field, two icons, refresh layout, list and
 * text view. inflate builds the tree from the layout resource and passes its root to bind, which
 * finds six children by id in a fixed order and throws on the first one absent.
 */
package com.yn.medic.discover.biz.databinding;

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
import com.yn.medic.discover.biz.R;

public final class ActivityNoteSearchBinding implements ViewBinding {
  /**
   * bind casts to LinearLayoutCompat, so the layout's root must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView rcvNote;

  @NonNull
  public final AppCompatTextView tvSearch;

  /**
   * Private, so instances exist only after bind has found all six children.
   */
  private ActivityNoteSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatImageView ibBack,
      @NonNull AppCompatImageView ivClose, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull RecyclerView rcvNote, @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ibBack = ibBack;
    this.ivClose = ivClose;
    this.mRefreshLayout = mRefreshLayout;
    this.rcvNote = rcvNote;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached with no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView below; parent may be null only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_note_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break out of this block leaves it naming the view
    // that was not found; lookups stop at the first one.
    missingId: {
      id = R.id.etContent;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // The back button id is taken from another package's R class rather than this module's R.
      id = com.misanix.common.R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rcvNote;
      RecyclerView rcvNote = ViewBindings.findChildViewById(rootView, id);
      if (rcvNote == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivityNoteSearchBinding((LinearLayoutCompat) rootView, etContent, ibBack, ivClose,
          mRefreshLayout, rcvNote, tvSearch);
    }
    // getResourceName gives the readable name of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
