/*
 * Gives typed access to the two required child views of fragment_mine_article, a
 * SmartRefreshLayout and a RecyclerView under a LinearLayoutCompat root. inflate creates the root
 * and delegates to bind, which resolves both children and throws if either is absent, so a built
 * holder never contains a null view.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvozo.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMineArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView rcvNote;

  private FragmentMineArticleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull RecyclerView rcvNote) {
    this.rootView = rootView;
    this.mRefreshLayout = mRefreshLayout;
    this.rcvNote = rcvNote;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only affects the root's layout parameters here. The root is
    // added to it afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineArticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookup order decides the error: if both views are missing, only mRefreshLayout is
      // reported, because the search stops at the first break.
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

      // The root is cast last. A root that is not a LinearLayoutCompat throws a ClassCastException
      // here, not the missing-view exception.
      return new FragmentMineArticleBinding((LinearLayoutCompat) rootView, mRefreshLayout, rcvNote);
    }
    // Turns the saved id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
