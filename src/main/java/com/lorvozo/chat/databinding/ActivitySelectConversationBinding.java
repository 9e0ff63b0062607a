/*
 * Ties the activity_select_conversation layout to a RelativeLayout root and four children: a
 * submit TextView, a ForwardSelectLayout, a RecyclerView and a nested RelativeLayout. Either
 * inflate overload passes the tree to bind, which checks the four IDs in field order and throws on
 * the first one missing. Otherwise it returns an instance whose fields are all non-null.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvozo.chat.R;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ForwardSelectLayout;

public final class ActivitySelectConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain TextView, so the layout may use any TextView subclass for this ID.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ForwardSelectLayout rcvConversation;

  @NonNull
  public final RecyclerView rcvMember;

  /**
   * Found by ID lookup like the other children, unlike the root, which comes straight from the
   * bind argument.
   */
  @NonNull
  public final RelativeLayout selectLayout;

  private ActivitySelectConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSubmit, @NonNull ForwardSelectLayout rcvConversation,
      @NonNull RecyclerView rcvMember, @NonNull RelativeLayout selectLayout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rcvConversation = rcvConversation;
    this.rcvMember = rcvMember;
    this.selectLayout = selectLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is handled in the next
    // step, and a true flag there needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectConversationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookup order btnSubmit, rcvConversation, rcvMember, selectLayout decides which ID is
      // reported when several are missing.
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rcvConversation;
      ForwardSelectLayout rcvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rcvConversation == null) {
        break missingId;
      }

      id = R.id.rcvMember;
      RecyclerView rcvMember = ViewBindings.findChildViewById(rootView, id);
      if (rcvMember == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      RelativeLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      // The root cast follows the four successful lookups, so a root other than RelativeLayout
      // fails with ClassCastException only at this point.
      return new ActivitySelectConversationBinding((RelativeLayout) rootView, btnSubmit,
          rcvConversation, rcvMember, selectLayout);
    }
    // Example: if rcvMember is the first ID not found, id holds R.id.rcvMember, and its qualified
    // resource name is added to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
