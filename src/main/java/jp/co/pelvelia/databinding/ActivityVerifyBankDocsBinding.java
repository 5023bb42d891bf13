/*
 * Holds typed references to the views of activity_verify_bank_docs. inflate inflates the layout,
 * adds it to the parent only when asked, and passes the root to bind. bind resolves twenty-one ids
 * in a fixed order, searching below that root, and builds the binding only when every one is
 * found. Otherwise it throws with the resource name of the first missing id. Ids shared with other
 * layouts, such as header, toolbar, main_toolbar_title and progressBar, resolve to this layout's
 * views because each search starts from this root.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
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
 * Typed references for activity_verify_bank_docs, the bank-document twin of
 * activity_verify_id_docs: the toolbar with bankBack, the front and back photo slots with their
 * select areas, the submit button and the progress bar.
 */
public final class ActivityVerifyBankDocsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its id is written bankBack in camelCase, and the field keeps that name.
   */
  @NonNull
  public final ImageView bankBack;

  @NonNull
  public final TextView bankDocsDetail;

  /**
   * The caller sets its click handler and enabled state.
   */
  @NonNull
  public final Button btnSelected;

  /**
   * A layout-only guide, bound because its id is declared; it has no behaviour of its own.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Here header is the AppBarLayout itself, unlike activity_unsubscribe_failed, where header is an
   * included layout with its own binding.
   */
  @NonNull
  public final AppBarLayout header;

  /**
   * A ConstraintLayout in this layout but a LinearLayout in activity_main. The field type must
   * match whatever the XML declares.
   */
  @NonNull
  public final ConstraintLayout mainToolbarLayout;

  /**
   * Holds the screen title text, the same id as in activity_main but a separate view.
   */
  @NonNull
  public final TextView mainToolbarTitle;

  /**
   * The back-side photo slot, paired with photoDisplayFore. The Fore and Back fields come in
   * matching pairs for display, description, icon and icon area.
   */
  @NonNull
  public final ImageView photoDisplayBack;

  @NonNull
  public final ImageView photoDisplayFore;

  /**
   * The area that holds both photo slots.
   */
  @NonNull
  public final ConstraintLayout photoSelect;

  @NonNull
  public final TextView photoSelectDescriptionBack;

  @NonNull
  public final TextView photoSelectDescriptionFore;

  /**
   * The tap area of the back slot's select icon, wrapping photoSelectIconBack.
   */
  @NonNull
  public final ConstraintLayout photoSelectIconAreaBack;

  /**
   * The tap area of the front slot's select icon, wrapping photoSelectIconFore.
   */
  @NonNull
  public final ConstraintLayout photoSelectIconAreaFore;

  @NonNull
  public final ImageView photoSelectIconBack;

  @NonNull
  public final ImageView photoSelectIconFore;

  /**
   * The caller shows it while the documents are sent.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout takePhotoDescription;

  /**
   * Scrolls the description block takePhotoDescription when it is longer than the screen.
   */
  @NonNull
  public final ScrollView takePhotoDescriptionScroll;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The divider under the header; the id keeps its spelling top_devider.
   */
  @NonNull
  public final View topDevider;

  /**
   * Private, so only bind creates a binding, once all twenty-one views are found.
   */
  private ActivityVerifyBankDocsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bankBack, @NonNull TextView bankDocsDetail, @NonNull Button btnSelected,
      @NonNull Guideline guideline, @NonNull AppBarLayout header,
      @NonNull ConstraintLayout mainToolbarLayout, @NonNull TextView mainToolbarTitle,
      @NonNull ImageView photoDisplayBack, @NonNull ImageView photoDisplayFore,
      @NonNull ConstraintLayout photoSelect, @NonNull TextView photoSelectDescriptionBack,
      @NonNull TextView photoSelectDescriptionFore,
      @NonNull ConstraintLayout photoSelectIconAreaBack,
      @NonNull ConstraintLayout photoSelectIconAreaFore, @NonNull ImageView photoSelectIconBack,
      @NonNull ImageView photoSelectIconFore, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout takePhotoDescription, @NonNull ScrollView takePhotoDescriptionScroll,
      @NonNull Toolbar toolbar, @NonNull View topDevider) {
    this.rootView = rootView;
    this.bankBack = bankBack;
    this.bankDocsDetail = bankDocsDetail;
    this.btnSelected = btnSelected;
    this.guideline = guideline;
    this.header = header;
    this.mainToolbarLayout = mainToolbarLayout;
    this.mainToolbarTitle = mainToolbarTitle;
    this.photoDisplayBack = photoDisplayBack;
    this.photoDisplayFore = photoDisplayFore;
    this.photoSelect = photoSelect;
    this.photoSelectDescriptionBack = photoSelectDescriptionBack;
    this.photoSelectDescriptionFore = photoSelectDescriptionFore;
    this.photoSelectIconAreaBack = photoSelectIconAreaBack;
    this.photoSelectIconAreaFore = photoSelectIconAreaFore;
    this.photoSelectIconBack = photoSelectIconBack;
    this.photoSelectIconFore = photoSelectIconFore;
    this.progressBar = progressBar;
    this.takePhotoDescription = takePhotoDescription;
    this.takePhotoDescriptionScroll = takePhotoDescriptionScroll;
    this.toolbar = toolbar;
    this.topDevider = topDevider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBankDocsBinding inflate(@NonNull LayoutInflater inflater) {
    // Activity form: the root comes back unattached for setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBankDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root itself returns. The parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.activity_verify_bank_docs, parent, false);
    // Attaching is done here by hand, after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups, so a missing view fails here, before the binding reaches the caller.
    return bind(root);
  }

  /**
   * Also usable on its own with a root inflated elsewhere, as long as that root is a
   * ConstraintLayout holding every id below.
   */
  @NonNull
  public static ActivityVerifyBankDocsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its id can be reported.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the error
    // below. id always holds the id last tried.
    missingId: {
      id = R.id.bankBack;
      // findChildViewById returns its generic type, so a view whose real class differs from the
      // declared one fails with ClassCastException at this assignment, not with the missing-id
      // error.
      ImageView bankBack = ViewBindings.findChildViewById(rootView, id);
      if (bankBack == null) {
        break missingId;
      }

      id = R.id.bankDocsDetail;
      TextView bankDocsDetail = ViewBindings.findChildViewById(rootView, id);
      if (bankDocsDetail == null) {
        break missingId;
      }

      id = R.id.btn_selected;
      Button btnSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnSelected == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header;
      // The search looks only below the root, so the header must be a descendant of it.
      AppBarLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.main_toolbar_layout;
      // Cast to ConstraintLayout here, which holds only if the layout declares main_toolbar_layout
      // as one.
      ConstraintLayout mainToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarLayout == null) {
        break missingId;
      }

      id = R.id.main_toolbar_title;
      TextView mainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarTitle == null) {
        break missingId;
      }

      id = R.id.photo_display_back;
      // From here the Back view of each pair is looked up before its Fore partner; a missing one
      // reports the first of the pair that is absent.
      ImageView photoDisplayBack = ViewBindings.findChildViewById(rootView, id);
      if (photoDisplayBack == null) {
        break missingId;
      }

      id = R.id.photo_display_fore;
      ImageView photoDisplayFore = ViewBindings.findChildViewById(rootView, id);
      if (photoDisplayFore == null) {
        break missingId;
      }

      id = R.id.photo_select;
      ConstraintLayout photoSelect = ViewBindings.findChildViewById(rootView, id);
      if (photoSelect == null) {
        break missingId;
      }

      id = R.id.photo_select_description_back;
      TextView photoSelectDescriptionBack = ViewBindings.findChildViewById(rootView, id);
      if (photoSelectDescriptionBack == null) {
        break missingId;
      }

      id = R.id.photo_select_description_fore;
      TextView photoSelectDescriptionFore = ViewBindings.findChildViewById(rootView, id);
      if (photoSelectDescriptionFore == null) {
        break missingId;
      }

      id = R.id.photo_select_icon_area_back;
      ConstraintLayout photoSelectIconAreaBack = ViewBindings.findChildViewById(rootView, id);
      if (photoSelectIconAreaBack == null) {
        break missingId;
      }

      id = R.id.photo_select_icon_area_fore;
      ConstraintLayout photoSelectIconAreaFore = ViewBindings.findChildViewById(rootView, id);
      if (photoSelectIconAreaFore == null) {
        break missingId;
      }

      id = R.id.photo_select_icon_back;
      ImageView photoSelectIconBack = ViewBindings.findChildViewById(rootView, id);
      if (photoSelectIconBack == null) {
        break missingId;
      }

      id = R.id.photo_select_icon_fore;
      ImageView photoSelectIconFore = ViewBindings.findChildViewById(rootView, id);
      if (photoSelectIconFore == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The id is progressBar in camelCase, the same as in activity_unsubscribe_failed.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.take_photo_description;
      ConstraintLayout takePhotoDescription = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoDescription == null) {
        break missingId;
      }

      id = R.id.take_photo_description_scroll;
      ScrollView takePhotoDescriptionScroll = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoDescriptionScroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_devider;
      // The last lookup. Passing it means all twenty-one views exist with the declared types.
      View topDevider = ViewBindings.findChildViewById(rootView, id);
      if (topDevider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the private
      // constructor's parameters exactly.
      return new ActivityVerifyBankDocsBinding((ConstraintLayout) rootView, bankBack, bankDocsDetail,
          btnSelected, guideline, header, mainToolbarLayout, mainToolbarTitle, photoDisplayBack,
          photoDisplayFore, photoSelect, photoSelectDescriptionBack, photoSelectDescriptionFore,
          photoSelectIconAreaBack, photoSelectIconAreaFore, photoSelectIconBack, photoSelectIconFore,
          progressBar, takePhotoDescription, takePhotoDescriptionScroll, toolbar, topDevider);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops or renames any of these ids fails here, at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
