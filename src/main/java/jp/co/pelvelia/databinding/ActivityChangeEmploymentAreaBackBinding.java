/*
 * Binds the activity_change_employment_area_back layout to an object with typed references to its
 * eleven required child views and a nested header binding. The two inflate overloads create the
 * tree, and bind resolves each child by id in a fixed order. The private constructor runs only
 * after every lookup has succeeded; otherwise bind throws a NullPointerException naming the first
 * absent id. The fields never change after construction.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ActivityChangeEmploymentAreaBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView employmentAreaLabel;

  @NonNull
  public final Spinner employmentAreaSelect;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final Guideline guidelineBtnEnd;

  @NonNull
  public final Guideline guidelineBtnStart;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Space spacer1;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final View view25;

  /**
   * Reachable only from bind, so each field is non-null whenever an instance exists.
   */
  private ActivityChangeEmploymentAreaBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView employmentAreaLabel, @NonNull Spinner employmentAreaSelect,
      @NonNull ConstraintLayout footer, @NonNull Guideline guidelineBtnEnd,
      @NonNull Guideline guidelineBtnStart, @NonNull Guideline guidelineHeader,
      @NonNull ViewCommonHeaderBinding header, @NonNull ProgressBar progressBar,
      @NonNull Space spacer1, @NonNull Button submit, @NonNull TextView textDescription,
      @NonNull View view25) {
    this.rootView = rootView;
    this.employmentAreaLabel = employmentAreaLabel;
    this.employmentAreaSelect = employmentAreaSelect;
    this.footer = footer;
    this.guidelineBtnEnd = guidelineBtnEnd;
    this.guidelineBtnStart = guidelineBtnStart;
    this.guidelineHeader = guidelineHeader;
    this.header = header;
    this.progressBar = progressBar;
    this.spacer1 = spacer1;
    this.submit = submit;
    this.textDescription = textDescription;
    this.view25 = view25;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmploymentAreaBackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmploymentAreaBackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's root as the return value. The parent,
    // if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_change_employment_area_back, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass both
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmploymentAreaBackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.employment_area_label;
      // Lookups stop at the first null. id keeps the value that failed, and the code after the
      // block reads it.
      TextView employmentAreaLabel = ViewBindings.findChildViewById(rootView, id);
      if (employmentAreaLabel == null) {
        break missingId;
      }

      id = R.id.employment_area_select;
      Spinner employmentAreaSelect = ViewBindings.findChildViewById(rootView, id);
      if (employmentAreaSelect == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.guideline_btn_end;
      Guideline guidelineBtnEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBtnEnd == null) {
        break missingId;
      }

      id = R.id.guideline_btn_start;
      Guideline guidelineBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBtnStart == null) {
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
      // Created as soon as the header is found, before the spacer1, submit and other later lookups
      // run.
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spacer1;
      Space spacer1 = ViewBindings.findChildViewById(rootView, id);
      if (spacer1 == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.view25;
      View view25 = ViewBindings.findChildViewById(rootView, id);
      if (view25 == null) {
        break missingId;
      }

      // All twelve lookups succeeded; rootView must be a ConstraintLayout for this cast.
      return new ActivityChangeEmploymentAreaBackBinding((ConstraintLayout) rootView,
          employmentAreaLabel, employmentAreaSelect, footer, guidelineBtnEnd, guidelineBtnStart,
          guidelineHeader, binding_header, progressBar, spacer1, submit, textDescription, view25);
    }
    // For example, a layout lacking view25 leaves id at R.id.view25, and the exception text ends
    // with its resource name, of the form package:id/view25.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
