/*
 * Binds the view_privacy_dialog layout to typed fields: two buttons, a WebView and a title text
 * view under a LinearLayoutCompat root. Both inflate overloads end in bind, which looks up the
 * four children in declaration order and throws a NullPointerException naming the first absent ID.
 * The WebView type is the one imported from com.tencent.smtt.sdk, not android.webkit.WebView. The
 * view found under mWebView must be of that class, or the assignment from the generic lookup fails
 * with a ClassCastException.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvozo.chat.R;
import com.tencent.smtt.sdk.WebView;

public final class ViewPrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnReader;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final AppCompatTextView wbTitle;

  /**
   * Only bind calls this constructor, after checking all four children for null.
   */
  private ViewPrivacyDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnReader,
      @NonNull WebView mWebView, @NonNull AppCompatTextView wbTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReader = btnReader;
    this.mWebView = mWebView;
    this.wbTitle = wbTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than the parent; the parent
    // is used only for layout params.
    View root = inflater.inflate(R.layout.view_privacy_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would fail on this call, so callers must pass
      // both together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrivacyDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each null lookup breaks out of this block with id set to the missing ID, bypassing the
    // constructor call.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnReader;
      AppCompatButton btnReader = ViewBindings.findChildViewById(rootView, id);
      if (btnReader == null) {
        break missingId;
      }

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.wbTitle;
      AppCompatTextView wbTitle = ViewBindings.findChildViewById(rootView, id);
      if (wbTitle == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayoutCompat.
      return new ViewPrivacyDialogBinding((LinearLayoutCompat) rootView, btnCancel, btnReader,
          mWebView, wbTitle);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
