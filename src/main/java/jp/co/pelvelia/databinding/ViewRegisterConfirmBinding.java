/*
 * Gives typed access to the views of the layout R.layout.view_register_confirm. The two inflate
 * methods build the view tree through a LayoutInflater and hand its root to bind, which can also
 * be called on a tree created elsewhere. bind looks up each required child by resource ID in a
 * fixed sequence, stops at the first one not found and throws NullPointerException naming it. When
 * all are found, it casts the root to ConstraintLayout and passes everything to the private
 * constructor. The resulting object holds nothing but these final references and never changes
 * them after construction.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

/**
 * Instances are created only through bind, because the constructor is private; inflate reaches the
 * constructor by way of bind as well, so every instance has passed the same lookup checks.
 */
public final class ViewRegisterConfirmBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed through getRoot; its declared type forces
   * bind to cast the root it is given, so only a ConstraintLayout root can produce a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView contentAddress;

  /**
   * Declared as plain View, so bind accepts any kind of view under this ID; the same holds for the
   * two fields that follow.
   */
  @NonNull
  public final View contentAfterAddress;

  @NonNull
  public final View contentAfterPhone;

  @NonNull
  public final View contentAfterZipcode;

  @NonNull
  public final TextView contentBirthday;

  @NonNull
  public final TextView contentEngageReason;

  @NonNull
  public final TextView contentGender;

  @NonNull
  public final LinearLayout contentLayoutAddress;

  @NonNull
  public final LinearLayout contentLayoutBirthday;

  @NonNull
  public final LinearLayout contentLayoutEngageReason;

  @NonNull
  public final LinearLayout contentLayoutGender;

  @NonNull
  public final LinearLayout contentLayoutName;

  @NonNull
  public final LinearLayout contentLayoutNameKana;

  @NonNull
  public final LinearLayout contentLayoutPasswd;

  @NonNull
  public final LinearLayout contentLayoutPhone;

  @NonNull
  public final LinearLayout contentLayoutStation;

  @NonNull
  public final LinearLayout contentLayoutSyokugyo;

  @NonNull
  public final LinearLayout contentLayoutZipcode;

  @NonNull
  public final TextView contentName;

  @NonNull
  public final TextView contentNameKana;

  @NonNull
  public final TextView contentPasswd;

  @NonNull
  public final TextView contentPhone;

  @NonNull
  public final TextView contentStation;

  @NonNull
  public final TextView contentSyokugyo;

  @NonNull
  public final TextView contentZipcode;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelBirthday;

  @NonNull
  public final TextView labelEngageReason;

  @NonNull
  public final TextView labelGender;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelNameKana;

  @NonNull
  public final TextView labelPasswd;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextView labelStation;

  @NonNull
  public final TextView labelSyokugyo;

  @NonNull
  public final TextView labelZipcode;

  @NonNull
  public final Button nextPage;

  @NonNull
  public final LinearLayout nextPageLayout;

  @NonNull
  public final LinearLayout outerContentLayout;

  @NonNull
  public final TextView outerContentText;

  @NonNull
  public final ImageView passwordRightArrow;

  /**
   * Typed CheckBox, so the view found under toggle_password must be a CheckBox or a subclass of
   * it, or bind fails with ClassCastException.
   */
  @NonNull
  public final CheckBox togglePassword;

  @NonNull
  public final TextView transitEditAdditional;

  @NonNull
  public final LinearLayout transitEditLayoutAdditional;

  /**
   * Typed ConstraintLayout while the other two transitEditLayout fields are LinearLayout; changing
   * the container type of this ID in the layout means changing this field, its constructor
   * parameter and its lookup in bind together.
   */
  @NonNull
  public final ConstraintLayout transitEditLayoutPasswd;

  @NonNull
  public final LinearLayout transitEditLayoutPersonal;

  @NonNull
  public final TextView transitEditPasswd;

  @NonNull
  public final TextView transitEditPersonal;

  /**
   * The two Guideline fields are looked up and checked like every other view, so removing either
   * guideline from the layout makes bind throw whether or not any code reads these fields.
   */
  @NonNull
  public final Guideline verticalGuidelineCheckbox;

  @NonNull
  public final Guideline verticalGuidelineLabelFromParent;

  /**
   * Takes one argument per field, matched by position; bind must pass the views in exactly this
   * order, and because many neighbouring parameters share a type, a swap between them would still
   * compile and bind the wrong views.
   */
  private ViewRegisterConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView contentAddress, @NonNull View contentAfterAddress,
      @NonNull View contentAfterPhone, @NonNull View contentAfterZipcode,
      @NonNull TextView contentBirthday, @NonNull TextView contentEngageReason,
      @NonNull TextView contentGender, @NonNull LinearLayout contentLayoutAddress,
      @NonNull LinearLayout contentLayoutBirthday, @NonNull LinearLayout contentLayoutEngageReason,
      @NonNull LinearLayout contentLayoutGender, @NonNull LinearLayout contentLayoutName,
      @NonNull LinearLayout contentLayoutNameKana, @NonNull LinearLayout contentLayoutPasswd,
      @NonNull LinearLayout contentLayoutPhone, @NonNull LinearLayout contentLayoutStation,
      @NonNull LinearLayout contentLayoutSyokugyo, @NonNull LinearLayout contentLayoutZipcode,
      @NonNull TextView contentName, @NonNull TextView contentNameKana,
      @NonNull TextView contentPasswd, @NonNull TextView contentPhone,
      @NonNull TextView contentStation, @NonNull TextView contentSyokugyo,
      @NonNull TextView contentZipcode, @NonNull TextView labelAddress,
      @NonNull TextView labelBirthday, @NonNull TextView labelEngageReason,
      @NonNull TextView labelGender, @NonNull TextView labelName, @NonNull TextView labelNameKana,
      @NonNull TextView labelPasswd, @NonNull TextView labelPhone, @NonNull TextView labelStation,
      @NonNull TextView labelSyokugyo, @NonNull TextView labelZipcode, @NonNull Button nextPage,
      @NonNull LinearLayout nextPageLayout, @NonNull LinearLayout outerContentLayout,
      @NonNull TextView outerContentText, @NonNull ImageView passwordRightArrow,
      @NonNull CheckBox togglePassword, @NonNull TextView transitEditAdditional,
      @NonNull LinearLayout transitEditLayoutAdditional,
      @NonNull ConstraintLayout transitEditLayoutPasswd,
      @NonNull LinearLayout transitEditLayoutPersonal, @NonNull TextView transitEditPasswd,
      @NonNull TextView transitEditPersonal, @NonNull Guideline verticalGuidelineCheckbox,
      @NonNull Guideline verticalGuidelineLabelFromParent) {
    // Plain reference assignments with no checks of their own: the fields point at the live views
    // in the tree, so changes made through them show up in that tree.
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentAddress = contentAddress;
    this.contentAfterAddress = contentAfterAddress;
    this.contentAfterPhone = contentAfterPhone;
    this.contentAfterZipcode = contentAfterZipcode;
    this.contentBirthday = contentBirthday;
    this.contentEngageReason = contentEngageReason;
    this.contentGender = contentGender;
    this.contentLayoutAddress = contentLayoutAddress;
    this.contentLayoutBirthday = contentLayoutBirthday;
    this.contentLayoutEngageReason = contentLayoutEngageReason;
    this.contentLayoutGender = contentLayoutGender;
    this.contentLayoutName = contentLayoutName;
    this.contentLayoutNameKana = contentLayoutNameKana;
    this.contentLayoutPasswd = contentLayoutPasswd;
    this.contentLayoutPhone = contentLayoutPhone;
    this.contentLayoutStation = contentLayoutStation;
    this.contentLayoutSyokugyo = contentLayoutSyokugyo;
    this.contentLayoutZipcode = contentLayoutZipcode;
    this.contentName = contentName;
    this.contentNameKana = contentNameKana;
    this.contentPasswd = contentPasswd;
    this.contentPhone = contentPhone;
    this.contentStation = contentStation;
    this.contentSyokugyo = contentSyokugyo;
    this.contentZipcode = contentZipcode;
    this.labelAddress = labelAddress;
    this.labelBirthday = labelBirthday;
    this.labelEngageReason = labelEngageReason;
    this.labelGender = labelGender;
    this.labelName = labelName;
    this.labelNameKana = labelNameKana;
    this.labelPasswd = labelPasswd;
    this.labelPhone = labelPhone;
    this.labelStation = labelStation;
    this.labelSyokugyo = labelSyokugyo;
    this.labelZipcode = labelZipcode;
    this.nextPage = nextPage;
    this.nextPageLayout = nextPageLayout;
    this.outerContentLayout = outerContentLayout;
    this.outerContentText = outerContentText;
    this.passwordRightArrow = passwordRightArrow;
    this.togglePassword = togglePassword;
    this.transitEditAdditional = transitEditAdditional;
    this.transitEditLayoutAdditional = transitEditLayoutAdditional;
    this.transitEditLayoutPasswd = transitEditLayoutPasswd;
    this.transitEditLayoutPersonal = transitEditLayoutPersonal;
    this.transitEditPasswd = transitEditPasswd;
    this.transitEditPersonal = transitEditPersonal;
    this.verticalGuidelineCheckbox = verticalGuidelineCheckbox;
    this.verticalGuidelineLabelFromParent = verticalGuidelineLabelFromParent;
  }

  /**
   * Returns the same root object that was passed to bind, with its type narrowed to
   * ConstraintLayout from the View that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the root is neither attached anywhere
   * nor given layout parameters by a parent.
   */
  @NonNull
  public static ViewRegisterConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegisterConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build layout parameters
    // of the parent's type for the root without attaching it; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_register_confirm, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it; the root is
    // added before bind runs, so it stays in parent even when bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the child lookups for both inflate paths, so a layout missing a required view
    // fails at inflate time.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains the required IDs, not just a tree made by inflate. On
   * success the method returns from inside the labelled block; falling out of the block happens
   * only through a break, which leaves id holding the resource ID whose lookup returned null.
   */
  @NonNull
  public static ViewRegisterConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // The lookups run in this order and id is overwritten before each one, so when several views
      // are missing the message names the earliest: with content_address and label_zipcode both
      // absent, bind stops at content_address and reports it.
      id = R.id.back_button;
      // findChildViewById returns the generic type chosen by the variable it is assigned to; a
      // view under this ID of an unrelated class fails here with ClassCastException rather than
      // reaching the null check.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under rootView carries this ID; the break skips every
      // remaining lookup.
      if (backButton == null) {
        break missingId;
      }

      id = R.id.content_address;
      TextView contentAddress = ViewBindings.findChildViewById(rootView, id);
      if (contentAddress == null) {
        break missingId;
      }

      id = R.id.content_after_address;
      // Stored as View, so this lookup and the next two only test that some view with the ID
      // exists.
      View contentAfterAddress = ViewBindings.findChildViewById(rootView, id);
      if (contentAfterAddress == null) {
        break missingId;
      }

      id = R.id.content_after_phone;
      View contentAfterPhone = ViewBindings.findChildViewById(rootView, id);
      if (contentAfterPhone == null) {
        break missingId;
      }

      id = R.id.content_after_zipcode;
      View contentAfterZipcode = ViewBindings.findChildViewById(rootView, id);
      if (contentAfterZipcode == null) {
        break missingId;
      }

      id = R.id.content_birthday;
      TextView contentBirthday = ViewBindings.findChildViewById(rootView, id);
      if (contentBirthday == null) {
        break missingId;
      }

      id = R.id.content_engage_reason;
      TextView contentEngageReason = ViewBindings.findChildViewById(rootView, id);
      if (contentEngageReason == null) {
        break missingId;
      }

      id = R.id.content_gender;
      TextView contentGender = ViewBindings.findChildViewById(rootView, id);
      if (contentGender == null) {
        break missingId;
      }

      // Container layouts are looked up separately from the text views they hold;
      // findChildViewById searches below the root's children, so these IDs need not be direct
      // children of the root.
      id = R.id.content_layout_address;
      LinearLayout contentLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutAddress == null) {
        break missingId;
      }

      id = R.id.content_layout_birthday;
      LinearLayout contentLayoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutBirthday == null) {
        break missingId;
      }

      id = R.id.content_layout_engage_reason;
      LinearLayout contentLayoutEngageReason = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutEngageReason == null) {
        break missingId;
      }

      id = R.id.content_layout_gender;
      LinearLayout contentLayoutGender = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutGender == null) {
        break missingId;
      }

      id = R.id.content_layout_name;
      LinearLayout contentLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutName == null) {
        break missingId;
      }

      id = R.id.content_layout_name_kana;
      LinearLayout contentLayoutNameKana = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutNameKana == null) {
        break missingId;
      }

      id = R.id.content_layout_passwd;
      LinearLayout contentLayoutPasswd = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutPasswd == null) {
        break missingId;
      }

      id = R.id.content_layout_phone;
      LinearLayout contentLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutPhone == null) {
        break missingId;
      }

      id = R.id.content_layout_station;
      LinearLayout contentLayoutStation = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutStation == null) {
        break missingId;
      }

      id = R.id.content_layout_syokugyo;
      LinearLayout contentLayoutSyokugyo = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutSyokugyo == null) {
        break missingId;
      }

      id = R.id.content_layout_zipcode;
      LinearLayout contentLayoutZipcode = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutZipcode == null) {
        break missingId;
      }

      id = R.id.content_name;
      TextView contentName = ViewBindings.findChildViewById(rootView, id);
      if (contentName == null) {
        break missingId;
      }

      id = R.id.content_name_kana;
      TextView contentNameKana = ViewBindings.findChildViewById(rootView, id);
      if (contentNameKana == null) {
        break missingId;
      }

      id = R.id.content_passwd;
      TextView contentPasswd = ViewBindings.findChildViewById(rootView, id);
      if (contentPasswd == null) {
        break missingId;
      }

      id = R.id.content_phone;
      TextView contentPhone = ViewBindings.findChildViewById(rootView, id);
      if (contentPhone == null) {
        break missingId;
      }

      id = R.id.content_station;
      TextView contentStation = ViewBindings.findChildViewById(rootView, id);
      if (contentStation == null) {
        break missingId;
      }

      id = R.id.content_syokugyo;
      TextView contentSyokugyo = ViewBindings.findChildViewById(rootView, id);
      if (contentSyokugyo == null) {
        break missingId;
      }

      id = R.id.content_zipcode;
      TextView contentZipcode = ViewBindings.findChildViewById(rootView, id);
      if (contentZipcode == null) {
        break missingId;
      }

      // The label fields are checked the same way as the content fields, so a layout that keeps a
      // content view but drops its label still fails to bind.
      id = R.id.label_address;
      TextView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.label_birthday;
      TextView labelBirthday = ViewBindings.findChildViewById(rootView, id);
      if (labelBirthday == null) {
        break missingId;
      }

      id = R.id.label_engage_reason;
      TextView labelEngageReason = ViewBindings.findChildViewById(rootView, id);
      if (labelEngageReason == null) {
        break missingId;
      }

      id = R.id.label_gender;
      TextView labelGender = ViewBindings.findChildViewById(rootView, id);
      if (labelGender == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.label_name_kana;
      TextView labelNameKana = ViewBindings.findChildViewById(rootView, id);
      if (labelNameKana == null) {
        break missingId;
      }

      id = R.id.label_passwd;
      TextView labelPasswd = ViewBindings.findChildViewById(rootView, id);
      if (labelPasswd == null) {
        break missingId;
      }

      id = R.id.label_phone;
      TextView labelPhone = ViewBindings.findChildViewById(rootView, id);
      if (labelPhone == null) {
        break missingId;
      }

      id = R.id.label_station;
      TextView labelStation = ViewBindings.findChildViewById(rootView, id);
      if (labelStation == null) {
        break missingId;
      }

      id = R.id.label_syokugyo;
      TextView labelSyokugyo = ViewBindings.findChildViewById(rootView, id);
      if (labelSyokugyo == null) {
        break missingId;
      }

      id = R.id.label_zipcode;
      TextView labelZipcode = ViewBindings.findChildViewById(rootView, id);
      if (labelZipcode == null) {
        break missingId;
      }

      id = R.id.nextPage;
      Button nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      id = R.id.nextPage_layout;
      LinearLayout nextPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextPageLayout == null) {
        break missingId;
      }

      id = R.id.outer_content_layout;
      LinearLayout outerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (outerContentLayout == null) {
        break missingId;
      }

      id = R.id.outer_content_text;
      TextView outerContentText = ViewBindings.findChildViewById(rootView, id);
      if (outerContentText == null) {
        break missingId;
      }

      id = R.id.password_right_arrow;
      ImageView passwordRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (passwordRightArrow == null) {
        break missingId;
      }

      id = R.id.toggle_password;
      CheckBox togglePassword = ViewBindings.findChildViewById(rootView, id);
      if (togglePassword == null) {
        break missingId;
      }

      id = R.id.transit_edit_additional;
      TextView transitEditAdditional = ViewBindings.findChildViewById(rootView, id);
      if (transitEditAdditional == null) {
        break missingId;
      }

      id = R.id.transit_edit_layout_additional;
      LinearLayout transitEditLayoutAdditional = ViewBindings.findChildViewById(rootView, id);
      if (transitEditLayoutAdditional == null) {
        break missingId;
      }

      id = R.id.transit_edit_layout_passwd;
      // The only child lookup typed ConstraintLayout; a LinearLayout under
      // transit_edit_layout_passwd would fail here with ClassCastException.
      ConstraintLayout transitEditLayoutPasswd = ViewBindings.findChildViewById(rootView, id);
      if (transitEditLayoutPasswd == null) {
        break missingId;
      }

      id = R.id.transit_edit_layout_personal;
      LinearLayout transitEditLayoutPersonal = ViewBindings.findChildViewById(rootView, id);
      if (transitEditLayoutPersonal == null) {
        break missingId;
      }

      id = R.id.transit_edit_passwd;
      TextView transitEditPasswd = ViewBindings.findChildViewById(rootView, id);
      if (transitEditPasswd == null) {
        break missingId;
      }

      id = R.id.transit_edit_personal;
      TextView transitEditPersonal = ViewBindings.findChildViewById(rootView, id);
      if (transitEditPersonal == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_checkbox;
      Guideline verticalGuidelineCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineCheckbox == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor call below means every required ID was found in the
      // subtree.
      id = R.id.vertical_guideline_label_from_parent;
      Guideline verticalGuidelineLabelFromParent = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineLabelFromParent == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a tree with a missing child reports
      // that child, while a complete tree with a non-ConstraintLayout root fails here with
      // ClassCastException; the arguments follow the constructor's parameter order.
      return new ViewRegisterConfirmBinding((ConstraintLayout) rootView, backButton,
          contentAddress, contentAfterAddress, contentAfterPhone, contentAfterZipcode,
          contentBirthday, contentEngageReason, contentGender, contentLayoutAddress,
          contentLayoutBirthday, contentLayoutEngageReason, contentLayoutGender, contentLayoutName,
          contentLayoutNameKana, contentLayoutPasswd, contentLayoutPhone, contentLayoutStation,
          contentLayoutSyokugyo, contentLayoutZipcode, contentName, contentNameKana, contentPasswd,
          contentPhone, contentStation, contentSyokugyo, contentZipcode, labelAddress, labelBirthday,
          labelEngageReason, labelGender, labelName, labelNameKana, labelPasswd, labelPhone,
          labelStation, labelSyokugyo, labelZipcode, nextPage, nextPageLayout, outerContentLayout,
          outerContentText, passwordRightArrow, togglePassword, transitEditAdditional,
          transitEditLayoutAdditional, transitEditLayoutPasswd, transitEditLayoutPersonal,
          transitEditPasswd, transitEditPersonal, verticalGuidelineCheckbox,
          verticalGuidelineLabelFromParent);
    }
    // Converts the numeric ID of the first missing view into its resource name, for example
    // "jp.co.pelvelia:id/back_button", so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and, through it, both inflate methods; no binding object is
    // created for a tree that matches only in part.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
