/*
 * Gives typed, non-null access to the views of the password registration layout, whose root is a
 * ConstraintLayout. inflate creates the tree from R.layout.fragment_register_password and
 * delegates to bind, which can also bind a tree inflated elsewhere. bind locates nineteen child
 * views in a fixed order and turns the included header into a ViewCommonHeaderBinding. It then
 * builds the instance through the private constructor. If any view is absent it stops at the first
 * one and throws a NullPointerException carrying that id's resource name.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import jp.co.pelvelia.R;

public final class FragmentRegisterPasswordBinding implements ViewBinding {
  /**
   * Private root, exposed only via getRoot; bind casts the incoming view to ConstraintLayout to
   * fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caution;

  @NonNull
  public final TextView cautionDot;

  @NonNull
  public final ConstraintLayout contentBody;

  @NonNull
  public final ImageView contentImg;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * Holds the included header as its own binding, so its inner views are reached through this
   * object rather than by id.
   */
  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final Button nextPage;

  @NonNull
  public final EditText passwordConfirmEdit;

  @NonNull
  public final TextInputLayout passwordConfirmEditLayout;

  @NonNull
  public final TextView passwordConfirmLabel;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextInputLayout passwordEditLayout;

  @NonNull
  public final TextView passwordLabel;

  /**
   * Declared as CheckBox, so the view under password_toggle must be a CheckBox or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final CheckBox passwordToggle;

  /**
   * Here progressBar is the ProgressBar widget itself, unlike the employment area binding, where
   * the same id name is a ConstraintLayout.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final ScrollView scrollViewBody;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Space spacerConfirm;

  /**
   * Private, so the only route to an instance is bind, which supplies views already proven
   * non-null.
   */
  private FragmentRegisterPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caution, @NonNull TextView cautionDot,
      @NonNull ConstraintLayout contentBody, @NonNull ImageView contentImg,
      @NonNull ConstraintLayout footer, @NonNull ViewCommonHeaderBinding header,
      @NonNull Button nextPage, @NonNull EditText passwordConfirmEdit,
      @NonNull TextInputLayout passwordConfirmEditLayout,
      @NonNull TextView passwordConfirmLabel, @NonNull EditText passwordEdit,
      @NonNull TextInputLayout passwordEditLayout, @NonNull TextView passwordLabel,
      @NonNull CheckBox passwordToggle, @NonNull ProgressBar progressBar,
      @NonNull TextView progressTxt, @NonNull ScrollView scrollViewBody, @NonNull Space spacer,
      @NonNull Space spacerConfirm) {
    this.rootView = rootView;
    this.caution = caution;
    this.cautionDot = cautionDot;
    this.contentBody = contentBody;
    this.contentImg = contentImg;
    this.footer = footer;
    this.header = header;
    this.nextPage = nextPage;
    this.passwordConfirmEdit = passwordConfirmEdit;
    this.passwordConfirmEditLayout = passwordConfirmEditLayout;
    this.passwordConfirmLabel = passwordConfirmLabel;
    this.passwordEdit = passwordEdit;
    this.passwordEditLayout = passwordEditLayout;
    this.passwordLabel = passwordLabel;
    this.passwordToggle = passwordToggle;
    this.progressBar = progressBar;
    this.progressTxt = progressTxt;
    this.scrollViewBody = scrollViewBody;
    this.spacer = spacer;
    this.spacerConfirm = spacerConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the root object that bind was given; it is never reassigned.
    return rootView;
  }

  @NonNull
  public static FragmentRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container, so the root's layout_ attributes are ignored rather
    // than resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the returned view is the layout root that bind
    // expects; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_register_password, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the root is added before bind
      // validates it, so it stays attached if binding throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is this layout's ConstraintLayout; all nineteen ids must be
   * present beneath it with matching view classes.
   */
  @NonNull
  public static FragmentRegisterPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is written before every lookup so that, after a break, it names the view that was not
      // found.
      id = R.id.caution;
      TextView caution = ViewBindings.findChildViewById(rootView, id);
      if (caution == null) {
        break missingId;
      }

      id = R.id.caution_dot;
      TextView cautionDot = ViewBindings.findChildViewById(rootView, id);
      if (cautionDot == null) {
        break missingId;
      }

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

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is null-checked as a plain View before being wrapped, so
      // ViewCommonHeaderBinding.bind never receives null and runs its own checks on the header's
      // contents.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.nextPage;
      Button nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      id = R.id.password_confirm_edit;
      EditText passwordConfirmEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmEdit == null) {
        break missingId;
      }

      id = R.id.password_confirm_edit_layout;
      TextInputLayout passwordConfirmEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmEditLayout == null) {
        break missingId;
      }

      id = R.id.password_confirm_label;
      TextView passwordConfirmLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmLabel == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.password_edit_layout;
      TextInputLayout passwordEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditLayout == null) {
        break missingId;
      }

      id = R.id.password_label;
      TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.password_toggle;
      CheckBox passwordToggle = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggle == null) {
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

      id = R.id.scroll_view_body;
      ScrollView scrollViewBody = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewBody == null) {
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

      // Reached only when all nineteen lookups succeeded; the root is cast only now, after all
      // children are confirmed.
      return new FragmentRegisterPasswordBinding((ConstraintLayout) rootView, caution, cautionDot,
          contentBody, contentImg, footer, binding_header, nextPage, passwordConfirmEdit,
          passwordConfirmEditLayout, passwordConfirmLabel, passwordEdit, passwordEditLayout,
          passwordLabel, passwordToggle, progressBar, progressTxt, scrollViewBody, spacer,
          spacerConfirm);
    }
    // Example: if the search gets past password_edit but password_edit_layout is missing, id is
    // R.id.password_edit_layout, and the thrown message ends with its resource name, ending
    // id/password_edit_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
