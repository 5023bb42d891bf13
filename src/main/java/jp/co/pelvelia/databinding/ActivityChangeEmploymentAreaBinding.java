/*
 * Gives typed access to the views of the activity_change_employment_area layout: thirteen required
 * children, including plain Views such as view30, plus a nested header binding. Callers obtain an
 * instance from an inflate overload, which inflates the layout and delegates to bind, or call bind
 * directly on an existing tree. bind looks the children up by id one after another, stops at the
 * first absent one and throws with its name, and otherwise passes everything to the private
 * constructor. No state exists beyond these final references.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ActivityChangeEmploymentAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner areaSelect;

  @NonNull
  public final Button btnChangeArea;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView employmentArea;

  @NonNull
  public final TextView familyNameLabel3;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final Guideline guidelineAreaBottom;

  @NonNull
  public final Guideline guidelineAreaTop;

  @NonNull
  public final Guideline guidelineFooter;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final View jobSelectUnderline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View view30;

  /**
   * Only bind calls this, after checking each view for null, so no field of a built instance is
   * null.
   */
  private ActivityChangeEmploymentAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner areaSelect, @NonNull Button btnChangeArea,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView employmentArea,
      @NonNull TextView familyNameLabel3, @NonNull ConstraintLayout footer,
      @NonNull Guideline guidelineAreaBottom, @NonNull Guideline guidelineAreaTop,
      @NonNull Guideline guidelineFooter, @NonNull Guideline guidelineHeader,
      @NonNull ViewCommonHeaderBinding header, @NonNull View jobSelectUnderline,
      @NonNull ProgressBar progressBar, @NonNull View view30) {
    this.rootView = rootView;
    this.areaSelect = areaSelect;
    this.btnChangeArea = btnChangeArea;
    this.constraintLayout3 = constraintLayout3;
    this.employmentArea = employmentArea;
    this.familyNameLabel3 = familyNameLabel3;
    this.footer = footer;
    this.guidelineAreaBottom = guidelineAreaBottom;
    this.guidelineAreaTop = guidelineAreaTop;
    this.guidelineFooter = guidelineFooter;
    this.guidelineHeader = guidelineHeader;
    this.header = header;
    this.jobSelectUnderline = jobSelectUnderline;
    this.progressBar = progressBar;
    this.view30 = view30;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, narrower than the View required by ViewBinding, so no cast is
    // needed by callers.
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmploymentAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmploymentAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // requires. Attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.activity_change_employment_area, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmploymentAreaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.area_select;
      // Each view is searched for below rootView and is null if absent. The assignment to id just
      // before each search is what lets the exception report the failing id.
      Spinner areaSelect = ViewBindings.findChildViewById(rootView, id);
      if (areaSelect == null) {
        break missingId;
      }

      id = R.id.btnChangeArea;
      Button btnChangeArea = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeArea == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.employment_area;
      ImageView employmentArea = ViewBindings.findChildViewById(rootView, id);
      if (employmentArea == null) {
        break missingId;
      }

      id = R.id.family_name_label3;
      TextView familyNameLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (familyNameLabel3 == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.guideline_area_bottom;
      Guideline guidelineAreaBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAreaBottom == null) {
        break missingId;
      }

      id = R.id.guideline_area_top;
      Guideline guidelineAreaTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAreaTop == null) {
        break missingId;
      }

      id = R.id.guideline_footer;
      Guideline guidelineFooter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFooter == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built before the job_select_underline, progressBar and view30 lookups, so it exists even
      // if one of those fails afterwards.
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.job_select_underline;
      View jobSelectUnderline = ViewBindings.findChildViewById(rootView, id);
      if (jobSelectUnderline == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view30;
      View view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups succeeded; the cast requires a ConstraintLayout
      // root.
      return new ActivityChangeEmploymentAreaBinding((ConstraintLayout) rootView, areaSelect,
          btnChangeArea, constraintLayout3, employmentArea, familyNameLabel3, footer,
          guidelineAreaBottom, guidelineAreaTop, guidelineFooter, guidelineHeader, binding_header,
          jobSelectUnderline, progressBar, view30);
    }
    // For example, if guideline_footer is absent, id remains R.id.guideline_footer, and the
    // message ends with a name of the form package:id/guideline_footer. Later views are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
