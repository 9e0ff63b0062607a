/*
 * Gives typed access to profile_fragment, a LinearLayout root holding a ProfileLayout, a
 * TitleBarLayout and a plain view. inflate builds the tree and calls bind, which resolves the
 * three children by id and throws, naming the id, at the first one missing. The private
 * constructor is reached only once all three are present.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvozo.chat.R;
import com.lorvozo.chat.ui.profile.ProfileLayout;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;

public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProfileLayout profileView;

  @NonNull
  public final TitleBarLayout titleBar;

  /**
   * Typed only as View, so a view of any class under viewBar is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View viewBar;

  private ProfileFragmentBinding(@NonNull LinearLayout rootView, @NonNull ProfileLayout profileView,
      @NonNull TitleBarLayout titleBar, @NonNull View viewBar) {
    this.rootView = rootView;
    this.profileView = profileView;
    this.titleBar = titleBar;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root on its own. When attachToParent is true the root is added
    // with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.profile_view;
      ProfileLayout profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, not LinearLayoutCompat as in the other bindings here,
      // and a root of another class throws a ClassCastException.
      return new ProfileFragmentBinding((LinearLayout) rootView, profileView, titleBar, viewBar);
    }
    // The id still holds the failed lookup, so the message names, for example, id/title_bar when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
