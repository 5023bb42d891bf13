/*
 * Gathers the views of the fragment_register_sms_authentication layout, which holds input areas
 * for a phone number and an auth code along with progress, timer and error text, into one object
 * with a typed field per view. inflate builds the view tree and hands its root to bind. bind
 * resolves twenty-three required ids one after another, turns the header view into a nested
 * ViewCommonHeaderBinding, and constructs the binding only after every lookup succeeds. A missing
 * view stops the process with a NullPointerException that names its id, so callers never receive a
 * partly filled binding.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import jp.co.pelvelia.R;

/**
 * The constructor is private, so bind is the only way an instance is made and every public field
 * is non-null once one exists.
 */
public final class FragmentRegisterSmsAuthenticationBinding implements ViewBinding {
  /**
   * Kept apart from the public fields and returned by getRoot; it is the same view object bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authCodeErrorTextView;

  @NonNull
  public final TextView codeDescription;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextInputLayout codeEditArea;

  @NonNull
  public final ConstraintLayout codeInputContainer;

  @NonNull
  public final ConstraintLayout contentBody;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * A binding object, not a View: bind wraps the view found under the header id, so header
   * contents are accessed through this object's own fields.
   */
  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final ImageView help;

  @NonNull
  public final ConstraintLayout phoneInputContainer;

  @NonNull
  public final EditText phoneNumberEdit;

  @NonNull
  public final TextInputLayout phoneNumberEditArea;

  @NonNull
  public final TextView phoneNumberErrorTextView;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final ConstraintLayout phoneOrCodeContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final ConstraintLayout registerBackground;

  @NonNull
  public final TextView resendTimerText;

  @NonNull
  public final ScrollView scrollViewBody;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final ConstraintLayout textDescriptionContainer;

  /**
   * Receives the lookups already checked by bind; the argument order has to match the call in
   * bind, since several parameters share a type and a swap would still compile.
   */
  private FragmentRegisterSmsAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authCodeErrorTextView, @NonNull TextView codeDescription,
      @NonNull EditText codeEdit, @NonNull TextInputLayout codeEditArea,
      @NonNull ConstraintLayout codeInputContainer, @NonNull ConstraintLayout contentBody,
      @NonNull ConstraintLayout footer, @NonNull ViewCommonHeaderBinding header,
      @NonNull ImageView help, @NonNull ConstraintLayout phoneInputContainer,
      @NonNull EditText phoneNumberEdit, @NonNull TextInputLayout phoneNumberEditArea,
      @NonNull TextView phoneNumberErrorTextView, @NonNull TextView phoneNumberLabel,
      @NonNull ConstraintLayout phoneOrCodeContainer, @NonNull ProgressBar progressBar,
      @NonNull TextView progressTxt, @NonNull ConstraintLayout registerBackground,
      @NonNull TextView resendTimerText, @NonNull ScrollView scrollViewBody, @NonNull Button submit,
      @NonNull TextView textDescription, @NonNull ConstraintLayout textDescriptionContainer) {
    this.rootView = rootView;
    this.authCodeErrorTextView = authCodeErrorTextView;
    this.codeDescription = codeDescription;
    this.codeEdit = codeEdit;
    this.codeEditArea = codeEditArea;
    this.codeInputContainer = codeInputContainer;
    this.contentBody = contentBody;
    this.footer = footer;
    this.header = header;
    this.help = help;
    this.phoneInputContainer = phoneInputContainer;
    this.phoneNumberEdit = phoneNumberEdit;
    this.phoneNumberEditArea = phoneNumberEditArea;
    this.phoneNumberErrorTextView = phoneNumberErrorTextView;
    this.phoneNumberLabel = phoneNumberLabel;
    this.phoneOrCodeContainer = phoneOrCodeContainer;
    this.progressBar = progressBar;
    this.progressTxt = progressTxt;
    this.registerBackground = registerBackground;
    this.resendTimerText = resendTimerText;
    this.scrollViewBody = scrollViewBody;
    this.submit = submit;
    this.textDescription = textDescription;
    this.textDescriptionContainer = textDescriptionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given, so calling code that needs the whole screen, such as a
    // fragment returning its content view, uses this rather than any field.
    return rootView;
  }

  @NonNull
  public static FragmentRegisterSmsAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterSmsAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, because with true the inflater returns parent and
    // bind would search that instead of the layout root; parent is still passed so the root's
    // layout parameters are built for it.
    View root = inflater.inflate(R.layout.fragment_register_sms_authentication, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a bind failure can leave the view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterSmsAuthenticationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the view that was missing.
    int id;
    // Each null result breaks out of this labeled block straight to the throw below, so the
    // constructor is reached only when all twenty-three lookups succeed.
    missingId: {
      // Field names follow the ids with snake_case turned into camelCase, so code_edit becomes
      // codeEdit, while ids already in camelCase such as this one keep their spelling.
      id = R.id.authCodeErrorTextView;
      // findChildViewById searches only the root's descendants and returns null if none matches;
      // its generic result is cast on assignment, so a TextView id bound to a different widget
      // type throws ClassCastException.
      TextView authCodeErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (authCodeErrorTextView == null) {
        break missingId;
      }

      id = R.id.code_description;
      TextView codeDescription = ViewBindings.findChildViewById(rootView, id);
      if (codeDescription == null) {
        break missingId;
      }

      id = R.id.code_edit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.code_edit_area;
      TextInputLayout codeEditArea = ViewBindings.findChildViewById(rootView, id);
      if (codeEditArea == null) {
        break missingId;
      }

      id = R.id.code_input_container;
      ConstraintLayout codeInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeInputContainer == null) {
        break missingId;
      }

      id = R.id.content_body;
      ConstraintLayout contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View and bound separately below, so the inner header views are
      // checked by ViewCommonHeaderBinding.bind rather than here.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.phone_input_container;
      ConstraintLayout phoneInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputContainer == null) {
        break missingId;
      }

      id = R.id.phone_number_edit;
      EditText phoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.phone_number_edit_area;
      TextInputLayout phoneNumberEditArea = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditArea == null) {
        break missingId;
      }

      id = R.id.phoneNumberErrorTextView;
      TextView phoneNumberErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberErrorTextView == null) {
        break missingId;
      }

      id = R.id.phone_number_label;
      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.phone_or_code_container;
      ConstraintLayout phoneOrCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneOrCodeContainer == null) {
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

      id = R.id.register_background;
      ConstraintLayout registerBackground = ViewBindings.findChildViewById(rootView, id);
      if (registerBackground == null) {
        break missingId;
      }

      id = R.id.resend_timer_text;
      TextView resendTimerText = ViewBindings.findChildViewById(rootView, id);
      if (resendTimerText == null) {
        break missingId;
      }

      id = R.id.scroll_view_body;
      ScrollView scrollViewBody = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewBody == null) {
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

      id = R.id.text_description_container;
      ConstraintLayout textDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionContainer == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a ConstraintLayout; any other root type
      // throws ClassCastException after all lookups have passed.
      return new FragmentRegisterSmsAuthenticationBinding((ConstraintLayout) rootView,
          authCodeErrorTextView, codeDescription, codeEdit, codeEditArea, codeInputContainer,
          contentBody, footer, binding_header, help, phoneInputContainer, phoneNumberEdit,
          phoneNumberEditArea, phoneNumberErrorTextView, phoneNumberLabel, phoneOrCodeContainer,
          progressBar, progressTxt, registerBackground, resendTimerText, scrollViewBody, submit,
          textDescription, textDescriptionContainer);
    }
    // getResourceName maps the int id to a package:type/entry name; for example, a missing submit
    // button yields a message ending in id/submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
