/*
 * Inflates or wraps the dialog_job_search layout and resolves each required child view by id into
 * a public final field typed to its widget class. Control runs inflate, then bind, then the
 * private constructor, so an instance exists only after every lookup has succeeded. bind either
 * returns a fully populated binding or throws; there is no partially bound state. Callers use
 * getRoot as the dialog's content and read or change widgets through the fields, which keep the
 * same references for the binding's lifetime.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.slider.RangeSlider;

import jp.co.pelvelia.R;

/**
 * Holds references only; it registers no listeners and keeps no state beyond the views it was
 * built with.
 */
public final class DialogJobSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  /**
   * guideline3 through guideline8 and the named guidelines below are required like every other
   * field, so removing one from the layout makes bind throw even if no code reads it.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guidelineHeader;

  /**
   * The four sagyou guidelines mirror the four salary guidelines starting at
   * guidelineSalaryMaxEnd; the two groups are looked up and checked in the same way.
   */
  @NonNull
  public final Guideline guidelineSagyouMaxEnd;

  @NonNull
  public final Guideline guidelineSagyouMinStart;

  @NonNull
  public final Guideline guidelineSagyouRangebarEnd;

  @NonNull
  public final Guideline guidelineSagyouRangebarStart;

  @NonNull
  public final Guideline guidelineSalaryMaxEnd;

  @NonNull
  public final Guideline guidelineSalaryMinStart;

  @NonNull
  public final Guideline guidelineSalaryRangebarEnd;

  @NonNull
  public final Guideline guidelineSalaryRangebarStart;

  @NonNull
  public final Guideline guidelineTextStart;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final ConstraintLayout jobKindArea;

  @NonNull
  public final ConstraintLayout mainToolbarLayout;

  @NonNull
  public final ConstraintLayout onlyCarfareArea;

  @NonNull
  public final ConstraintLayout onlyUnderRecruitArea;

  /**
   * sagyouArea, sagyouMin, sagyouMax, sagyouRange, textSagyouLabel and txtSagyouRange form one
   * group, parallel to the salary group that starts at salaryArea.
   */
  @NonNull
  public final ConstraintLayout sagyouArea;

  @NonNull
  public final TextView sagyouMax;

  @NonNull
  public final TextView sagyouMin;

  /**
   * A Material RangeSlider holds several thumb values, read as a list of floats through getValues;
   * this class sets no values or bounds on it.
   */
  @NonNull
  public final RangeSlider sagyouRange;

  @NonNull
  public final ConstraintLayout salaryArea;

  @NonNull
  public final TextView salaryMax;

  @NonNull
  public final TextView salaryMin;

  @NonNull
  public final RangeSlider salaryRange;

  @NonNull
  public final Button submit;

  /**
   * Typed as android.widget.Switch; if the layout tag changes to another switch class, the checked
   * cast in bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final Switch switchOnlyCarfareArea;

  @NonNull
  public final Switch switchOnlyUnderRecruit;

  @NonNull
  public final TextView textJobKindLabel;

  @NonNull
  public final TextView textSagyouLabel;

  @NonNull
  public final TextView textSalaryLabel;

  /**
   * Five independent ToggleButtons; nothing here links their checked states, so any exclusivity
   * between toggleAll and the others must be handled by the code that uses this binding.
   */
  @NonNull
  public final ToggleButton toggleAll;

  @NonNull
  public final ToggleButton toggleEasyWork;

  @NonNull
  public final ToggleButton toggleEventWork;

  @NonNull
  public final ToggleButton toggleOfficeWork;

  @NonNull
  public final ToggleButton toggleRestaurantWork;

  /**
   * The androidx.appcompat Toolbar, not android.widget.Toolbar; the layout must use the matching
   * class or the cast in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final TextView txtSagyouRange;

  @NonNull
  public final TextView txtSalaryRange;

  /**
   * The viewN fields are typed as plain View, so only View methods are available on them without a
   * further cast.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  @NonNull
  public final View view24;

  @NonNull
  public final View view6;

  /**
   * Bound from R.id.view6_1; the underscore is dropped in the field name, so searching for the id
   * will not find this field.
   */
  @NonNull
  public final View view61;

  private DialogJobSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7, @NonNull Guideline guideline8,
      @NonNull Guideline guidelineHeader, @NonNull Guideline guidelineSagyouMaxEnd,
      @NonNull Guideline guidelineSagyouMinStart, @NonNull Guideline guidelineSagyouRangebarEnd,
      @NonNull Guideline guidelineSagyouRangebarStart, @NonNull Guideline guidelineSalaryMaxEnd,
      @NonNull Guideline guidelineSalaryMinStart, @NonNull Guideline guidelineSalaryRangebarEnd,
      @NonNull Guideline guidelineSalaryRangebarStart, @NonNull Guideline guidelineTextStart,
      @NonNull AppBarLayout header, @NonNull ConstraintLayout jobKindArea,
      @NonNull ConstraintLayout mainToolbarLayout, @NonNull ConstraintLayout onlyCarfareArea,
      @NonNull ConstraintLayout onlyUnderRecruitArea, @NonNull ConstraintLayout sagyouArea,
      @NonNull TextView sagyouMax, @NonNull TextView sagyouMin, @NonNull RangeSlider sagyouRange,
      @NonNull ConstraintLayout salaryArea, @NonNull TextView salaryMax,
      @NonNull TextView salaryMin, @NonNull RangeSlider salaryRange, @NonNull Button submit,
      @NonNull Switch switchOnlyCarfareArea, @NonNull Switch switchOnlyUnderRecruit,
      @NonNull TextView textJobKindLabel, @NonNull TextView textSagyouLabel,
      @NonNull TextView textSalaryLabel, @NonNull ToggleButton toggleAll,
      @NonNull ToggleButton toggleEasyWork, @NonNull ToggleButton toggleEventWork,
      @NonNull ToggleButton toggleOfficeWork, @NonNull ToggleButton toggleRestaurantWork,
      @NonNull Toolbar toolbar, @NonNull TextView txtHeader, @NonNull TextView txtRight,
      @NonNull TextView txtSagyouRange, @NonNull TextView txtSalaryRange, @NonNull View view10,
      @NonNull View view11, @NonNull View view12, @NonNull View view14, @NonNull View view15,
      @NonNull View view24, @NonNull View view6, @NonNull View view61) {
    // Plain assignments in parameter order; the parameter list and the argument list in bind must
    // stay in the same order, since many parameters share a type and a swap would compile
    // silently.
    this.rootView = rootView;
    this.back = back;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guidelineHeader = guidelineHeader;
    this.guidelineSagyouMaxEnd = guidelineSagyouMaxEnd;
    this.guidelineSagyouMinStart = guidelineSagyouMinStart;
    this.guidelineSagyouRangebarEnd = guidelineSagyouRangebarEnd;
    this.guidelineSagyouRangebarStart = guidelineSagyouRangebarStart;
    this.guidelineSalaryMaxEnd = guidelineSalaryMaxEnd;
    this.guidelineSalaryMinStart = guidelineSalaryMinStart;
    this.guidelineSalaryRangebarEnd = guidelineSalaryRangebarEnd;
    this.guidelineSalaryRangebarStart = guidelineSalaryRangebarStart;
    this.guidelineTextStart = guidelineTextStart;
    this.header = header;
    this.jobKindArea = jobKindArea;
    this.mainToolbarLayout = mainToolbarLayout;
    this.onlyCarfareArea = onlyCarfareArea;
    this.onlyUnderRecruitArea = onlyUnderRecruitArea;
    this.sagyouArea = sagyouArea;
    this.sagyouMax = sagyouMax;
    this.sagyouMin = sagyouMin;
    this.sagyouRange = sagyouRange;
    this.salaryArea = salaryArea;
    this.salaryMax = salaryMax;
    this.salaryMin = salaryMin;
    this.salaryRange = salaryRange;
    this.submit = submit;
    this.switchOnlyCarfareArea = switchOnlyCarfareArea;
    this.switchOnlyUnderRecruit = switchOnlyUnderRecruit;
    this.textJobKindLabel = textJobKindLabel;
    this.textSagyouLabel = textSagyouLabel;
    this.textSalaryLabel = textSalaryLabel;
    this.toggleAll = toggleAll;
    this.toggleEasyWork = toggleEasyWork;
    this.toggleEventWork = toggleEventWork;
    this.toggleOfficeWork = toggleOfficeWork;
    this.toggleRestaurantWork = toggleRestaurantWork;
    this.toolbar = toolbar;
    this.txtHeader = txtHeader;
    this.txtRight = txtRight;
    this.txtSagyouRange = txtSagyouRange;
    this.txtSalaryRange = txtSalaryRange;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view14 = view14;
    this.view15 = view15;
    this.view24 = view24;
    this.view6 = view6;
    this.view61 = view61;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so inflate returns the layout's own root rather than parent; bind
    // would otherwise search, and the cast would be applied to, the parent.
    View root = inflater.inflate(R.layout.dialog_job_search, parent, false);
    // Attaching after inflation gives the same result as letting LayoutInflater attach, but keeps
    // root pointing at the layout's ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups and checks; inflate adds no checks of its own.
    return bind(root);
  }

  @NonNull
  public static DialogJobSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw; the String named missingId below does not clash with the label because Java
    // keeps labels and variables in separate namespaces.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.back;
      // findChildViewById looks for the id among rootView's descendants, and its generic result is
      // cast to the declared type at this assignment, so a widget of the wrong class throws
      // ClassCastException here.
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.guideline_sagyou_max_end;
      Guideline guidelineSagyouMaxEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSagyouMaxEnd == null) {
        break missingId;
      }

      id = R.id.guideline_sagyou_min_start;
      Guideline guidelineSagyouMinStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSagyouMinStart == null) {
        break missingId;
      }

      id = R.id.guideline_sagyou_rangebar_end;
      Guideline guidelineSagyouRangebarEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSagyouRangebarEnd == null) {
        break missingId;
      }

      id = R.id.guideline_sagyou_rangebar_start;
      Guideline guidelineSagyouRangebarStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSagyouRangebarStart == null) {
        break missingId;
      }

      id = R.id.guideline_salary_max_end;
      Guideline guidelineSalaryMaxEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSalaryMaxEnd == null) {
        break missingId;
      }

      id = R.id.guideline_salary_min_start;
      Guideline guidelineSalaryMinStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSalaryMinStart == null) {
        break missingId;
      }

      id = R.id.guideline_salary_rangebar_end;
      Guideline guidelineSalaryRangebarEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSalaryRangebarEnd == null) {
        break missingId;
      }

      id = R.id.guideline_salary_rangebar_start;
      Guideline guidelineSalaryRangebarStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSalaryRangebarStart == null) {
        break missingId;
      }

      id = R.id.guideline_text_start;
      Guideline guidelineTextStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTextStart == null) {
        break missingId;
      }

      // Lookups run in field order, so the first absent view decides the message: if both header
      // and toolbar were missing, only header would be reported.
      id = R.id.header;
      AppBarLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.job_kind_area;
      ConstraintLayout jobKindArea = ViewBindings.findChildViewById(rootView, id);
      if (jobKindArea == null) {
        break missingId;
      }

      id = R.id.main_toolbar_layout;
      ConstraintLayout mainToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarLayout == null) {
        break missingId;
      }

      id = R.id.only_carfare_area;
      ConstraintLayout onlyCarfareArea = ViewBindings.findChildViewById(rootView, id);
      if (onlyCarfareArea == null) {
        break missingId;
      }

      id = R.id.only_under_recruit_area;
      ConstraintLayout onlyUnderRecruitArea = ViewBindings.findChildViewById(rootView, id);
      if (onlyUnderRecruitArea == null) {
        break missingId;
      }

      id = R.id.sagyou_area;
      ConstraintLayout sagyouArea = ViewBindings.findChildViewById(rootView, id);
      if (sagyouArea == null) {
        break missingId;
      }

      id = R.id.sagyou_max;
      TextView sagyouMax = ViewBindings.findChildViewById(rootView, id);
      if (sagyouMax == null) {
        break missingId;
      }

      id = R.id.sagyou_min;
      TextView sagyouMin = ViewBindings.findChildViewById(rootView, id);
      if (sagyouMin == null) {
        break missingId;
      }

      id = R.id.sagyou_range;
      RangeSlider sagyouRange = ViewBindings.findChildViewById(rootView, id);
      if (sagyouRange == null) {
        break missingId;
      }

      id = R.id.salary_area;
      ConstraintLayout salaryArea = ViewBindings.findChildViewById(rootView, id);
      if (salaryArea == null) {
        break missingId;
      }

      id = R.id.salary_max;
      TextView salaryMax = ViewBindings.findChildViewById(rootView, id);
      if (salaryMax == null) {
        break missingId;
      }

      id = R.id.salary_min;
      TextView salaryMin = ViewBindings.findChildViewById(rootView, id);
      if (salaryMin == null) {
        break missingId;
      }

      id = R.id.salary_range;
      RangeSlider salaryRange = ViewBindings.findChildViewById(rootView, id);
      if (salaryRange == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.switch_only_carfare_area;
      Switch switchOnlyCarfareArea = ViewBindings.findChildViewById(rootView, id);
      if (switchOnlyCarfareArea == null) {
        break missingId;
      }

      id = R.id.switch_only_under_recruit;
      Switch switchOnlyUnderRecruit = ViewBindings.findChildViewById(rootView, id);
      if (switchOnlyUnderRecruit == null) {
        break missingId;
      }

      id = R.id.text_job_kind_label;
      TextView textJobKindLabel = ViewBindings.findChildViewById(rootView, id);
      if (textJobKindLabel == null) {
        break missingId;
      }

      id = R.id.text_sagyou_label;
      TextView textSagyouLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSagyouLabel == null) {
        break missingId;
      }

      id = R.id.text_salary_label;
      TextView textSalaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSalaryLabel == null) {
        break missingId;
      }

      id = R.id.toggle_all;
      ToggleButton toggleAll = ViewBindings.findChildViewById(rootView, id);
      if (toggleAll == null) {
        break missingId;
      }

      id = R.id.toggle_easy_work;
      ToggleButton toggleEasyWork = ViewBindings.findChildViewById(rootView, id);
      if (toggleEasyWork == null) {
        break missingId;
      }

      id = R.id.toggle_event_work;
      ToggleButton toggleEventWork = ViewBindings.findChildViewById(rootView, id);
      if (toggleEventWork == null) {
        break missingId;
      }

      id = R.id.toggle_office_work;
      ToggleButton toggleOfficeWork = ViewBindings.findChildViewById(rootView, id);
      if (toggleOfficeWork == null) {
        break missingId;
      }

      id = R.id.toggle_restaurant_work;
      ToggleButton toggleRestaurantWork = ViewBindings.findChildViewById(rootView, id);
      if (toggleRestaurantWork == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_right;
      TextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      id = R.id.txt_sagyou_range;
      TextView txtSagyouRange = ViewBindings.findChildViewById(rootView, id);
      if (txtSagyouRange == null) {
        break missingId;
      }

      id = R.id.txt_salary_range;
      TextView txtSalaryRange = ViewBindings.findChildViewById(rootView, id);
      if (txtSalaryRange == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.view24;
      View view24 = ViewBindings.findChildViewById(rootView, id);
      if (view24 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The last required lookup; reaching the return below means every child view was found.
      id = R.id.view6_1;
      View view61 = ViewBindings.findChildViewById(rootView, id);
      if (view61 == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all children are present.
      return new DialogJobSearchBinding((ConstraintLayout) rootView, back, guideline3, guideline4,
          guideline5, guideline6, guideline7, guideline8, guidelineHeader, guidelineSagyouMaxEnd,
          guidelineSagyouMinStart, guidelineSagyouRangebarEnd, guidelineSagyouRangebarStart,
          guidelineSalaryMaxEnd, guidelineSalaryMinStart, guidelineSalaryRangebarEnd,
          guidelineSalaryRangebarStart, guidelineTextStart, header, jobKindArea, mainToolbarLayout,
          onlyCarfareArea, onlyUnderRecruitArea, sagyouArea, sagyouMax, sagyouMin, sagyouRange,
          salaryArea, salaryMax, salaryMin, salaryRange, submit, switchOnlyCarfareArea,
          switchOnlyUnderRecruit, textJobKindLabel, textSagyouLabel, textSalaryLabel, toggleAll,
          toggleEasyWork, toggleEventWork, toggleOfficeWork, toggleRestaurantWork, toolbar,
          txtHeader, txtRight, txtSagyouRange, txtSalaryRange, view10, view11, view12, view14,
          view15, view24, view6, view61);
    }
    // getResourceName returns a name in package:type/entry form, such as jp.co.pelvelia:id/back
    // when back is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name, rather than returning null, so callers never
    // receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
