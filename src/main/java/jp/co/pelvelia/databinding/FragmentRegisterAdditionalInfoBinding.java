/*
 * Gives typed access to a ConstraintLayout screen with two Spinner pickers, each paired with a
 * label TextView, an error TextView and an underline View. The screen also holds progress views, a
 * ScrollView, a footer with a Button, spacers, a Guideline and an embedded header. inflate expands
 * R.layout.fragment_register_additional_info and passes the tree to bind. bind resolves twenty ids
 * in a fixed order and either returns a fully populated binding or throws, naming the first id it
 * could not find. The header is kept as its own ViewCommonHeaderBinding rather than a bare View,
 * so its inner views are reached through that object.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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

public final class FragmentRegisterAdditionalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentBody;

  @NonNull
  public final ImageView contentImg;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView engageReasonError;

  @NonNull
  public final TextView engageReasonLabel;

  @NonNull
  public final Spinner engageReasonSelect;

  @NonNull
  public final View engageReasonSelectUnderline;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final Guideline guidelineHeader;

  /**
   * Holds a nested binding for the included header layout, not the View itself; bind builds it
   * from the view found under R.id.header.
   */
  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final TextView jobError;

  @NonNull
  public final TextView jobLabel;

  @NonNull
  public final Spinner jobSelect;

  @NonNull
  public final View jobSelectUnderline;

  @NonNull
  public final Button nextPage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Space spacer1;

  @NonNull
  public final Space spacer3;

  /**
   * Private, so bind is the sole way to create one; it only stores the root and the twenty
   * references and performs no checks of its own.
   */
  private FragmentRegisterAdditionalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentBody, @NonNull ImageView contentImg,
      @NonNull TextView description, @NonNull TextView engageReasonError,
      @NonNull TextView engageReasonLabel, @NonNull Spinner engageReasonSelect,
      @NonNull View engageReasonSelectUnderline, @NonNull RelativeLayout footer,
      @NonNull Guideline guidelineHeader, @NonNull ViewCommonHeaderBinding header,
      @NonNull TextView jobError, @NonNull TextView jobLabel, @NonNull Spinner jobSelect,
      @NonNull View jobSelectUnderline, @NonNull Button nextPage, @NonNull ProgressBar progressBar,
      @NonNull TextView progressTxt, @NonNull ScrollView scroll, @NonNull Space spacer1,
      @NonNull Space spacer3) {
    this.rootView = rootView;
    this.contentBody = contentBody;
    this.contentImg = contentImg;
    this.description = description;
    this.engageReasonError = engageReasonError;
    this.engageReasonLabel = engageReasonLabel;
    this.engageReasonSelect = engageReasonSelect;
    this.engageReasonSelectUnderline = engageReasonSelectUnderline;
    this.footer = footer;
    this.guidelineHeader = guidelineHeader;
    this.header = header;
    this.jobError = jobError;
    this.jobLabel = jobLabel;
    this.jobSelect = jobSelect;
    this.jobSelectUnderline = jobSelectUnderline;
    this.nextPage = nextPage;
    this.progressBar = progressBar;
    this.progressTxt = progressTxt;
    this.scroll = scroll;
    this.spacer1 = spacer1;
    this.spacer3 = spacer3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params from a container, and the caller
    // must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout root comes back instead of parent; parent
    // still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_register_additional_info, parent, false);
    // Manual attachment keeps the returned binding on the layout root; when attachToParent is
    // true, parent must not be null or addView fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterAdditionalInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Twenty lookups run in the order below and stop at the first null. id is written before each
    // lookup, so after a break it names the missing view. For example, with footer and scroll both
    // absent, the footer check breaks first and the message names footer.
    missingId: {
      id = R.id.content_body;
      ConstraintLayout contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.content_img;
      ImageView contentImg = ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.engage_reason_error;
      TextView engageReasonError = ViewBindings.findChildViewById(rootView, id);
      if (engageReasonError == null) {
        break missingId;
      }

      id = R.id.engage_reason_label;
      TextView engageReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (engageReasonLabel == null) {
        break missingId;
      }

      id = R.id.engage_reason_select;
      Spinner engageReasonSelect = ViewBindings.findChildViewById(rootView, id);
      if (engageReasonSelect == null) {
        break missingId;
      }

      id = R.id.engage_reason_select_underline;
      View engageReasonSelectUnderline = ViewBindings.findChildViewById(rootView, id);
      if (engageReasonSelectUnderline == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View because the nested binding needs the included layout's root;
      // wrapping happens only after the null check passes.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // If this nested bind throws, its exception propagates unchanged and skips the missing-id
      // message below; later lookups then never run.
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.job_error;
      TextView jobError = ViewBindings.findChildViewById(rootView, id);
      if (jobError == null) {
        break missingId;
      }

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

      id = R.id.job_select_underline;
      View jobSelectUnderline = ViewBindings.findChildViewById(rootView, id);
      if (jobSelectUnderline == null) {
        break missingId;
      }

      id = R.id.nextPage;
      Button nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_txt;
      TextView progressTxt = ViewBindings.findChildViewById(rootView, id);
      if (progressTxt == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spacer1;
      Space spacer1 = ViewBindings.findChildViewById(rootView, id);
      if (spacer1 == null) {
        break missingId;
      }

      id = R.id.spacer3;
      Space spacer3 = ViewBindings.findChildViewById(rootView, id);
      if (spacer3 == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast throws ClassCastException when the
      // root handed to bind is not a ConstraintLayout.
      return new FragmentRegisterAdditionalInfoBinding((ConstraintLayout) rootView, contentBody,
          contentImg, description, engageReasonError, engageReasonLabel, engageReasonSelect,
          engageReasonSelectUnderline, footer, guidelineHeader, binding_header, jobError, jobLabel,
          jobSelect, jobSelectUnderline, nextPage, progressBar, progressTxt, scroll, spacer1,
          spacer3);
    }
    // getResourceName resolves the numeric id to its full package:type/entry name; the failure is
    // an unchecked NullPointerException, so callers are not forced to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
