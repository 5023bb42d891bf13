/*
 * Gives typed access to the two views of R.layout.view_register_header: inflate builds the tree
 * with a LayoutInflater and passes its root to bind, which finds register_h1 and then splash_img
 * under it and stores them with the root cast to ConstraintLayout. If either lookup returns null,
 * bind throws NullPointerException naming the first missing ID.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ViewRegisterHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView registerH1;

  @NonNull
  public final ImageView splashImg;

  private ViewRegisterHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView registerH1,
      @NonNull ImageView splashImg) {
    this.rootView = rootView;
    this.registerH1 = registerH1;
    this.splashImg = splashImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegisterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegisterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_register_header, parent, false);
    // A true attachToParent requires a non-null parent; the root is added before bind runs, so it
    // remains in parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegisterHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.register_h1;
      TextView registerH1 = ViewBindings.findChildViewById(rootView, id);
      if (registerH1 == null) {
        break missingId;
      }

      id = R.id.splash_img;
      ImageView splashImg = ViewBindings.findChildViewById(rootView, id);
      if (splashImg == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      return new ViewRegisterHeaderBinding((ConstraintLayout) rootView, registerH1, splashImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
