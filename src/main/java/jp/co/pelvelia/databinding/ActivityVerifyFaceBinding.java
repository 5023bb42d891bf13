/*
 * Gives typed access to the views of the activity_verify_face layout, so callers do not repeat
 * view lookups. Both inflate overloads turn that layout resource into a view tree and pass its
 * root to bind. bind looks up each required child by ID and stops at the first one that is
 * missing, throwing with that ID's resource name. Only when every lookup succeeds does it call the
 * private constructor. The resulting object keeps the root and those children for the caller to
 * read through getRoot and the public fields.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.pelvelia.R;

/**
 * An instance exists only after bind has found every child, so none of the final fields below can
 * be null. Each instance belongs to the single root it was bound from.
 */
public final class ActivityVerifyFaceBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the ViewBinding contract requires. bind casts the view it receives
   * to this type, so the layout's outermost element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelected;

  @NonNull
  public final View devider;

  @NonNull
  public final ImageView faceBack;

  /**
   * Guidelines are required the same way as visible widgets. Removing one from the layout makes
   * bind throw even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineImgTakePhotoDescriptionEnd;

  @NonNull
  public final Guideline guidelineImgTakePhotoDescriptionStart;

  @NonNull
  public final Guideline guidelinePhotoSelectLeft;

  @NonNull
  public final Guideline guidelinePhotoSelectRight;

  @NonNull
  public final Guideline guidelineTxtEnd;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final ImageView imageOkan;

  @NonNull
  public final ImageView imgTakePhotoDescription;

  @NonNull
  public final ConstraintLayout mainToolbarLayout;

  @NonNull
  public final TextView mainToolbarTitle;

  @NonNull
  public final ImageView photoDisplay;

  @NonNull
  public final ConstraintLayout photoSelect;

  @NonNull
  public final TextView photoSelectDescription;

  @NonNull
  public final ImageView photoSelectIcon;

  @NonNull
  public final ConstraintLayout photoSelectIconArea;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout takePhotoDescription;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topDevider;

  /**
   * Private, so instances only come from bind. It stores the references as given and checks
   * nothing itself, relying on bind's null checks.
   */
  private ActivityVerifyFaceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSelected,
      @NonNull View devider, @NonNull ImageView faceBack, @NonNull Guideline guideline,
      @NonNull Guideline guidelineImgTakePhotoDescriptionEnd,
      @NonNull Guideline guidelineImgTakePhotoDescriptionStart,
      @NonNull Guideline guidelinePhotoSelectLeft, @NonNull Guideline guidelinePhotoSelectRight,
      @NonNull Guideline guidelineTxtEnd, @NonNull AppBarLayout header,
      @NonNull ImageView imageOkan, @NonNull ImageView imgTakePhotoDescription,
      @NonNull ConstraintLayout mainToolbarLayout, @NonNull TextView mainToolbarTitle,
      @NonNull ImageView photoDisplay, @NonNull ConstraintLayout photoSelect,
      @NonNull TextView photoSelectDescription, @NonNull ImageView photoSelectIcon,
      @NonNull ConstraintLayout photoSelectIconArea, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout takePhotoDescription, @NonNull Toolbar toolbar,
      @NonNull View topDevider) {
    this.rootView = rootView;
    this.btnSelected = btnSelected;
    this.devider = devider;
    this.faceBack = faceBack;
    this.guideline = guideline;
    this.guidelineImgTakePhotoDescriptionEnd = guidelineImgTakePhotoDescriptionEnd;
    this.guidelineImgTakePhotoDescriptionStart = guidelineImgTakePhotoDescriptionStart;
    this.guidelinePhotoSelectLeft = guidelinePhotoSelectLeft;
    this.guidelinePhotoSelectRight = guidelinePhotoSelectRight;
    this.guidelineTxtEnd = guidelineTxtEnd;
    this.header = header;
    this.imageOkan = imageOkan;
    this.imgTakePhotoDescription = imgTakePhotoDescription;
    this.mainToolbarLayout = mainToolbarLayout;
    this.mainToolbarTitle = mainToolbarTitle;
    this.photoDisplay = photoDisplay;
    this.photoSelect = photoSelect;
    this.photoSelectDescription = photoSelectDescription;
    this.photoSelectIcon = photoSelectIcon;
    this.photoSelectIconArea = photoSelectIconArea;
    this.progressBar = progressBar;
    this.takePhotoDescription = takePhotoDescription;
    this.toolbar = toolbar;
    this.topDevider = topDevider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ parameters from the XML are not resolved against
   * any container.
   */
  @NonNull
  public static ActivityVerifyFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the inflater returns
    // the layout's own root and not parent. A non-null parent is still used to build matching
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_verify_face, parent, false);
    // Attaching is done by hand after inflating. parent must be non-null whenever attachToParent
    // is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyFaceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed. The code after the block turns that ID into the error message.
    int id;
    // Every break leaves this block and skips the return inside it. Control therefore reaches the
    // throw below only when some lookup has returned null.
    missingId: {
      id = R.id.btn_selected;
      // findChildViewById is generic, so the result is cast to Button at this assignment. A view
      // that has this ID but is of another class raises ClassCastException, not the missing-view
      // error.
      Button btnSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnSelected == null) {
        break missingId;
      }

      id = R.id.devider;
      View devider = ViewBindings.findChildViewById(rootView, id);
      if (devider == null) {
        break missingId;
      }

      id = R.id.faceBack;
      ImageView faceBack = ViewBindings.findChildViewById(rootView, id);
      if (faceBack == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_img_take_photo_description_end;
      Guideline guidelineImgTakePhotoDescriptionEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineImgTakePhotoDescriptionEnd == null) {
        break missingId;
      }

      id = R.id.guideline_img_take_photo_description_start;
      Guideline guidelineImgTakePhotoDescriptionStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineImgTakePhotoDescriptionStart == null) {
        break missingId;
      }

      id = R.id.guideline_photo_select_left;
      Guideline guidelinePhotoSelectLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePhotoSelectLeft == null) {
        break missingId;
      }

      id = R.id.guideline_photo_select_right;
      Guideline guidelinePhotoSelectRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePhotoSelectRight == null) {
        break missingId;
      }

      id = R.id.guideline_txt_end;
      Guideline guidelineTxtEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTxtEnd == null) {
        break missingId;
      }

      id = R.id.header;
      AppBarLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_okan;
      ImageView imageOkan = ViewBindings.findChildViewById(rootView, id);
      if (imageOkan == null) {
        break missingId;
      }

      id = R.id.img_take_photo_description;
      ImageView imgTakePhotoDescription = ViewBindings.findChildViewById(rootView, id);
      if (imgTakePhotoDescription == null) {
        break missingId;
      }

      id = R.id.main_toolbar_layout;
      ConstraintLayout mainToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarLayout == null) {
        break missingId;
      }

      id = R.id.main_toolbar_title;
      TextView mainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarTitle == null) {
        break missingId;
      }

      id = R.id.photo_display;
      ImageView photoDisplay = ViewBindings.findChildViewById(rootView, id);
      if (photoDisplay == null) {
        break missingId;
      }

      id = R.id.photo_select;
      ConstraintLayout photoSelect = ViewBindings.findChildViewById(rootView, id);
      if (photoSelect == null) {
        break missingId;
      }

      id = R.id.photo_select_description;
      TextView photoSelectDescription = ViewBindings.findChildViewById(rootView, id);
      if (photoSelectDescription == null) {
        break missingId;
      }

      id = R.id.photo_select_icon;
      ImageView photoSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (photoSelectIcon == null) {
        break missingId;
      }

      id = R.id.photo_select_icon_area;
      ConstraintLayout photoSelectIconArea = ViewBindings.findChildViewById(rootView, id);
      if (photoSelectIconArea == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.take_photo_description;
      ConstraintLayout takePhotoDescription = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoDescription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first null. If both faceBack and top_devider
      // were absent, only faceBack's ID would be reported.
      id = R.id.top_devider;
      View topDevider = ViewBindings.findChildViewById(rootView, id);
      if (topDevider == null) {
        break missingId;
      }

      // Reached only after all children were found. The cast still requires rootView itself to be
      // a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityVerifyFaceBinding((ConstraintLayout) rootView, btnSelected, devider,
          faceBack, guideline, guidelineImgTakePhotoDescriptionEnd,
          guidelineImgTakePhotoDescriptionStart, guidelinePhotoSelectLeft,
          guidelinePhotoSelectRight, guidelineTxtEnd, header, imageOkan, imgTakePhotoDescription,
          mainToolbarLayout, mainToolbarTitle, photoDisplay, photoSelect, photoSelectDescription,
          photoSelectIcon, photoSelectIconArea, progressBar, takePhotoDescription, toolbar,
          topDevider);
    }
    // getResourceName returns the full package:type/entry form, for example a name ending in
    // id/top_devider when that was the failing lookup. It throws Resources.NotFoundException if
    // the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned, so the @NonNull result of bind and both inflate
    // overloads holds. A layout missing any required child never yields a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
