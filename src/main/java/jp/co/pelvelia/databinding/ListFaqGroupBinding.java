/*
 * Binds list_faq_group: a ConstraintLayout root with a Guideline, an ImageView ivGroupIndicator
 * and a TextView text1. inflate creates the tree and passes it to bind. bind looks up guideline,
 * ivGroupIndicator and text1 in that order. It returns a binding only when all three are found,
 * and otherwise throws naming the first absent id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ListFaqGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline must sit under the root for findChildViewById to find it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivGroupIndicator;

  @NonNull
  public final TextView text1;

  private ListFaqGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivGroupIndicator, @NonNull TextView text1) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivGroupIndicator = ivGroupIndicator;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFaqGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFaqGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params at inflation. Attaching happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_faq_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFaqGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If several ids are missing, only the earliest in the order guideline, ivGroupIndicator,
    // text1 is reported.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Assigning to ImageView casts the result, so a non-ImageView with this id throws
      // ClassCastException instead of being reported as missing.
      id = R.id.ivGroupIndicator;
      ImageView ivGroupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupIndicator == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails with ClassCastException.
      return new ListFaqGroupBinding((ConstraintLayout) rootView, guideline, ivGroupIndicator,
          text1);
    }
    // getResourceName resolves the id left by the failed lookup into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
