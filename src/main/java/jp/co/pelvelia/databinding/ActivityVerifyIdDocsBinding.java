/*
 * Gives typed access to the views of the activity_verify_id_docs layout, including paired image,
 * icon and description views whose IDs end in _fore and _back, plus a scrollable description area.
 * inflate builds the tree from that layout and delegates to bind. bind resolves each required
 * child by ID in a fixed sequence and throws at the first absent one. When all are present, it
 * passes every reference to the private constructor, and the returned object holds them. The root
 * comes back through getRoot, and the children through the public final fields.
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
 * Every field is assigned once in the constructor, and bind calls the constructor only after all
 * lookups have succeeded. Holding an instance therefore means every view reference in it is
 * non-null.
 */
public final class ActivityVerifyIdDocsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so this layout's
   * outermost element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelected;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppBarLayout header;

  /**
   * Views for the two sides, such as the _fore and _back icons, areas and descriptions, are
   * separate lookups. Each side must exist on its own, and one present side does not make up for a
   * missing partner.
   */
  @NonNull
  public final ImageView idBack;

  @NonNull
  public final TextView idDocsDetail;

  @NonNull
  public final ConstraintLayout mainToolbarLayout;

  @NonNull
  public final TextView mainToolbarTitle;

  @NonNull
  public final ImageView photoDisplayBack;

  @NonNull
  public final ImageView photoDisplayFore;

  @NonNull
  public final ConstraintLayout photoSelect;

  @NonNull
  public final TextView photoSelectDescriptionBack;

  @NonNull
  public final TextView photoSelectDescriptionFore;

  @NonNull
  public final ConstraintLayout photoSelectIconAreaBack;

  @NonNull
  public final ConstraintLayout photoSelectIconAreaFore;

  @NonNull
  public final ImageView photoSelectIconBack;

  @NonNull
  public final ImageView photoSelectIconFore;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout takePhotoDescription;

  /**
   * Both this ScrollView and takePhotoDescription are found by searching the descendants of the
   * root. The binding does not depend on which of them contains the other.
   */
  @NonNull
  public final ScrollView takePhotoDescriptionScroll;

  /**
   * The numbered text views are required like every other field. Deleting any one of them from the
   * layout makes bind throw, even if no caller reads it.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topDevider;

  /**
   * Reachable only from bind. It copies each argument into its field without any check of its own.
   */
  private ActivityVerifyIdDocsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSelected, @NonNull Guideline guideline, @NonNull AppBarLayout header,
      @NonNull ImageView idBack, @NonNull TextView idDocsDetail,
      @NonNull ConstraintLayout mainToolbarLayout, @NonNull TextView mainToolbarTitle,
      @NonNull ImageView photoDisplayBack, @NonNull ImageView photoDisplayFore,
      @NonNull ConstraintLayout photoSelect, @NonNull TextView photoSelectDescriptionBack,
      @NonNull TextView photoSelectDescriptionFore,
      @NonNull ConstraintLayout photoSelectIconAreaBack,
      @NonNull ConstraintLayout photoSelectIconAreaFore, @NonNull ImageView photoSelectIconBack,
      @NonNull ImageView photoSelectIconFore, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout takePhotoDescription,
      @NonNull ScrollView takePhotoDescriptionScroll, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView16, @NonNull TextView textView5,
      @NonNull Toolbar toolbar, @NonNull View topDevider) {
    this.rootView = rootView;
    this.btnSelected = btnSelected;
    this.guideline = guideline;
    this.header = header;
    this.idBack = idBack;
    this.idDocsDetail = idDocsDetail;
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
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView16 = textView16;
    this.textView5 = textView5;
    this.toolbar = toolbar;
    this.topDevider = topDevider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyIdDocsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root's layout_ attributes are therefore not
    // applied against any container until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyIdDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout's own root even when
    // a parent is given. parent then only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_verify_id_docs, parent, false);
    // The root is added to parent by hand after inflating, with the parameters built above. A null
    // parent combined with attachToParent true fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyIdDocsBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that, after a break, it still names the lookup that
    // failed. The code after the block reads it for the message.
    int id;
    // A break from anywhere in this block jumps past the return to the throw below. The only
    // normal way out is the return after the last lookup.
    missingId: {
      id = R.id.btn_selected;
      // The generic findChildViewById result is cast to Button on assignment. A view with this ID
      // but a different class throws ClassCastException instead of reaching the missing-ID path.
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
      AppBarLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.idBack;
      ImageView idBack = ViewBindings.findChildViewById(rootView, id);
      if (idBack == null) {
        break missingId;
      }

      id = R.id.idDocsDetail;
      TextView idDocsDetail = ViewBindings.findChildViewById(rootView, id);
      if (idDocsDetail == null) {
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

      id = R.id.photo_display_back;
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

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // textView16 is checked before textView5, so if both were missing the error would name
      // textView16. Only the first absent ID in this sequence is ever reported.
      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_devider;
      View topDevider = ViewBindings.findChildViewById(rootView, id);
      if (topDevider == null) {
        break missingId;
      }

      // Runs once every lookup is non-null. The cast makes bind throw ClassCastException at this
      // point if the root view handed in is not a ConstraintLayout.
      return new ActivityVerifyIdDocsBinding((ConstraintLayout) rootView, btnSelected, guideline,
          header, idBack, idDocsDetail, mainToolbarLayout, mainToolbarTitle, photoDisplayBack,
          photoDisplayFore, photoSelect, photoSelectDescriptionBack, photoSelectDescriptionFore,
          photoSelectIconAreaBack, photoSelectIconAreaFore, photoSelectIconBack, photoSelectIconFore,
          progressBar, takePhotoDescription, takePhotoDescriptionScroll, textView10, textView11,
          textView12, textView13, textView14, textView16, textView5, toolbar, topDevider);
    }
    // Converts the failing numeric ID into its full resource name, such as one ending in
    // id/textView16, so the message shows which view is missing. An ID with no resource name makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the non-null result of bind and inflate. The caller receives either a
    // complete binding or this exception, never a partial object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
