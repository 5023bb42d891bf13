/*
 * Wraps the activity_change_profile layout so callers reach its button, phone number field and
 * label, progress bar, guidelines, containers and header through typed fields instead of repeated
 * lookups. Callers start with one of the inflate methods, or with bind on a view that is already
 * inflated; inflate always ends in bind. bind resolves every view in a fixed order and hands them
 * to the private constructor. The resulting object only holds references and keeps no other state.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import jp.co.pelvelia.R;

/**
 * Instances come only from bind, since the constructor is private, so every final field is
 * non-null once an object exists.
 */
public final class ActivityChangeProfileBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout; that type holds only because bind casts the
   * root it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final ConstraintLayout contentBody;

  @NonNull
  public final Guideline guidelineBtnEnd;

  @NonNull
  public final Guideline guidelineBtnStart;

  @NonNull
  public final Guideline guidelineHeader;

  /**
   * Held as a nested binding rather than a view; bind builds it from the included header view.
   */
  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final EditText phoneNumberEdit;

  @NonNull
  public final TextInputLayout phoneNumberEditLayout;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout registerBackground;

  @NonNull
  public final ConstraintLayout registerContent;

  @NonNull
  public final TextView textDescription;

  /**
   * Stores the arguments as given with no checks of its own; bind has already rejected any null
   * lookup.
   */
  private ActivityChangeProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChange, @NonNull ConstraintLayout contentBody,
      @NonNull Guideline guidelineBtnEnd, @NonNull Guideline guidelineBtnStart,
      @NonNull Guideline guidelineHeader, @NonNull ViewCommonHeaderBinding header,
      @NonNull EditText phoneNumberEdit, @NonNull TextInputLayout phoneNumberEditLayout,
      @NonNull TextView phoneNumberLabel, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout registerBackground, @NonNull ConstraintLayout registerContent,
      @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.contentBody = contentBody;
    this.guidelineBtnEnd = guidelineBtnEnd;
    this.guidelineBtnStart = guidelineBtnStart;
    this.guidelineHeader = guidelineHeader;
    this.header = header;
    this.phoneNumberEdit = phoneNumberEdit;
    this.phoneNumberEditLayout = phoneNumberEditLayout;
    this.phoneNumberLabel = phoneNumberLabel;
    this.progressBar = progressBar;
    this.registerBackground = registerBackground;
    this.registerContent = registerContent;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind gets the right view; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_change_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // id is set before each lookup, so after a break it names the first missing view and later
    // views are never searched. Lookups run in alphabetical order of id name. Example: if
    // btn_change is found but content_body is not, id holds R.id.content_body.
    missingId: {
      id = R.id.btn_change;
      // findChildViewById searches below rootView, so rootView's own id is not among those
      // matched.
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.content_body;
      ConstraintLayout contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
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
      // The nested bind runs before the remaining lookups, so any error it raises comes ahead of a
      // later missing id here.
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.phone_number_edit;
      EditText phoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.phone_number_edit_layout;
      TextInputLayout phoneNumberEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_label;
      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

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

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here,
      // after all children were already found.
      return new ActivityChangeProfileBinding((ConstraintLayout) rootView, btnChange, contentBody,
          guidelineBtnEnd, guidelineBtnStart, guidelineHeader, binding_header, phoneNumberEdit,
          phoneNumberEditLayout, phoneNumberLabel, progressBar, registerBackground,
          registerContent, textDescription);
    }
    // getResourceName returns the full name, so the message reads like "Missing required view with
    // ID: jp.co.pelvelia:id/btn_change".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind declare no throws clause and callers are not
    // forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
