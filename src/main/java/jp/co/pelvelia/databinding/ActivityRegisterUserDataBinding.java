/*
 * Binds the activity_register_user_data layout, whose root must be a ConstraintLayout, to typed
 * fields for its FrameLayout and ProgressBar. inflate builds the tree and passes it to bind, which
 * looks up the two children in order and throws with the resource name of the first missing ID;
 * otherwise it returns a binding holding both views and the root.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ActivityRegisterUserDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ProgressBar progressBarAct;

  private ActivityRegisterUserDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ProgressBar progressBarAct) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.progressBarAct = progressBarAct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, comes back for bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterUserDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of this block so its resource name can be reported.
    int id;
    // Order matters only for reporting: if both fragment_container and progressBarAct are absent,
    // the message names fragment_container.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progressBarAct;
      ProgressBar progressBarAct = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAct == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityRegisterUserDataBinding((ConstraintLayout) rootView, fragmentContainer,
          progressBarAct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
