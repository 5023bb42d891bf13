/*
 * Binds the activity_camera_research layout to typed fields. inflate creates the view tree and
 * hands it to bind, which looks up eight required child views by id and builds the binding only
 * when all of them are present. The first absent view stops the search and raises a
 * NullPointerException naming its resource. The root must also be a ConstraintLayout.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

/**
 * Instances are created only by bind, through the private constructor, and their fields never
 * change once built.
 */
public final class ActivityCameraResearchBinding implements ViewBinding {
  /**
   * The root the layout was inflated or bound from; getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView camera;

  @NonNull
  public final Button cameraReverse;

  @NonNull
  public final Button capture;

  @NonNull
  public final ConstraintLayout control;

  @NonNull
  public final ImageView imgCameraClose;

  @NonNull
  public final ImageView imgCameraFlash;

  @NonNull
  public final RelativeLayout overlay;

  @NonNull
  public final ConstraintLayout upperControl;

  private ActivityCameraResearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView camera, @NonNull Button cameraReverse, @NonNull Button capture,
      @NonNull ConstraintLayout control, @NonNull ImageView imgCameraClose,
      @NonNull ImageView imgCameraFlash, @NonNull RelativeLayout overlay,
      @NonNull ConstraintLayout upperControl) {
    this.rootView = rootView;
    this.camera = camera;
    this.cameraReverse = cameraReverse;
    this.capture = capture;
    this.control = control;
    this.imgCameraClose = imgCameraClose;
    this.imgCameraFlash = imgCameraFlash;
    this.overlay = overlay;
    this.upperControl = upperControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The standalone form passes no parent and does not attach, so the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static ActivityCameraResearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent but without attaching, so the parent can supply layout parameters
   * while the returned view is still the layout root. It then adds the root by hand if asked,
   * which means attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityCameraResearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera_research, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraResearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Views are checked in the order below, and the block is left at the first null, so id still
    // holds that view's id; if both capture and overlay are absent, capture is the one reported.
    missingId: {
      id = R.id.camera;
      PreviewView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.camera_reverse;
      Button cameraReverse = ViewBindings.findChildViewById(rootView, id);
      if (cameraReverse == null) {
        break missingId;
      }

      id = R.id.capture;
      Button capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.control;
      ConstraintLayout control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.img_camera_close;
      ImageView imgCameraClose = ViewBindings.findChildViewById(rootView, id);
      if (imgCameraClose == null) {
        break missingId;
      }

      id = R.id.img_camera_flash;
      ImageView imgCameraFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgCameraFlash == null) {
        break missingId;
      }

      id = R.id.overlay;
      RelativeLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.upper_control;
      ConstraintLayout upperControl = ViewBindings.findChildViewById(rootView, id);
      if (upperControl == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityCameraResearchBinding((ConstraintLayout) rootView, camera, cameraReverse,
          capture, control, imgCameraClose, imgCameraFlash, overlay, upperControl);
    }
    // Turns the leftover id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
