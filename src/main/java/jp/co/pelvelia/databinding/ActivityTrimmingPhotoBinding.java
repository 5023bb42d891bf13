/*
 * Wraps the photo trimming layout: the root ConstraintLayout, the btnTrim Button, a header
 * Guideline, the nested header binding, and touchTarget, a TouchDrawView from this app's view
 * package. inflate builds the tree from R.layout.activity_trimming_photo and hands it to bind.
 * bind finds the four views in order and either builds the holder or throws on the first missing
 * id. Callers work with the drawing view and the button through the final public fields.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;
import jp.co.pelvelia.view.TouchDrawView;

public final class ActivityTrimmingPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTrim;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final ViewCommonHeaderBinding header;

  /**
   * The field is typed as the app's own TouchDrawView, so its methods are available without a
   * cast. The layout must therefore use that class for the touch_target id.
   */
  @NonNull
  public final TouchDrawView touchTarget;

  private ActivityTrimmingPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTrim,
      @NonNull Guideline guidelineHeader, @NonNull ViewCommonHeaderBinding header,
      @NonNull TouchDrawView touchTarget) {
    this.rootView = rootView;
    this.btnTrim = btnTrim;
    this.guidelineHeader = guidelineHeader;
    this.header = header;
    this.touchTarget = touchTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrimmingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrimmingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed here, the root is added to parent only by the explicit addView
    // below, and only when requested.
    View root = inflater.inflate(R.layout.activity_trimming_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrimmingPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnTrim is searched first, so when it is missing, the later ids are never checked and the
      // error names btnTrim.
      Button btnTrim = ViewBindings.findChildViewById(rootView, R.id.btnTrim);
      if (btnTrim == null) {
        id = R.id.btnTrim;
        break missingId;
      }
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, R.id.guideline_header);
      if (guidelineHeader == null) {
        id = R.id.guideline_header;
        break missingId;
      }
      View header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);
      // The assignment casts the found view to TouchDrawView. A touch_target view of another class
      // fails with ClassCastException, not with the missing-id exception.
      TouchDrawView touchTarget = ViewBindings.findChildViewById(rootView, R.id.touch_target);
      if (touchTarget == null) {
        id = R.id.touch_target;
        break missingId;
      }
      // Every looked-up view passed its null check, and the header was already wrapped, before the
      // holder is built here.
      return new ActivityTrimmingPhotoBinding((ConstraintLayout) rootView, btnTrim, guidelineHeader,
          binding_header, touchTarget);
    }
    // id holds whichever lookup failed first; getResourceName expands it to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
