/*
 * Maps the activity_patient_health layout onto fifteen public typed views and a NestedScrollView
 * root. The two inflate overloads feed bind, which checks fourteen child IDs in field order and
 * throws a NullPointerException that names the first one absent. The fifteenth field,
 * nestScrollView, is not looked up; bind takes it from the root argument. A successful bind hands
 * everything to the private constructor, so a returned binding never holds a null view.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misanix.common.widget.line.LineRadioGroupView;
import com.misanix.common.widget.line.LineTitleView;
import com.lorvozo.chat.R;

public final class ActivityPatientHealthBinding implements ViewBinding {
  /**
   * Set from the same root argument as nestScrollView, so the two refer to one object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LineRadioGroupView ltApoplexy;

  @NonNull
  public final LineTitleView ltChronicDisease;

  @NonNull
  public final LineRadioGroupView ltCopd;

  @NonNull
  public final LineRadioGroupView ltCoronaryDisease;

  @NonNull
  public final LineRadioGroupView ltDiabetes;

  @NonNull
  public final LineTitleView ltDisability;

  @NonNull
  public final LineRadioGroupView ltHypertension;

  @NonNull
  public final LineTitleView ltImmunodeficiency;

  @NonNull
  public final LineTitleView ltInfectionSituation;

  @NonNull
  public final LineRadioGroupView ltKidneyDisease;

  @NonNull
  public final LineTitleView ltVaccinum;

  /**
   * Holds the same object as rootView, because bind fills both from its argument; getRoot() and
   * this field can be used interchangeably.
   */
  @NonNull
  public final NestedScrollView nestScrollView;

  /**
   * Reached only from bind, after all fourteen lookups succeed and the root has been cast, so none
   * of the sixteen arguments is null.
   */
  private ActivityPatientHealthBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull LinearLayoutCompat llContainer,
      @NonNull LinearLayoutCompat llContent, @NonNull LineRadioGroupView ltApoplexy,
      @NonNull LineTitleView ltChronicDisease, @NonNull LineRadioGroupView ltCopd,
      @NonNull LineRadioGroupView ltCoronaryDisease, @NonNull LineRadioGroupView ltDiabetes,
      @NonNull LineTitleView ltDisability, @NonNull LineRadioGroupView ltHypertension,
      @NonNull LineTitleView ltImmunodeficiency, @NonNull LineTitleView ltInfectionSituation,
      @NonNull LineRadioGroupView ltKidneyDisease, @NonNull LineTitleView ltVaccinum,
      @NonNull NestedScrollView nestScrollView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llContainer = llContainer;
    this.llContent = llContent;
    this.ltApoplexy = ltApoplexy;
    this.ltChronicDisease = ltChronicDisease;
    this.ltCopd = ltCopd;
    this.ltCoronaryDisease = ltCoronaryDisease;
    this.ltDiabetes = ltDiabetes;
    this.ltDisability = ltDisability;
    this.ltHypertension = ltHypertension;
    this.ltImmunodeficiency = ltImmunodeficiency;
    this.ltInfectionSituation = ltInfectionSituation;
    this.ltKidneyDisease = ltKidneyDisease;
    this.ltVaccinum = ltVaccinum;
    this.nestScrollView = nestScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only so the inflater can derive layout params for the root;
    // attachment is decided by the flag below.
    View root = inflater.inflate(R.layout.activity_patient_health, parent, false);
    // True with a null parent throws NullPointerException on addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientHealthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each result's type is inferred from the variable it is assigned to. A view that has the
      // right ID but a different class therefore fails here with ClassCastException instead of
      // taking the break.
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ltApoplexy;
      LineRadioGroupView ltApoplexy = ViewBindings.findChildViewById(rootView, id);
      if (ltApoplexy == null) {
        break missingId;
      }

      // ltChronicDisease is declared as LineTitleView while the rows on either side are
      // LineRadioGroupView, so each declared type must match the layout row by row.
      id = R.id.ltChronicDisease;
      LineTitleView ltChronicDisease = ViewBindings.findChildViewById(rootView, id);
      if (ltChronicDisease == null) {
        break missingId;
      }

      id = R.id.ltCopd;
      LineRadioGroupView ltCopd = ViewBindings.findChildViewById(rootView, id);
      if (ltCopd == null) {
        break missingId;
      }

      id = R.id.ltCoronaryDisease;
      LineRadioGroupView ltCoronaryDisease = ViewBindings.findChildViewById(rootView, id);
      if (ltCoronaryDisease == null) {
        break missingId;
      }

      id = R.id.ltDiabetes;
      LineRadioGroupView ltDiabetes = ViewBindings.findChildViewById(rootView, id);
      if (ltDiabetes == null) {
        break missingId;
      }

      id = R.id.ltDisability;
      LineTitleView ltDisability = ViewBindings.findChildViewById(rootView, id);
      if (ltDisability == null) {
        break missingId;
      }

      id = R.id.ltHypertension;
      LineRadioGroupView ltHypertension = ViewBindings.findChildViewById(rootView, id);
      if (ltHypertension == null) {
        break missingId;
      }

      id = R.id.ltImmunodeficiency;
      LineTitleView ltImmunodeficiency = ViewBindings.findChildViewById(rootView, id);
      if (ltImmunodeficiency == null) {
        break missingId;
      }

      id = R.id.ltInfectionSituation;
      LineTitleView ltInfectionSituation = ViewBindings.findChildViewById(rootView, id);
      if (ltInfectionSituation == null) {
        break missingId;
      }

      id = R.id.ltKidneyDisease;
      LineRadioGroupView ltKidneyDisease = ViewBindings.findChildViewById(rootView, id);
      if (ltKidneyDisease == null) {
        break missingId;
      }

      id = R.id.ltVaccinum;
      LineTitleView ltVaccinum = ViewBindings.findChildViewById(rootView, id);
      if (ltVaccinum == null) {
        break missingId;
      }

      // No lookup is made here; the argument is cast directly, so a root that is not a
      // NestedScrollView throws ClassCastException, but only after all fourteen children have been
      // found.
      NestedScrollView nestScrollView = (NestedScrollView) rootView;

      return new ActivityPatientHealthBinding((NestedScrollView) rootView, btnSubmit, llContainer,
          llContent, ltApoplexy, ltChronicDisease, ltCopd, ltCoronaryDisease, ltDiabetes,
          ltDisability, ltHypertension, ltImmunodeficiency, ltInfectionSituation, ltKidneyDisease,
          ltVaccinum, nestScrollView);
    }
    // Example: if btnSubmit, llContainer and llContent are found but ltApoplexy is missing, id
    // equals R.id.ltApoplexy here, and that name is the one reported, even if later views are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
