/*
 * Binds the views of the personal-data registration layout to typed, non-null fields, so calling
 * code can reach each input, label, error label, radio button and progress widget without doing
 * its own lookups. A caller either inflates the layout with one of the two inflate methods or
 * passes an already inflated root to bind. Both paths end in bind, which finds all 49 required
 * child views by id and passes them to the private constructor in one call. The object holds its
 * views only through final fields and keeps no other state. Any missing required view makes bind
 * throw instead of returning a partly filled object.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Every field is final
 * and set once in the constructor, so a binding object stays tied to the one view tree it was
 * built from. Views from a newly inflated tree are reachable only through a new binding made with
 * bind or inflate.
 */
public final class FragmentRegisterPersonalDataBinding implements ViewBinding {
  /**
   * The outermost view of the layout. It is private and exposed only through getRoot, and bind
   * obtains it by casting the View it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText additionalAddressEdit;

  @NonNull
  public final TextInputLayout additionalAddressEditLayout;

  @NonNull
  public final TextView additionalAddressLabel;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final TextInputLayout addressEditLayout;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final EditText birthEdit;

  @NonNull
  public final TextInputLayout birthEditArea;

  @NonNull
  public final TextView birthErrorLabel;

  @NonNull
  public final TextView birthLabel;

  @NonNull
  public final ImageView contentImg;

  /**
   * Found by id below the root, so it is a different view from rootView, which bind never looks up
   * by id.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final EditText familyNameEdit;

  @NonNull
  public final TextInputLayout familyNameEditArea;

  @NonNull
  public final EditText familyNameKanaEdit;

  @NonNull
  public final TextInputLayout familyNameKanaEditArea;

  @NonNull
  public final TextView familyNameKanaLabel;

  @NonNull
  public final TextView familyNameLabel;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final EditText givenNameEdit;

  @NonNull
  public final TextInputLayout givenNameEditArea;

  @NonNull
  public final EditText givenNameKanaEdit;

  @NonNull
  public final TextInputLayout givenNameKanaEditArea;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. bind finds the header
   * view by id and wraps it with ViewCommonHeaderBinding.bind, so the header's own children are
   * reached through this object.
   */
  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final TextView nearestStationDescription1;

  @NonNull
  public final TextView nearestStationDescription1Head;

  @NonNull
  public final EditText nearestStationEdit;

  @NonNull
  public final TextInputLayout nearestStationEditLayout;

  @NonNull
  public final TextView nearestStationLabel;

  @NonNull
  public final Button nextPage;

  /**
   * Declared and looked up as a TextView rather than an EditText like the other input fields, so
   * code that works with it has only the TextView API unless it casts.
   */
  @NonNull
  public final TextView phoneNumberEdit;

  @NonNull
  public final TextInputLayout phoneNumberEditArea;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final TextView profileErrorLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioGroup radioGroupGendar;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final ConstraintLayout registerContent;

  @NonNull
  public final ScrollView scrollViewBody;

  /**
   * Space views are required like all the others, so removing any spacer id from the layout also
   * makes bind throw.
   */
  @NonNull
  public final Space spacer1;

  @NonNull
  public final Space spacer2;

  @NonNull
  public final Space spacer3;

  @NonNull
  public final TextView telErrorLabel;

  @NonNull
  public final EditText zipcodeEdit;

  @NonNull
  public final TextInputLayout zipcodeEditLayout;

  @NonNull
  public final TextView zipcodeLabel;

