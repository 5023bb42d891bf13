/*
 * Wraps one inflated activity_forget_password layout and exposes its child views as final fields,
 * so callers can reach them without doing their own id lookups. Both inflate overloads create the
 * view tree and hand its root to bind, and bind can also be called directly on a tree inflated
 * elsewhere. bind finds every child by id before it calls the private constructor, so a binding
 * either holds all of its views or is never created. Nothing changes after construction, and
 * getRoot returns the same root object that bind received.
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

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * This field is kept private and typed as ConstraintLayout because bind casts the root to that
   * type. It is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout birthArea;

  @NonNull
  public final EditText birthEdit;

  @NonNull
  public final ImageView help;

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
  public final EditText memberNumber;

  @NonNull
  public final LinearLayout memberNumberArea;

  @NonNull
  public final TextView pageHeaderText;

  @NonNull
  public final TextView pageHeaderTextSub;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final LinearLayout phoneNumberArea;

  /**
   * It is declared as a RadioGroup, so a caller can read the checked choice from it. radioMail and
   * radioTel are separate fields, each found by its own id.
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
   * It is declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewAppBarBorder;

  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView back, @NonNull LinearLayout birthArea,
      @NonNull EditText birthEdit, @NonNull ImageView help,
      @NonNull ConstraintLayout inputFormArea, @NonNull EditText mailaddress,
      @NonNull LinearLayout mailaddressArea, @NonNull LinearLayout mainToolbarLayout,
      @NonNull TextView mainToolbarTitle, @NonNull EditText memberNumber,
      @NonNull LinearLayout memberNumberArea, @NonNull TextView pageHeaderText,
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
    this.memberNumber = memberNumber;
    this.memberNumberArea = memberNumberArea;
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

  /**
   * This returns the root that was given to bind, not a copy. It is the view an activity would
   * pass to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This behaves like the three-argument form with a null parent and no attaching. The root
   * therefore gets no layout params from a parent, and the caller must place it.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true, so that LayoutInflater returns the
    // layout's own root rather than the parent. The parent, if there is one, only supplies layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This works on any view whose subtree holds these ids, whether or not this class inflated it.
   * Each lookup searches the descendants of rootView, and a miss gives null rather than an
   * exception.
   */
  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and leaves id
    // set to the id that was not found.
    missingId: {
      // The lookups run in this fixed order, so when several views are absent only the earliest is
      // named. For example, if both back and send are missing, the message cites back.
      id = R.id.appBarLayout;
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

      id = R.id.member_number;
      EditText memberNumber = ViewBindings.findChildViewById(rootView, id);
      if (memberNumber == null) {
        break missingId;
      }

      id = R.id.member_number_area;
      LinearLayout memberNumberArea = ViewBindings.findChildViewById(rootView, id);
      if (memberNumberArea == null) {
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

      id = R.id.viewAppBarBorder;
      View viewAppBarBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewAppBarBorder == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The cast throws a ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, appBarLayout, back,
          birthArea, birthEdit, help, inputFormArea, mailaddress, mailaddressArea,
          mainToolbarLayout, mainToolbarTitle, memberNumber, memberNumberArea, pageHeaderText,
          pageHeaderTextSub, phoneNumber, phoneNumberArea, radioGroupCkKbn, radioMail, radioTel,
          send, toolbar, viewAppBarBorder);
    }
    // The name has the form package:type/entry. For example, "jp.co.pelvelia:id/send" is reported
    // when the send button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning null, so a caller of bind or
    // inflate gets either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
