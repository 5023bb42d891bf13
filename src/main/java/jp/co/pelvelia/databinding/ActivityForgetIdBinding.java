/*
 * Binds the twenty views of the activity_forget_id layout to public final fields: the app bar and
 * toolbar parts, header texts, a radio group with two buttons, three text inputs with their
 * surrounding areas, and a send button. Both inflate methods inflate unattached, optionally add
 * the root to the parent, and hand it to bind. bind looks up the views in alphabetical field order
 * and stops at the first absent one, throwing with its resource name, so a returned binding never
 * has a null field. No nested binding is built here; every field holds a view directly.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.pelvelia.R;

public final class ActivityForgetIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * back and help are bound like any other view; this class attaches no click handling to them.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout birthArea;

  @NonNull
  public final EditText birthEdit;

  @NonNull
  public final ImageView help;

  /**
   * This ConstraintLayout sits inside the root ConstraintLayout. It is still looked up from the
   * root, so it only needs to be somewhere beneath it.
   */
  @NonNull
  public final ConstraintLayout inputFormArea;

  @NonNull
  public final EditText mailaddress;

  @NonNull
  public final LinearLayout mailaddressArea;

  @NonNull
  public final LinearLayout mainToolbarLayout;

  @NonNull
  public final TextView mainToolbarTitle;

  @NonNull
  public final TextView pageHeaderText;

  @NonNull
  public final TextView pageHeaderTextSub;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final LinearLayout phoneNumberArea;

  /**
   * The group and its two buttons are bound separately, so code can read the checked state through
   * the group or test radioMail and radioTel directly.
   */
  @NonNull
  public final RadioGroup radioGroupCkKbn;

  @NonNull
  public final RadioButton radioMail;

  @NonNull
  public final RadioButton radioTel;

  @NonNull
  public final Button send;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as a plain View, so a view of any class with this id binds without a cast failure.
   */
  @NonNull
  public final View viewAppBarBorder;

  /**
   * Parameters follow the lookup order in bind. Several share a type, such as the three EditTexts
   * and the four LinearLayouts, so a swapped argument would compile and bind the wrong view.
   */
  private ActivityForgetIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView back,
      @NonNull LinearLayout birthArea, @NonNull EditText birthEdit, @NonNull ImageView help,
      @NonNull ConstraintLayout inputFormArea, @NonNull EditText mailaddress,
      @NonNull LinearLayout mailaddressArea, @NonNull LinearLayout mainToolbarLayout,
      @NonNull TextView mainToolbarTitle, @NonNull TextView pageHeaderText,
      @NonNull TextView pageHeaderTextSub, @NonNull EditText phoneNumber,
      @NonNull LinearLayout phoneNumberArea, @NonNull RadioGroup radioGroupCkKbn,
      @NonNull RadioButton radioMail, @NonNull RadioButton radioTel, @NonNull Button send,
      @NonNull Toolbar toolbar, @NonNull View viewAppBarBorder) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.birthArea = birthArea;
    this.birthEdit = birthEdit;
    this.help = help;
    this.inputFormArea = inputFormArea;
    this.mailaddress = mailaddress;
    this.mailaddressArea = mailaddressArea;
    this.mainToolbarLayout = mainToolbarLayout;
    this.mainToolbarTitle = mainToolbarTitle;
    this.pageHeaderText = pageHeaderText;
    this.pageHeaderTextSub = pageHeaderTextSub;
    this.phoneNumber = phoneNumber;
    this.phoneNumberArea = phoneNumberArea;
    this.radioGroupCkKbn = radioGroupCkKbn;
    this.radioMail = radioMail;
    this.radioTel = radioTel;
    this.send = send;
    this.toolbar = toolbar;
    this.viewAppBarBorder = viewAppBarBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer ConstraintLayout, not inputFormArea.
    return rootView;
  }

  @NonNull
  public static ActivityForgetIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent, which bind
    // needs. Passing attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_forget_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetIdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With twenty checks, the first absent view in this order wins. If phone_number and send are
    // both missing, only phone_number is reported, and send surfaces only after that one is
    // restored.
    missingId: {
      id = R.id.appBarLayout;
      // Each lookup's generic result is assigned to a typed local, so a view with the right id but
      // the wrong class fails with ClassCastException here instead of reaching the error message
      // below.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.birth_area;
      LinearLayout birthArea = ViewBindings.findChildViewById(rootView, id);
      if (birthArea == null) {
        break missingId;
      }

      id = R.id.birth_edit;
      EditText birthEdit = ViewBindings.findChildViewById(rootView, id);
      if (birthEdit == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.input_form_area;
      ConstraintLayout inputFormArea = ViewBindings.findChildViewById(rootView, id);
      if (inputFormArea == null) {
        break missingId;
      }

      id = R.id.mailaddress;
      EditText mailaddress = ViewBindings.findChildViewById(rootView, id);
      if (mailaddress == null) {
        break missingId;
      }

      id = R.id.mailaddressArea;
      LinearLayout mailaddressArea = ViewBindings.findChildViewById(rootView, id);
      if (mailaddressArea == null) {
        break missingId;
      }

      id = R.id.main_toolbar_layout;
      LinearLayout mainToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarLayout == null) {
        break missingId;
      }

      id = R.id.main_toolbar_title;
      TextView mainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarTitle == null) {
        break missingId;
      }

      id = R.id.page_header_text;
      TextView pageHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (pageHeaderText == null) {
        break missingId;
      }

      id = R.id.page_header_text_sub;
      TextView pageHeaderTextSub = ViewBindings.findChildViewById(rootView, id);
      if (pageHeaderTextSub == null) {
        break missingId;
      }

      id = R.id.phone_number;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_numberArea;
      LinearLayout phoneNumberArea = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberArea == null) {
        break missingId;
      }

      id = R.id.radio_group_ck_kbn;
      RadioGroup radioGroupCkKbn = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupCkKbn == null) {
        break missingId;
      }

      id = R.id.radio_mail;
      RadioButton radioMail = ViewBindings.findChildViewById(rootView, id);
      if (radioMail == null) {
        break missingId;
      }

      id = R.id.radio_tel;
      RadioButton radioTel = ViewBindings.findChildViewById(rootView, id);
      if (radioTel == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is checked last, so it is reported only when all nineteen earlier views were found.
      id = R.id.viewAppBarBorder;
      View viewAppBarBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewAppBarBorder == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, and the argument order must match the
      // constructor's parameters exactly.
      return new ActivityForgetIdBinding((ConstraintLayout) rootView, appBarLayout, back, birthArea,
          birthEdit, help, inputFormArea, mailaddress, mailaddressArea, mainToolbarLayout,
          mainToolbarTitle, pageHeaderText, pageHeaderTextSub, phoneNumber, phoneNumberArea,
          radioGroupCkKbn, radioMail, radioTel, send, toolbar, viewAppBarBorder);
    }
    // id is never reassigned after a failed check, so it still names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