  /**
   * Private, so instances come only from bind. It takes the root plus one argument per field in
   * declaration order and does no checks, relying on bind to pass non-null values for all of them.
   */
  private FragmentRegisterPersonalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText additionalAddressEdit,
      @NonNull TextInputLayout additionalAddressEditLayout,
      @NonNull TextView additionalAddressLabel, @NonNull EditText addressEdit,
      @NonNull TextInputLayout addressEditLayout, @NonNull TextView addressLabel,
      @NonNull EditText birthEdit, @NonNull TextInputLayout birthEditArea,
      @NonNull TextView birthErrorLabel, @NonNull TextView birthLabel, @NonNull ImageView contentImg,
      @NonNull ConstraintLayout contentRoot, @NonNull EditText familyNameEdit,
      @NonNull TextInputLayout familyNameEditArea, @NonNull EditText familyNameKanaEdit,
      @NonNull TextInputLayout familyNameKanaEditArea, @NonNull TextView familyNameKanaLabel,
      @NonNull TextView familyNameLabel, @NonNull ConstraintLayout footer,
      @NonNull TextView genderLabel, @NonNull EditText givenNameEdit,
      @NonNull TextInputLayout givenNameEditArea, @NonNull EditText givenNameKanaEdit,
      @NonNull TextInputLayout givenNameKanaEditArea, @NonNull ViewCommonHeaderBinding header,
      @NonNull TextView nearestStationDescription1,
      @NonNull TextView nearestStationDescription1Head, @NonNull EditText nearestStationEdit,
      @NonNull TextInputLayout nearestStationEditLayout, @NonNull TextView nearestStationLabel,
      @NonNull Button nextPage, @NonNull TextView phoneNumberEdit,
      @NonNull TextInputLayout phoneNumberEditArea, @NonNull TextView phoneNumberLabel,
      @NonNull TextView profileErrorLabel, @NonNull ProgressBar progressBar,
      @NonNull TextView progressTxt, @NonNull RadioButton radioFemale,
      @NonNull RadioGroup radioGroupGendar, @NonNull RadioButton radioMale,
      @NonNull ConstraintLayout registerContent, @NonNull ScrollView scrollViewBody,
      @NonNull Space spacer1, @NonNull Space spacer2, @NonNull Space spacer3,
      @NonNull TextView telErrorLabel, @NonNull EditText zipcodeEdit,
      @NonNull TextInputLayout zipcodeEditLayout, @NonNull TextView zipcodeLabel) {
    // Plain reference stores in declaration order, so the binding refers to the very view objects
    // found in the tree.
    this.rootView = rootView;
    this.additionalAddressEdit = additionalAddressEdit;
    this.additionalAddressEditLayout = additionalAddressEditLayout;
    this.additionalAddressLabel = additionalAddressLabel;
    this.addressEdit = addressEdit;
    this.addressEditLayout = addressEditLayout;
    this.addressLabel = addressLabel;
    this.birthEdit = birthEdit;
    this.birthEditArea = birthEditArea;
    this.birthErrorLabel = birthErrorLabel;
    this.birthLabel = birthLabel;
    this.contentImg = contentImg;
    this.contentRoot = contentRoot;
    this.familyNameEdit = familyNameEdit;
    this.familyNameEditArea = familyNameEditArea;
    this.familyNameKanaEdit = familyNameKanaEdit;
    this.familyNameKanaEditArea = familyNameKanaEditArea;
    this.familyNameKanaLabel = familyNameKanaLabel;
    this.familyNameLabel = familyNameLabel;
    this.footer = footer;
    this.genderLabel = genderLabel;
    this.givenNameEdit = givenNameEdit;
    this.givenNameEditArea = givenNameEditArea;
    this.givenNameKanaEdit = givenNameKanaEdit;
    this.givenNameKanaEditArea = givenNameKanaEditArea;
    this.header = header;
    this.nearestStationDescription1 = nearestStationDescription1;
    this.nearestStationDescription1Head = nearestStationDescription1Head;
    this.nearestStationEdit = nearestStationEdit;
    this.nearestStationEditLayout = nearestStationEditLayout;
    this.nearestStationLabel = nearestStationLabel;
    this.nextPage = nextPage;
    this.phoneNumberEdit = phoneNumberEdit;
    this.phoneNumberEditArea = phoneNumberEditArea;
    this.phoneNumberLabel = phoneNumberLabel;
    this.profileErrorLabel = profileErrorLabel;
    this.progressBar = progressBar;
    this.progressTxt = progressTxt;
    this.radioFemale = radioFemale;
    this.radioGroupGendar = radioGroupGendar;
    this.radioMale = radioMale;
    this.registerContent = registerContent;
    this.scrollViewBody = scrollViewBody;
    this.spacer1 = spacer1;
    this.spacer2 = spacer2;
    this.spacer3 = spacer3;
    this.telErrorLabel = telErrorLabel;
    this.zipcodeEdit = zipcodeEdit;
    this.zipcodeEditLayout = zipcodeEditLayout;
    this.zipcodeLabel = zipcodeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself if it needs one.
   */
  @NonNull
  public static FragmentRegisterPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added to it
   * with addView. When parent is null, the inflater has no parent to take layout parameters from.
   */
  @NonNull
  public static FragmentRegisterPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than parent. bind needs that root to cast it to ConstraintLayout. A non-null parent still
    // lets the inflater build fitting layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_register_personal_data, parent, false);
    // The root is added as a child of parent before bind runs, so if a required view is missing,
    // the exception comes after the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's getRoot() is the same view that was just added to parent, if one was
    // given.
    return bind(root);
  }

  /**
   * Takes a view tree inflated elsewhere or by inflate above. rootView must be a ConstraintLayout,
   * because the constructor call casts it. The lookups run in the same order as the fields are
   * declared, and either all 49 succeed or the method throws.
   */
  @NonNull
  public static FragmentRegisterPersonalDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labeled block lets every failed lookup leave by break to the shared error code after it,
    // instead of repeating the throw 49 times. The only normal exit is the return at the end of
    // the block.
    missingId: {
      // id is set before each lookup and never reset, so after a break it still holds the id that
      // failed. For example, if birth_label and zipcode_label are both absent, the tenth lookup
      // breaks with id equal to R.id.birth_label. The zipcode lookups never run, so only
      // birth_label is reported.
      id = R.id.additional_address_edit;
      // findChildViewById searches the children of rootView and their descendants, so a view may
      // sit at any depth below the root. The generic result is cast to the declared local type on
      // assignment, so a view of another class under this id fails with ClassCastException here
      // rather than with the missing-view error.
      EditText additionalAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (additionalAddressEdit == null) {
        break missingId;
      }

      id = R.id.additional_address_edit_layout;
      TextInputLayout additionalAddressEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalAddressEditLayout == null) {
        break missingId;
      }

      id = R.id.additional_address_label;
      TextView additionalAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (additionalAddressLabel == null) {
        break missingId;
      }

      id = R.id.address_edit;
      EditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.address_edit_layout;
      TextInputLayout addressEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressEditLayout == null) {
        break missingId;
      }

      id = R.id.address_label;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.birth_edit;
      EditText birthEdit = ViewBindings.findChildViewById(rootView, id);
      if (birthEdit == null) {
        break missingId;
      }

      id = R.id.birth_edit_area;
      TextInputLayout birthEditArea = ViewBindings.findChildViewById(rootView, id);
      if (birthEditArea == null) {
        break missingId;
      }

      id = R.id.birth_error_label;
      TextView birthErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthErrorLabel == null) {
        break missingId;
      }

      id = R.id.birth_label;
      TextView birthLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthLabel == null) {
        break missingId;
      }

      id = R.id.content_img;
      ImageView contentImg = ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

      id = R.id.content_root;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.family_name_edit;
      EditText familyNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (familyNameEdit == null) {
        break missingId;
      }

      id = R.id.family_name_edit_area;
      TextInputLayout familyNameEditArea = ViewBindings.findChildViewById(rootView, id);
      if (familyNameEditArea == null) {
        break missingId;
      }

      id = R.id.family_name_kana_edit;
      EditText familyNameKanaEdit = ViewBindings.findChildViewById(rootView, id);
      if (familyNameKanaEdit == null) {
        break missingId;
      }

      id = R.id.family_name_kana_edit_area;
      TextInputLayout familyNameKanaEditArea = ViewBindings.findChildViewById(rootView, id);
      if (familyNameKanaEditArea == null) {
        break missingId;
      }

      id = R.id.family_name_kana_label;
      TextView familyNameKanaLabel = ViewBindings.findChildViewById(rootView, id);
      if (familyNameKanaLabel == null) {
        break missingId;
      }

      id = R.id.family_name_label;
      TextView familyNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (familyNameLabel == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.gender_label;
      TextView genderLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }

      id = R.id.given_name_edit;
      EditText givenNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (givenNameEdit == null) {
        break missingId;
      }

      id = R.id.given_name_edit_area;
      TextInputLayout givenNameEditArea = ViewBindings.findChildViewById(rootView, id);
      if (givenNameEditArea == null) {
        break missingId;
      }

      id = R.id.given_name_kana_edit;
      EditText givenNameKanaEdit = ViewBindings.findChildViewById(rootView, id);
      if (givenNameKanaEdit == null) {
        break missingId;
      }

      id = R.id.given_name_kana_edit_area;
      TextInputLayout givenNameKanaEditArea = ViewBindings.findChildViewById(rootView, id);
      if (givenNameKanaEditArea == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View, because the field stores a ViewCommonHeaderBinding rather than
      // the view itself. Only the header's presence is checked at this point.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built before the lookups that follow. If it throws, the later views,
      // such as the zipcode fields, are never looked up.
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.nearest_station_description_1;
      TextView nearestStationDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (nearestStationDescription1 == null) {
        break missingId;
      }

      id = R.id.nearest_station_description_1_head;
      TextView nearestStationDescription1Head = ViewBindings.findChildViewById(rootView, id);
      if (nearestStationDescription1Head == null) {
        break missingId;
      }

      id = R.id.nearest_station_edit;
      EditText nearestStationEdit = ViewBindings.findChildViewById(rootView, id);
      if (nearestStationEdit == null) {
        break missingId;
      }

      id = R.id.nearest_station_edit_layout;
      TextInputLayout nearestStationEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearestStationEditLayout == null) {
        break missingId;
      }

      id = R.id.nearest_station_label;
      TextView nearestStationLabel = ViewBindings.findChildViewById(rootView, id);
      if (nearestStationLabel == null) {
        break missingId;
      }

      id = R.id.nextPage;
      Button nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      id = R.id.phone_number_edit;
      TextView phoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.phone_number_edit_area;
      TextInputLayout phoneNumberEditArea = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditArea == null) {
        break missingId;
      }

      id = R.id.phone_number_label;
      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.profile_error_label;
      TextView profileErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileErrorLabel == null) {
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

      id = R.id.radio_female;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radio_group_gendar;
      RadioGroup radioGroupGendar = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGendar == null) {
        break missingId;
      }

      id = R.id.radio_male;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.register_content;
      ConstraintLayout registerContent = ViewBindings.findChildViewById(rootView, id);
      if (registerContent == null) {
        break missingId;
      }

      id = R.id.scroll_view_body;
      ScrollView scrollViewBody = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewBody == null) {
        break missingId;
      }

      id = R.id.spacer1;
      Space spacer1 = ViewBindings.findChildViewById(rootView, id);
      if (spacer1 == null) {
        break missingId;
      }

      id = R.id.spacer2;
      Space spacer2 = ViewBindings.findChildViewById(rootView, id);
      if (spacer2 == null) {
        break missingId;
      }

      id = R.id.spacer3;
      Space spacer3 = ViewBindings.findChildViewById(rootView, id);
      if (spacer3 == null) {
        break missingId;
      }

      id = R.id.tel_error_label;
      TextView telErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (telErrorLabel == null) {
        break missingId;
      }

      id = R.id.zipcode_edit;
      EditText zipcodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeEdit == null) {
        break missingId;
      }

      id = R.id.zipcode_edit_layout;
      TextInputLayout zipcodeEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeEditLayout == null) {
        break missingId;
      }

      id = R.id.zipcode_label;
      TextView zipcodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeLabel == null) {
        break missingId;
      }

      // Reached only when all 49 lookups found a view. The cast requires rootView to be a
      // ConstraintLayout, and any other root type throws ClassCastException even though every
      // child was found. binding_header goes into the header slot, so that field receives the
      // nested binding, not the raw view.
      return new FragmentRegisterPersonalDataBinding((ConstraintLayout) rootView,
          additionalAddressEdit, additionalAddressEditLayout, additionalAddressLabel, addressEdit,
          addressEditLayout, addressLabel, birthEdit, birthEditArea, birthErrorLabel, birthLabel,
          contentImg, contentRoot, familyNameEdit, familyNameEditArea, familyNameKanaEdit,
          familyNameKanaEditArea, familyNameKanaLabel, familyNameLabel, footer, genderLabel,
          givenNameEdit, givenNameEditArea, givenNameKanaEdit, givenNameKanaEditArea,
          binding_header, nearestStationDescription1, nearestStationDescription1Head,
          nearestStationEdit, nearestStationEditLayout, nearestStationLabel, nextPage,
          phoneNumberEdit, phoneNumberEditArea, phoneNumberLabel, profileErrorLabel, progressBar,
          progressTxt, radioFemale, radioGroupGendar, radioMale, registerContent, scrollViewBody,
          spacer1, spacer2, spacer3, telErrorLabel, zipcodeEdit, zipcodeEditLayout, zipcodeLabel);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry,
    // for example "jp.co.pelvelia:id/footer" for a missing footer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, as in "Missing required view with ID:
    // jp.co.pelvelia:id/footer". A layout that drops or retypes any of these ids fails here at bind
    // time, not later at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
