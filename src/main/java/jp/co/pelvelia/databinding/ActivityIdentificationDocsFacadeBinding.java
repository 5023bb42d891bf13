/*
 * Wraps one inflated activity_identification_docs_facade layout and exposes its views as final
 * fields, including the Guideline objects used for positioning and a nested binding for an
 * included header. Three parallel sets of views share the bank_account, driver and face suffixes;
 * each set has a container, a check image, two description texts, an image, a right arrow and two
 * guidelines. inflate creates the tree and passes its root to bind. bind then finds every id in a
 * fixed order, wraps the header in its own binding class and calls the private constructor. If any
 * id is absent, no binding is built and bind throws instead.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ActivityIdentificationDocsFacadeBinding implements ViewBinding {
  /**
   * This is the layout root, stored as a ConstraintLayout because bind casts it to that type. It
   * is returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bankAccountContainer;

  /**
   * The check views are ImageViews rather than CheckBoxes, so they carry no checked state of their
   * own. The binding only supplies the references.
   */
  @NonNull
  public final ImageView checkBankAccount;

  @NonNull
  public final ImageView checkDriver;

  @NonNull
  public final ImageView checkFace;

  /**
   * This is a single text view, separate from the per-document description pairs whose names end
   * in 1 and 2.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionBankAccount1;

  @NonNull
  public final TextView descriptionBankAccount2;

  @NonNull
  public final TextView descriptionDriver1;

  @NonNull
  public final TextView descriptionDriver2;

  @NonNull
  public final TextView descriptionFace1;

  @NonNull
  public final TextView descriptionFace2;

  /**
   * Each container is a ConstraintLayout found by id anywhere under the root. bind does not check
   * that the matching check, image or arrow view lies inside it.
   */
  @NonNull
  public final ConstraintLayout driverContainer;

  @NonNull
  public final ConstraintLayout faceContainer;

  /**
   * Guidelines are found and stored like any other view, so code can reposition one at runtime
   * through its field.
   */
  @NonNull
  public final Guideline guidelineCheckboxBankAccount;

  @NonNull
  public final Guideline guidelineCheckboxDriver;

  @NonNull
  public final Guideline guidelineCheckboxFace;

  @NonNull
  public final Guideline guidelineDescriptionEndBankAccount;

  @NonNull
  public final Guideline guidelineDescriptionEndDriver;

  @NonNull
  public final Guideline guidelineDescriptionEndFace;

  @NonNull
  public final Guideline guidelineHeader;

  /**
   * This holds the binding object for the included header, not the raw view found under
   * R.id.header.
   */
  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final ImageView imgBankAccount;

  @NonNull
  public final ImageView imgDriver;

  @NonNull
  public final ImageView imgFace;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView rightArrowBankAccount;

  @NonNull
  public final ImageView rightArrowDriver;

  @NonNull
  public final ImageView rightArrowFace;

  /**
   * The skip container and its label txtSkip are separate fields, each found by its own id.
   */
  @NonNull
  public final LinearLayout skip;

  /**
   * It is typed as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View topDevider;

  @NonNull
  public final TextView txtSkip;

  /**
   * Only bind calls this constructor, once every lookup and the header's nested bind have produced
   * non-null results. The header argument is that nested binding, not a View.
   */
  private ActivityIdentificationDocsFacadeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bankAccountContainer, @NonNull ImageView checkBankAccount,
      @NonNull ImageView checkDriver, @NonNull ImageView checkFace, @NonNull TextView description,
      @NonNull TextView descriptionBankAccount1, @NonNull TextView descriptionBankAccount2,
      @NonNull TextView descriptionDriver1, @NonNull TextView descriptionDriver2,
      @NonNull TextView descriptionFace1, @NonNull TextView descriptionFace2,
      @NonNull ConstraintLayout driverContainer, @NonNull ConstraintLayout faceContainer,
      @NonNull Guideline guidelineCheckboxBankAccount, @NonNull Guideline guidelineCheckboxDriver,
      @NonNull Guideline guidelineCheckboxFace,
      @NonNull Guideline guidelineDescriptionEndBankAccount,
      @NonNull Guideline guidelineDescriptionEndDriver,
      @NonNull Guideline guidelineDescriptionEndFace, @NonNull Guideline guidelineHeader,
      @NonNull ViewCommonHeaderBinding header, @NonNull ImageView imgBankAccount,
      @NonNull ImageView imgDriver, @NonNull ImageView imgFace, @NonNull ProgressBar progressBar,
      @NonNull ImageView rightArrowBankAccount, @NonNull ImageView rightArrowDriver,
      @NonNull ImageView rightArrowFace, @NonNull LinearLayout skip, @NonNull View topDevider,
      @NonNull TextView txtSkip) {
    this.rootView = rootView;
    this.bankAccountContainer = bankAccountContainer;
    this.checkBankAccount = checkBankAccount;
    this.checkDriver = checkDriver;
    this.checkFace = checkFace;
    this.description = description;
    this.descriptionBankAccount1 = descriptionBankAccount1;
    this.descriptionBankAccount2 = descriptionBankAccount2;
    this.descriptionDriver1 = descriptionDriver1;
    this.descriptionDriver2 = descriptionDriver2;
    this.descriptionFace1 = descriptionFace1;
    this.descriptionFace2 = descriptionFace2;
    this.driverContainer = driverContainer;
    this.faceContainer = faceContainer;
    this.guidelineCheckboxBankAccount = guidelineCheckboxBankAccount;
    this.guidelineCheckboxDriver = guidelineCheckboxDriver;
    this.guidelineCheckboxFace = guidelineCheckboxFace;
    this.guidelineDescriptionEndBankAccount = guidelineDescriptionEndBankAccount;
    this.guidelineDescriptionEndDriver = guidelineDescriptionEndDriver;
    this.guidelineDescriptionEndFace = guidelineDescriptionEndFace;
    this.guidelineHeader = guidelineHeader;
    this.header = header;
    this.imgBankAccount = imgBankAccount;
    this.imgDriver = imgDriver;
    this.imgFace = imgFace;
    this.progressBar = progressBar;
    this.rightArrowBankAccount = rightArrowBankAccount;
    this.rightArrowDriver = rightArrowDriver;
    this.rightArrowFace = rightArrowFace;
    this.skip = skip;
    this.topDevider = topDevider;
    this.txtSkip = txtSkip;
  }

  /**
   * This returns the root that bind received, not a copy, ready to be passed to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This behaves like the three-argument form with a null parent and attachToParent set to false.
   * The returned root has no parent layout params, and the caller must add it to a container
   * itself.
   */
  @NonNull
  public static ActivityIdentificationDocsFacadeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentificationDocsFacadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true, so that LayoutInflater returns the
    // layout's own root rather than the parent. The parent, if there is one, only supplies layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_identification_docs_facade, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException
    // before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This accepts any view whose subtree holds these ids, whether or not this class inflated it.
   * Each lookup searches the descendants of rootView and gives null on a miss rather than
   * throwing.
   */
  @NonNull
  public static ActivityIdentificationDocsFacadeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A failed lookup breaks out of this labelled block, which skips the return and leaves id
    // holding the id that was not found.
    missingId: {
      // The lookups follow this fixed order, so when several views are absent only the earliest is
      // named. For example, if both bank_account_container and txt_skip are missing, only
      // bank_account_container is reported.
      id = R.id.bank_account_container;
      ConstraintLayout bankAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountContainer == null) {
        break missingId;
      }

      id = R.id.check_bank_account;
      ImageView checkBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (checkBankAccount == null) {
        break missingId;
      }

      id = R.id.check_driver;
      ImageView checkDriver = ViewBindings.findChildViewById(rootView, id);
      if (checkDriver == null) {
        break missingId;
      }

      id = R.id.check_face;
      ImageView checkFace = ViewBindings.findChildViewById(rootView, id);
      if (checkFace == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_bank_account_1;
      TextView descriptionBankAccount1 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBankAccount1 == null) {
        break missingId;
      }

      id = R.id.description_bank_account_2;
      TextView descriptionBankAccount2 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBankAccount2 == null) {
        break missingId;
      }

      id = R.id.description_driver_1;
      TextView descriptionDriver1 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDriver1 == null) {
        break missingId;
      }

      id = R.id.description_driver_2;
      TextView descriptionDriver2 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDriver2 == null) {
        break missingId;
      }

      id = R.id.description_face_1;
      TextView descriptionFace1 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFace1 == null) {
        break missingId;
      }

      id = R.id.description_face_2;
      TextView descriptionFace2 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFace2 == null) {
        break missingId;
      }

      id = R.id.driver_container;
      ConstraintLayout driverContainer = ViewBindings.findChildViewById(rootView, id);
      if (driverContainer == null) {
        break missingId;
      }

      id = R.id.face_container;
      ConstraintLayout faceContainer = ViewBindings.findChildViewById(rootView, id);
      if (faceContainer == null) {
        break missingId;
      }

      id = R.id.guideline_checkbox_bank_account;
      Guideline guidelineCheckboxBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCheckboxBankAccount == null) {
        break missingId;
      }

      id = R.id.guideline_checkbox_driver;
      Guideline guidelineCheckboxDriver = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCheckboxDriver == null) {
        break missingId;
      }

      id = R.id.guideline_checkbox_face;
      Guideline guidelineCheckboxFace = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCheckboxFace == null) {
        break missingId;
      }

      id = R.id.guideline_description_end_bank_account;
      Guideline guidelineDescriptionEndBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDescriptionEndBankAccount == null) {
        break missingId;
      }

      id = R.id.guideline_description_end_driver;
      Guideline guidelineDescriptionEndDriver = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDescriptionEndDriver == null) {
        break missingId;
      }

      id = R.id.guideline_description_end_face;
      Guideline guidelineDescriptionEndFace = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDescriptionEndFace == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      // The header view itself must exist under this id before the nested binding is made. If it
      // is absent, the break reports R.id.header like any other missing view.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The found view is handed to ViewCommonHeaderBinding.bind, so the header's own children are
      // reached through that object. id still holds R.id.header while this runs, and the next
      // assignment moves on to img_bank_account.
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.img_bank_account;
      ImageView imgBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgBankAccount == null) {
        break missingId;
      }

      id = R.id.img_driver;
      ImageView imgDriver = ViewBindings.findChildViewById(rootView, id);
      if (imgDriver == null) {
        break missingId;
      }

      id = R.id.img_face;
      ImageView imgFace = ViewBindings.findChildViewById(rootView, id);
      if (imgFace == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_arrow_bank_account;
      ImageView rightArrowBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowBankAccount == null) {
        break missingId;
      }

      id = R.id.right_arrow_driver;
      ImageView rightArrowDriver = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowDriver == null) {
        break missingId;
      }

      id = R.id.right_arrow_face;
      ImageView rightArrowFace = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowFace == null) {
        break missingId;
      }

      id = R.id.skip;
      LinearLayout skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.top_devider;
      View topDevider = ViewBindings.findChildViewById(rootView, id);
      if (topDevider == null) {
        break missingId;
      }

      // This is the last lookup, so getting past it means every id was found.
      id = R.id.txt_skip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      // This is reached only after all lookups have succeeded. The cast throws a
      // ClassCastException if the layout root is not a ConstraintLayout, and the nested header
      // binding is passed in place of the header view.
      return new ActivityIdentificationDocsFacadeBinding((ConstraintLayout) rootView,
          bankAccountContainer, checkBankAccount, checkDriver, checkFace, description,
          descriptionBankAccount1, descriptionBankAccount2, descriptionDriver1, descriptionDriver2,
          descriptionFace1, descriptionFace2, driverContainer, faceContainer,
          guidelineCheckboxBankAccount, guidelineCheckboxDriver, guidelineCheckboxFace,
          guidelineDescriptionEndBankAccount, guidelineDescriptionEndDriver,
          guidelineDescriptionEndFace, guidelineHeader, binding_header, imgBankAccount, imgDriver,
          imgFace, progressBar, rightArrowBankAccount, rightArrowDriver, rightArrowFace, skip,
          topDevider, txtSkip);
    }
    // The name has the form package:type/entry. For example, "jp.co.pelvelia:id/header" is reported
    // when the included header is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning null, so a caller of bind or
    // inflate gets either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
