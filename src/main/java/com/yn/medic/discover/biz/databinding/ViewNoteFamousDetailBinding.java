/*
 * Inflates or binds view_note_famous_detail, exposing a LinearLayoutCompat root and six required
 * children as typed fields. Both inflate overloads end in bind, which looks up each child in a
 * fixed order and throws NullPointerException naming the first id it cannot find.
 */
package com.yn.medic.discover.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yn.medic.discover.biz.R;

public final class ViewNoteFamousDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llMajor;

  @NonNull
  public final LinearLayoutCompat llTag;

  @NonNull
  public final RecyclerView rcvDepart;

  @NonNull
  public final AppCompatTextView tvMajor;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTag;

  private ViewNoteFamousDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llMajor, @NonNull LinearLayoutCompat llTag,
      @NonNull RecyclerView rcvDepart, @NonNull AppCompatTextView tvMajor,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.llMajor = llMajor;
    this.llTag = llTag;
    this.rcvDepart = rcvDepart;
    this.tvMajor = tvMajor;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoteFamousDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteFamousDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching happens in the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_note_famous_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoteFamousDetailBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break from this labelled block carries the missing id
    // to the error path.
    missingId: {
      id = R.id.llMajor;
      LinearLayoutCompat llMajor = ViewBindings.findChildViewById(rootView, id);
      if (llMajor == null) {
        break missingId;
      }

      id = R.id.llTag;
      LinearLayoutCompat llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.rcvDepart;
      // The lookup is generic, so the result is cast to the assigned type. A view with this id but
      // another class throws ClassCastException rather than returning null.
      RecyclerView rcvDepart = ViewBindings.findChildViewById(rootView, id);
      if (rcvDepart == null) {
        break missingId;
      }

      id = R.id.tvMajor;
      AppCompatTextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Unlike some sibling bindings, no field here aliases the root. The root is cast only for
      // the rootView field.
      return new ViewNoteFamousDetailBinding((LinearLayoutCompat) rootView, llMajor, llTag,
          rcvDepart, tvMajor, tvName, tvTag);
    }
    // This is reached only on a break. For example, if tvName is missing but earlier views exist,
    // the message names R.id.tvName's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
