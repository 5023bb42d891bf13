/*
 * Wraps the layout_review_tuho layout, whose LinearLayout root contains one required LinearLayout
 * with the id tuho_layout. inflate creates the tree and bind verifies that child, returning a
 * binding or throwing with the missing id's name.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class LayoutReviewTuhoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tuhoLayout;

  private LayoutReviewTuhoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tuhoLayout) {
    this.rootView = rootView;
    this.tuhoLayout = tuhoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewTuhoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewTuhoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView does it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_review_tuho, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewTuhoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With only one lookup, the exception path below can only ever name tuho_layout.
    missingId: {
      id = R.id.tuho_layout;
      LinearLayout tuhoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tuhoLayout == null) {
        break missingId;
      }

      // Both the root and tuhoLayout are LinearLayouts, and the root cast throws
      // ClassCastException if the layout's root is another type.
      return new LayoutReviewTuhoBinding((LinearLayout) rootView, tuhoLayout);
    }
    // The failed id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
