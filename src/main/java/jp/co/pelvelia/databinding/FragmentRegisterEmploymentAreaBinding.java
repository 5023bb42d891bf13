/*
 * Gives typed, non-null access to the views of the employment area registration layout, whose root
 * is a ConstraintLayout. inflate builds the tree from R.layout.fragment_register_employment_area
 * and hands it to bind; bind can also be used on a tree built elsewhere. bind resolves eighteen
 * child views in a fixed order, wraps the included header in a ViewCommonHeaderBinding, and
 * constructs the binding only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentRegisterEmploymentAreaBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; the cast in bind means the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaError;

  @NonNull
  public final Spinner areaSelect;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView employmentArea;

  @NonNull
  public final TextView familyNameLabel2;

  /**
   * Here footer is a ConstraintLayout, not the RelativeLayout the email binding uses under the
   * same id name, so each binding class only fits its own layout.
   */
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

  /**
   * Typed as a plain View, so any view class carrying this id satisfies bind; the same holds for
   * loadingOverlay and view28.
   */
  @NonNull
  public final View jobSelectUnderline;

  @NonNull
  public final View loadingOverlay;

  @NonNull
  public final Button nextPage;

  /**
   * Despite its name this field is a ConstraintLayout container; the ProgressBar widget itself is
   * progressBarSpinner.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final ProgressBar progressBarSpinner;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final View view28;

  /**
   * Private, so only bind creates instances, and only with arguments it has already checked for
   * null.
   */
  private FragmentRegisterEmploymentAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaError, @NonNull Spinner areaSelect,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView employmentArea,
      @NonNull TextView familyNameLabel2, @NonNull ConstraintLayout footer,
      @NonNull Guideline guidelineAreaBottom, @NonNull Guideline guidelineAreaTop,
      @NonNull Guideline guidelineFooter, @NonNull Guideline guidelineHeader,
      @NonNull ViewCommonHeaderBinding header, @NonNull View jobSelectUnderline,
      @NonNull View loadingOverlay, @NonNull Button nextPage, @NonNull ConstraintLayout progressBar,
      @NonNull ProgressBar progressBarSpinner, @NonNull TextView progressTxt,
      @NonNull View view28) {
    this.rootView = rootView;
    this.areaError = areaError;
    this.areaSelect = areaSelect;
    this.constraintLayout2 = constraintLayout2;
    this.employmentArea = employmentArea;
    this.familyNameLabel2 = familyNameLabel2;
    this.footer = footer;
    this.guidelineAreaBottom = guidelineAreaBottom;
    this.guidelineAreaTop = guidelineAreaTop;
    this.guidelineFooter = guidelineFooter;
    this.guidelineHeader = guidelineHeader;
    this.header = header;
    this.jobSelectUnderline = jobSelectUnderline;
    this.loadingOverlay = loadingOverlay;
    this.nextPage = nextPage;
    this.progressBar = progressBar;
    this.progressBarSpinner = progressBarSpinner;
    this.progressTxt = progressTxt;
    this.view28 = view28;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root bind received, never a copy or a replacement.
    return rootView;
  }

  @NonNull
  public static FragmentRegisterEmploymentAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so its layout_ attributes are not resolved and the
    // result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterEmploymentAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout's root; parent
    // only lets it create matching layout parameters.
    View root = inflater.inflate(R.layout.fragment_register_employment_area, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since the view is added to it here, before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must hold all eighteen ids beneath it, and each view must match its
   * declared class or the typed assignment throws ClassCastException.
   */
  @NonNull
  public static FragmentRegisterEmploymentAreaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view being sought, which is what
      // the error after the block reports.
      id = R.id.area_error;
      TextView areaError = ViewBindings.findChildViewById(rootView, id);
      if (areaError == null) {
        break missingId;
      }

      id = R.id.area_select;
      Spinner areaSelect = ViewBindings.findChildViewById(rootView, id);
      if (areaSelect == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.employment_area;
      ImageView employmentArea = ViewBindings.findChildViewById(rootView, id);
      if (employmentArea == null) {
        break missingId;
      }

      id = R.id.family_name_label2;
      TextView familyNameLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (familyNameLabel2 == null) {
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
      // Looked up as a plain View and wrapped only once known to be non-null;
      // ViewCommonHeaderBinding.bind then checks the header's own children.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.job_select_underline;
      View jobSelectUnderline = ViewBindings.findChildViewById(rootView, id);
      if (jobSelectUnderline == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.nextPage;
      Button nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarSpinner;
      ProgressBar progressBarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSpinner == null) {
        break missingId;
      }

      id = R.id.progress_txt;
      TextView progressTxt = ViewBindings.findChildViewById(rootView, id);
      if (progressTxt == null) {
        break missingId;
      }

      id = R.id.view28;
      View view28 = ViewBindings.findChildViewById(rootView, id);
      if (view28 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root cast comes last, after all children
      // are confirmed present.
      return new FragmentRegisterEmploymentAreaBinding((ConstraintLayout) rootView, areaError,
          areaSelect, constraintLayout2, employmentArea, familyNameLabel2, footer,
          guidelineAreaBottom, guidelineAreaTop, guidelineFooter, guidelineHeader, binding_header,
          jobSelectUnderline, loadingOverlay, nextPage, progressBar, progressBarSpinner,
          progressTxt, view28);
    }
    // Example: if area_error is found but area_select is not, the block is left with id equal to
    // R.id.area_select, and the message carries that id's full resource name ending in
    // id/area_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
