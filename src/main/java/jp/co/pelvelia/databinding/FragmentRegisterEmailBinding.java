/*
 * Gives typed, non-null access to every view of the email registration layout, so a fragment never
 * has to look views up by id itself. An instance comes from inflate, which builds the tree from
 * R.layout.fragment_register_email and passes it to bind, or from bind on a tree that already
 * exists. bind looks up twenty-one child views in a fixed order and wraps the included header in
 * its own ViewCommonHeaderBinding. Only then does it call the private constructor, so each public
 * field is set exactly once. A missing view aborts binding with a NullPointerException naming the
 * id of that view.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import jp.co.pelvelia.R;

public final class FragmentRegisterEmailBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; it is typed RelativeLayout because
   * bind casts the view it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentBody;

  @NonNull
  public final ImageView contentImg;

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
  public final TextView emailEditErrorLabel;

  @NonNull
  public final RelativeLayout footer;

  /**
   * A nested binding rather than a raw view, so the children of the included header are reached
   * through this object's own fields.
   */
  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final Button nextPage;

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

  @NonNull
  public final TextView txtCaution1;

  @NonNull
  public final TextView txtCaution1Dot;

  @NonNull
  public final TextView txtCaution2;

  @NonNull
  public final TextView txtCaution2Dot;

  /**
   * Private, so bind is the only path to an instance, and it passes in only views it has already
   * checked for null.
   */
  private FragmentRegisterEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentBody, @NonNull ImageView contentImg,
      @NonNull TextView emaiLabel, @NonNull EditText emailConfirmEdit,
      @NonNull TextInputLayout emailConfirmEditArea, @NonNull TextView emailConfirmLabel,
      @NonNull EditText emailEdit, @NonNull TextInputLayout emailEditArea,
      @NonNull TextView emailEditErrorLabel, @NonNull RelativeLayout footer,
      @NonNull ViewCommonHeaderBinding header, @NonNull Button nextPage,
      @NonNull ProgressBar progressBar, @NonNull TextView progressTxt,
      @NonNull ScrollView scrollViewBody, @NonNull Space spacer, @NonNull Space spacerConfirm,
      @NonNull TextView txtCaution1, @NonNull TextView txtCaution1Dot,
      @NonNull TextView txtCaution2, @NonNull TextView txtCaution2Dot) {
    this.rootView = rootView;
    this.contentBody = contentBody;
    this.contentImg = contentImg;
    this.emaiLabel = emaiLabel;
    this.emailConfirmEdit = emailConfirmEdit;
    this.emailConfirmEditArea = emailConfirmEditArea;
    this.emailConfirmLabel = emailConfirmLabel;
    this.emailEdit = emailEdit;
    this.emailEditArea = emailEditArea;
    this.emailEditErrorLabel = emailEditErrorLabel;
    this.footer = footer;
    this.header = header;
    this.nextPage = nextPage;
    this.progressBar = progressBar;
    this.progressTxt = progressTxt;
    this.scrollViewBody = scrollViewBody;
    this.spacer = spacer;
    this.spacerConfirm = spacerConfirm;
    this.txtCaution1 = txtCaution1;
    this.txtCaution1Dot = txtCaution1Dot;
    this.txtCaution2 = txtCaution2;
    this.txtCaution2Dot = txtCaution2Dot;
  }

  /**
   * Returns the same object bind received as rootView; the binding never replaces it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the returned tree is detached.
   */
  @NonNull
  public static FragmentRegisterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent is passed only so it can build layout parameters
    // for the root, and the returned view is always the layout's own root, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_register_email, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since this call dereferences it.
      parent.addView(root);
    }
    // Attaching happens before binding, so if bind throws the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of this layout, and every id below must exist
   * somewhere beneath it. A view found under an id but of another class fails with
   * ClassCastException at its typed assignment.
   */
  @NonNull
  public static FragmentRegisterEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is written before each lookup, so when a lookup returns null it still holds that view's
      // id for the message after the block.
      id = R.id.content_body;
      RelativeLayout contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.content_img;
      ImageView contentImg = ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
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

      id = R.id.email_edit_error_label;
      TextView emailEditErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailEditErrorLabel == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is fetched as a plain View and wrapped only after the null check, so
      // ViewCommonHeaderBinding.bind never gets null and applies its own checks to the header's
      // children.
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

      id = R.id.txt_caution_1;
      TextView txtCaution1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCaution1 == null) {
        break missingId;
      }

      id = R.id.txt_caution_1_dot;
      TextView txtCaution1Dot = ViewBindings.findChildViewById(rootView, id);
      if (txtCaution1Dot == null) {
        break missingId;
      }

      id = R.id.txt_caution_2;
      TextView txtCaution2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCaution2 == null) {
        break missingId;
      }

      id = R.id.txt_caution_2_dot;
      TextView txtCaution2Dot = ViewBindings.findChildViewById(rootView, id);
      if (txtCaution2Dot == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the root is cast last, so a missing
      // child is reported before a wrong root type would be.
      return new FragmentRegisterEmailBinding((RelativeLayout) rootView, contentBody, contentImg,
          emaiLabel, emailConfirmEdit, emailConfirmEditArea, emailConfirmLabel, emailEdit,
          emailEditArea, emailEditErrorLabel, footer, binding_header, nextPage, progressBar,
          progressTxt, scrollViewBody, spacer, spacerConfirm, txtCaution1, txtCaution1Dot,
          txtCaution2, txtCaution2Dot);
    }
    // Example: if every view up to email_edit_area is found but email_edit_error_label is not, id
    // holds R.id.email_edit_error_label, and the message ends with its full resource name in
    // package:type/entry form, ending id/email_edit_error_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
