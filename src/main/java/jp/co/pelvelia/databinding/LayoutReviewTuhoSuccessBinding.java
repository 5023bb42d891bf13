/*
 * Provides typed references into layout_review_tuho_success: an ImageView close_tuho_success and a
 * LinearLayout review_tuho_success under a LinearLayout root. inflate creates the tree and defers
 * to bind. bind checks the two ids in order and either builds the binding or throws naming the
 * first absent one.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class LayoutReviewTuhoSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, so the view with this id must be an ImageView or bind fails with
   * ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final ImageView closeTuhoSuccess;

  @NonNull
  public final LinearLayout reviewTuhoSuccess;

  private LayoutReviewTuhoSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeTuhoSuccess, @NonNull LinearLayout reviewTuhoSuccess) {
    this.rootView = rootView;
    this.closeTuhoSuccess = closeTuhoSuccess;
    this.reviewTuhoSuccess = reviewTuhoSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewTuhoSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewTuhoSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params. Attaching happens through
    // addView when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_review_tuho_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewTuhoSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // close_tuho_success is checked first. If both views are absent, only close_tuho_success
    // appears in the exception message, because the block exits at the first miss.
    missingId: {
      id = R.id.close_tuho_success;
      ImageView closeTuhoSuccess = ViewBindings.findChildViewById(rootView, id);
      if (closeTuhoSuccess == null) {
        break missingId;
      }

      id = R.id.review_tuho_success;
      LinearLayout reviewTuhoSuccess = ViewBindings.findChildViewById(rootView, id);
      if (reviewTuhoSuccess == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; a different root class throws
      // ClassCastException.
      return new LayoutReviewTuhoSuccessBinding((LinearLayout) rootView, closeTuhoSuccess,
          reviewTuhoSuccess);
    }
    // id still holds whichever lookup failed, and getResourceName renders it by name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
