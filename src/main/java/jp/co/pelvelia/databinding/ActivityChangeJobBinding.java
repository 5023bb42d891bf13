/*
 * Exposes the activity_change_job layout through typed references to nine required child views and
 * a nested header binding. Inflation by either overload ends in bind, which resolves each child by
 * id in order and builds the instance only when none is missing. Otherwise it throws a
 * NullPointerException naming the first absent id. The references are final and set once.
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

public final class ActivityChangeJobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final TextView jobLabel;

  @NonNull
  public final Spinner jobSelect;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Space spacer1;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final View view7;

  /**
   * Private; bind is its only caller and has already checked every argument for null.
   */
  private ActivityChangeJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout footer, @NonNull Guideline guidelineHeader,
      @NonNull ViewCommonHeaderBinding header, @NonNull TextView jobLabel,
      @NonNull Spinner jobSelect, @NonNull ProgressBar progressBar, @NonNull Space spacer1,
      @NonNull Button submit, @NonNull TextView textDescription, @NonNull View view7) {
    this.rootView = rootView;
    this.footer = footer;
    this.guidelineHeader = guidelineHeader;
    this.header = header;
    this.jobLabel = jobLabel;
    this.jobSelect = jobSelect;
    this.progressBar = progressBar;
    this.spacer1 = spacer1;
    this.submit = submit;
    this.textDescription = textDescription;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeJobBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false so that the layout's root, not the parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.activity_change_job, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeJobBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.footer;
      // id is set before each search so that a break leaves the failing id in place for the
      // message.
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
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
      // The header is the third lookup and is wrapped at once, before jobLabel and the other later
      // views are checked.
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.job_label;
      TextView jobLabel = ViewBindings.findChildViewById(rootView, id);
      if (jobLabel == null) {
        break missingId;
      }

      id = R.id.job_select;
      Spinner jobSelect = ViewBindings.findChildViewById(rootView, id);
      if (jobSelect == null) {
        break missingId;
      }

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

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Reached after all ten lookups; the cast needs a ConstraintLayout root.
      return new ActivityChangeJobBinding((ConstraintLayout) rootView, footer, guidelineHeader,
          binding_header, jobLabel, jobSelect, progressBar, spacer1, submit, textDescription,
          view7);
    }
    // For example, if job_select is missing, id stays R.id.job_select, and the message ends with a
    // name of the form package:id/job_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
