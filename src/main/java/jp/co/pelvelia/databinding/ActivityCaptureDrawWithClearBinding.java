/*
 * Binds the activity_capture_draw_with_clear layout. It holds the same save button, guidelines,
 * header, progress bar and TouchDrawView as the plain capture-draw binding, plus a clear button
 * and a caution group made of a container, an image, a text and an extra guideline. inflate builds
 * the tree and calls bind, which checks eleven required views in a fixed order. bind either
 * returns a binding with all of them or throws a NullPointerException naming the first one
 * missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;
import jp.co.pelvelia.view.TouchDrawView;

/**
 * Its fields are final and set once by the private constructor, so a binding never holds a partial
 * set of views.
 */
public final class ActivityCaptureDrawWithClearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The container of the caution group; the caution image and text are bound separately as
   * imgCautionBank and txtCautionBank, not reached through this field.
   */
  @NonNull
  public final ConstraintLayout cautionBank;

  @NonNull
  public final Button clear;

  @NonNull
  public final Button drawedSave;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineHeader;

  /**
   * A third guideline that the plain capture-draw binding lacks; like the other views, it must
   * exist or bind fails.
   */
  @NonNull
  public final Guideline guidelineImgCautionBankEnd;

  /**
   * A nested binding for the included header layout, built from the view with id header.
   */
  @NonNull
  public final ViewCommonHeaderLeftTextBinding header;

  @NonNull
  public final ImageView imgCautionBank;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TouchDrawView touchTarget;

  @NonNull
  public final TextView txtCautionBank;

  private ActivityCaptureDrawWithClearBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cautionBank, @NonNull Button clear, @NonNull Button drawedSave,
      @NonNull Guideline guideline2, @NonNull Guideline guidelineHeader,
      @NonNull Guideline guidelineImgCautionBankEnd,
      @NonNull ViewCommonHeaderLeftTextBinding header, @NonNull ImageView imgCautionBank,
      @NonNull ProgressBar progressBar, @NonNull TouchDrawView touchTarget,
      @NonNull TextView txtCautionBank) {
    this.rootView = rootView;
    this.cautionBank = cautionBank;
    this.clear = clear;
    this.drawedSave = drawedSave;
    this.guideline2 = guideline2;
    this.guidelineHeader = guidelineHeader;
    this.guidelineImgCautionBankEnd = guidelineImgCautionBankEnd;
    this.header = header;
    this.imgCautionBank = imgCautionBank;
    this.progressBar = progressBar;
    this.touchTarget = touchTarget;
    this.txtCautionBank = txtCautionBank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root is created without layout parameters from any
   * container.
   */
  @NonNull
  public static ActivityCaptureDrawWithClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the result is the layout root, which bind needs.
   * Attaching afterwards with addView keeps that root, and requires a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityCaptureDrawWithClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_capture_draw_with_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureDrawWithClearBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name, and the first null leaves the block with id
    // unchanged. With clear and txt_caution_bank both absent, clear is reported, because it is
    // checked second and txt_caution_bank is checked last.
    missingId: {
      id = R.id.caution_bank;
      ConstraintLayout cautionBank = ViewBindings.findChildViewById(rootView, id);
      if (cautionBank == null) {
        break missingId;
      }

      id = R.id.clear;
      Button clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.drawed_save;
      Button drawedSave = ViewBindings.findChildViewById(rootView, id);
      if (drawedSave == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.guideline_img_caution_bank_end;
      Guideline guidelineImgCautionBankEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineImgCautionBankEnd == null) {
        break missingId;
      }

      id = R.id.header;
      // Only the header's presence is checked here; its inner views are checked by
      // ViewCommonHeaderLeftTextBinding.bind, and any exception from that call surfaces before
      // img_caution_bank and the later views are checked.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewCommonHeaderLeftTextBinding binding_header = ViewCommonHeaderLeftTextBinding.bind(header);

      id = R.id.img_caution_bank;
      ImageView imgCautionBank = ViewBindings.findChildViewById(rootView, id);
      if (imgCautionBank == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.touch_target;
      TouchDrawView touchTarget = ViewBindings.findChildViewById(rootView, id);
      if (touchTarget == null) {
        break missingId;
      }

      id = R.id.txt_caution_bank;
      TextView txtCautionBank = ViewBindings.findChildViewById(rootView, id);
      if (txtCautionBank == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityCaptureDrawWithClearBinding((ConstraintLayout) rootView, cautionBank,
          clear, drawedSave, guideline2, guidelineHeader, guidelineImgCautionBankEnd,
          binding_header, imgCautionBank, progressBar, touchTarget, txtCautionBank);
    }
    // getResourceName returns the package:type/name form, e.g. jp.co.pelvelia:id/clear when the
    // clear button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The error type is NullPointerException, thrown from bind and therefore from both inflate
    // overloads as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
