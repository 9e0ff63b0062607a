/*
 * Gives typed access to the views of fragment_patient_basic, whose root is a NestedScrollView.
 * inflate creates the view tree and passes it to bind. bind resolves eleven required children in
 * field order and stops at the first missing one with an exception that names it. The root itself
 * becomes a twelfth public field, nestScrollView, so the private constructor receives the root
 * twice.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misanix.common.widget.line.LineInputEditView;
import com.misanix.common.widget.line.LineTitleView;
import com.lorvozo.chat.R;

public final class FragmentPatientBasicBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final LineInputEditView leAddress;

  @NonNull
  public final LineInputEditView leAge;

  @NonNull
  public final LineInputEditView leCommunityName;

  /**
   * Unlike the other le-prefixed fields, leIdCard is a LineTitleView, not a LineInputEditView, so
   * it offers only the LineTitleView API.
   */
  @NonNull
  public final LineTitleView leIdCard;

  @NonNull
  public final LineInputEditView leName;

  @NonNull
  public final LineInputEditView lePhone;

  @NonNull
  public final LineTitleView ltLonely;

  @NonNull
  public final LineTitleView ltPerson;

  @NonNull
  public final LineTitleView ltRetire;

  @NonNull
  public final LineTitleView ltSex;

  /**
   * Same object as rootView, so this field and getRoot return the same scroll view.
   */
  @NonNull
  public final NestedScrollView nestScrollView;

  private FragmentPatientBasicBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull LineInputEditView leAddress,
      @NonNull LineInputEditView leAge, @NonNull LineInputEditView leCommunityName,
      @NonNull LineTitleView leIdCard, @NonNull LineInputEditView leName,
      @NonNull LineInputEditView lePhone, @NonNull LineTitleView ltLonely,
      @NonNull LineTitleView ltPerson, @NonNull LineTitleView ltRetire,
      @NonNull LineTitleView ltSex, @NonNull NestedScrollView nestScrollView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.leAddress = leAddress;
    this.leAge = leAge;
    this.leCommunityName = leCommunityName;
    this.leIdCard = leIdCard;
    this.leName = leName;
    this.lePhone = lePhone;
    this.ltLonely = ltLonely;
    this.ltPerson = ltPerson;
    this.ltRetire = ltRetire;
    this.ltSex = ltSex;
    this.nestScrollView = nestScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When attachToParent is true the root is added
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_patient_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientBasicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is updated before every lookup so the exit path can name the failing view. If leAge and
      // ltSex are both missing, for example, only leAge is reported, because it is checked
      // earlier.
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.leAddress;
      LineInputEditView leAddress = ViewBindings.findChildViewById(rootView, id);
      if (leAddress == null) {
        break missingId;
      }

      id = R.id.leAge;
      LineInputEditView leAge = ViewBindings.findChildViewById(rootView, id);
      if (leAge == null) {
        break missingId;
      }

      id = R.id.leCommunityName;
      LineInputEditView leCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (leCommunityName == null) {
        break missingId;
      }

      // The result is assigned to a LineTitleView, so a view of another class under this id throws
      // a ClassCastException here instead of returning null.
      id = R.id.leIdCard;
      LineTitleView leIdCard = ViewBindings.findChildViewById(rootView, id);
      if (leIdCard == null) {
        break missingId;
      }

      id = R.id.leName;
      LineInputEditView leName = ViewBindings.findChildViewById(rootView, id);
      if (leName == null) {
        break missingId;
      }

      id = R.id.lePhone;
      LineInputEditView lePhone = ViewBindings.findChildViewById(rootView, id);
      if (lePhone == null) {
        break missingId;
      }

      id = R.id.ltLonely;
      LineTitleView ltLonely = ViewBindings.findChildViewById(rootView, id);
      if (ltLonely == null) {
        break missingId;
      }

      id = R.id.ltPerson;
      LineTitleView ltPerson = ViewBindings.findChildViewById(rootView, id);
      if (ltPerson == null) {
        break missingId;
      }

      id = R.id.ltRetire;
      LineTitleView ltRetire = ViewBindings.findChildViewById(rootView, id);
      if (ltRetire == null) {
        break missingId;
      }

      id = R.id.ltSex;
      LineTitleView ltSex = ViewBindings.findChildViewById(rootView, id);
      if (ltSex == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because the lookup covers only views below
      // rootView. A root that is not a NestedScrollView throws a ClassCastException here, after
      // all children were found.
      NestedScrollView nestScrollView = (NestedScrollView) rootView;

      return new FragmentPatientBasicBinding((NestedScrollView) rootView, btnSubmit, leAddress,
          leAge, leCommunityName, leIdCard, leName, lePhone, ltLonely, ltPerson, ltRetire, ltSex,
          nestScrollView);
    }
    // The resource name makes the message readable, for example ending in id/btnSubmit when that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
