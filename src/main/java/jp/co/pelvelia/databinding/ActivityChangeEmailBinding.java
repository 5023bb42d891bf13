/*
 * Wraps the activity_change_email layout in one object that holds a typed reference to each of its
 * eighteen required child views, plus a nested header binding. Either inflate overload builds the
 * view tree and passes its root to bind. bind finds every child by id, wraps the header view in a
 * ViewCommonHeaderBinding, and calls the private constructor only once all lookups have succeeded.
 * A missing child ends binding with a NullPointerException that names its id, so an instance never
 * holds a null field. The references are fixed at construction, and the class keeps no other
 * state.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import jp.co.pelvelia.R;

public final class ActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentBody;

  @NonNull
  public final TextView emaiLabel;

  @NonNull
  public final EditText emailConfirmEdit;

  @NonNull
  public final TextInputLayout emailConfirmEditArea;

  @NonNull
  public final TextView emailConfirmLabel;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final TextInputLayout emailEditArea;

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
  public final ConstraintLayout registerBackground;

  @NonNull
  public final ConstraintLayout registerContent;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Space spacerConfirm;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so bind is the only way to create an instance; by the time it runs, bind has already
   * checked every argument for null.
   */
  private ActivityChangeEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentBody, @NonNull TextView emaiLabel,
      @NonNull EditText emailConfirmEdit, @NonNull TextInputLayout emailConfirmEditArea,
      @NonNull TextView emailConfirmLabel, @NonNull EditText emailEdit,
      @NonNull TextInputLayout emailEditArea, @NonNull Guideline guidelineBtnEnd,
      @NonNull Guideline guidelineBtnStart, @NonNull Guideline guidelineHeader,
      @NonNull ViewCommonHeaderBinding header, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout registerBackground, @NonNull ConstraintLayout registerContent,
      @NonNull Space spacer, @NonNull Space spacerConfirm, @NonNull Button submit,
      @NonNull TextView textDescription, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.contentBody = contentBody;
    this.emaiLabel = emaiLabel;
    this.emailConfirmEdit = emailConfirmEdit;
    this.emailConfirmEditArea = emailConfirmEditArea;
    this.emailConfirmLabel = emailConfirmLabel;
    this.emailEdit = emailEdit;
    this.emailEditArea = emailEditArea;
    this.guidelineBtnEnd = guidelineBtnEnd;
    this.guidelineBtnStart = guidelineBtnStart;
    this.guidelineHeader = guidelineHeader;
    this.header = header;
    this.progressBar = progressBar;
    this.registerBackground = registerBackground;
    this.registerContent = registerContent;
    this.spacer = spacer;
    this.spacerConfirm = spacerConfirm;
    this.submit = submit;
    this.textDescription = textDescription;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container;
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for its layout params, but attaching is always false here. With
    // attaching on, LayoutInflater would return the parent rather than the layout's root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.content_body;
      // findChildViewById searches below rootView and returns null when no view has the id. id is
      // assigned before each lookup, so after a break it still holds the id that failed.
      ConstraintLayout contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.emai_label;
      TextView emaiLabel = ViewBindings.findChildViewById(rootView, id);
      if (emaiLabel == null) {
        break missingId;
      }

      id = R.id.email_confirm_edit;
      EditText emailConfirmEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailConfirmEdit == null) {
        break missingId;
      }

      id = R.id.email_confirm_edit_area;
      TextInputLayout emailConfirmEditArea = ViewBindings.findChildViewById(rootView, id);
      if (emailConfirmEditArea == null) {
        break missingId;
      }

      id = R.id.email_confirm_label;
      TextView emailConfirmLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailConfirmLabel == null) {
        break missingId;
      }

      id = R.id.email_edit;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.email_edit_area;
      TextInputLayout emailEditArea = ViewBindings.findChildViewById(rootView, id);
      if (emailEditArea == null) {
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
      // The header is looked up as a plain View and then wrapped. Wrapping happens before the
      // later lookups, so the nested binding is built even when a view found later turns out to be
      // missing.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.register_background;
      ConstraintLayout registerBackground = ViewBindings.findChildViewById(rootView, id);
      if (registerBackground == null) {
        break missingId;
      }

      id = R.id.register_content;
      ConstraintLayout registerContent = ViewBindings.findChildViewById(rootView, id);
      if (registerContent == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.spacer_confirm;
      Space spacerConfirm = ViewBindings.findChildViewById(rootView, id);
      if (spacerConfirm == null) {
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

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups have succeeded. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ActivityChangeEmailBinding((ConstraintLayout) rootView, contentBody, emaiLabel,
          emailConfirmEdit, emailConfirmEditArea, emailConfirmLabel, emailEdit, emailEditArea,
          guidelineBtnEnd, guidelineBtnStart, guidelineHeader, binding_header, progressBar,
          registerBackground, registerContent, spacer, spacerConfirm, submit, textDescription,
          textView3);
    }
    // Reached only through a break. For example, if email_edit is absent, id still equals
    // R.id.email_edit, getResourceName returns a name of the form package:id/email_edit, and the
    // message ends with that name. When several views are missing, only the first in lookup order
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
