/*
 * Binds the activity_hospital_intro layout. Its LinearLayoutCompat root holds a back icon, the
 * imported SDK's WebView, a Toolbar and a title text view. Both inflate overloads pass the root to
 * bind, which requires all four children and throws, naming the first missing ID, when one is
 * absent.
 */
package com.yn.medic.home.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.smtt.sdk.WebView;
import com.yn.medic.home.biz.R;

public final class ActivityHospitalIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ibBack;

  /**
   * Typed as the WebView class from the imported com.tencent.smtt.sdk package, not
   * android.webkit.WebView, so callers use that class's API.
   */
  @NonNull
  public final WebView mWebView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Receives only views that bind has already found, so every field is non-null.
   */
  private ActivityHospitalIntroBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ibBack, @NonNull WebView mWebView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.mWebView = mWebView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHospitalIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false ensures that bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_hospital_intro, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHospitalIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ibBack;
      AppCompatImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      // Unlike the other three lookups, this one takes its ID constant from com.yalantis.ucrop.R
      // instead of this module's R class.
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

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ActivityHospitalIntroBinding((LinearLayoutCompat) rootView, ibBack, mWebView,
          toolbar, tvTitle);
    }
    // Example: if ibBack and mWebView resolve but the toolbar lookup returns null, id holds the
    // ucrop toolbar constant, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
