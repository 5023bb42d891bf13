/*
 * Binds the activity_capture_draw layout. bind finds a save button, two guidelines, a progress bar
 * and a TouchDrawView, plus an included header that it wraps in its own
 * ViewCommonHeaderLeftTextBinding. inflate builds the tree and delegates to bind, and any absent
 * view ends the search with a NullPointerException naming it.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;
import jp.co.pelvelia.view.TouchDrawView;

/**
 * Holds one field per required view; header is a nested binding rather than a raw view, so the
 * header's children are reached through it.
 */
public final class ActivityCaptureDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button drawedSave;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final ViewCommonHeaderLeftTextBinding header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TouchDrawView touchTarget;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ActivityCaptureDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button drawedSave, @NonNull Guideline guideline2,
      @NonNull Guideline guidelineHeader, @NonNull ViewCommonHeaderLeftTextBinding header,
      @NonNull ProgressBar progressBar, @NonNull TouchDrawView touchTarget) {
    this.rootView = rootView;
    this.drawedSave = drawedSave;
    this.guideline2 = guideline2;
    this.guidelineHeader = guidelineHeader;
    this.header = header;
    this.progressBar = progressBar;
    this.touchTarget = touchTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned binding wraps the layout root rather than the
   * parent, then attaches by hand; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityCaptureDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_capture_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureDrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Guidelines are views in the tree too, so a layout without guideline2 or guideline_header
    // fails here just like one missing a button.
    missingId: {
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

      id = R.id.header;
      // The header is found as a plain View and passed to the header binding, which does its own
      // lookups inside it. If that call throws, the error surfaces before progressBar and
      // touch_target are checked.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewCommonHeaderLeftTextBinding binding_header = ViewCommonHeaderLeftTextBinding.bind(header);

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

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException
      // here.
      return new ActivityCaptureDrawBinding((ConstraintLayout) rootView, drawedSave, guideline2,
          guidelineHeader, binding_header, progressBar, touchTarget);
    }
    // With drawed_save absent, id still holds R.id.drawed_save, and that resource's name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
