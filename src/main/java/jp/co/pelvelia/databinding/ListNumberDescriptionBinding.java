/*
 * Binds the list_number_description layout, whose root is a ConstraintLayout holding a Guideline
 * and two TextViews, text_num and text_content. Inflation goes through bind, which checks
 * guide_dot, text_content and text_num in that order and throws at the first absent one. Otherwise
 * the constructor receives all three.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ListNumberDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper, not a visible view. bind still requires it, just
   * like the text views.
   */
  @NonNull
  public final Guideline guideDot;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textNum;

  private ListNumberDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideDot, @NonNull TextView textContent, @NonNull TextView textNum) {
    this.rootView = rootView;
    this.guideDot = guideDot;
    this.textContent = textContent;
    this.textNum = textNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNumberDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNumberDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true, so the
    // returned binding wraps the ConstraintLayout and never the parent.
    View root = inflater.inflate(R.layout.list_number_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNumberDescriptionBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // id is assigned before each lookup. If guide_dot is found but text_content is not, the break
    // leaves id as R.id.text_content and text_num is never looked up.
    missingId: {
      id = R.id.guide_dot;
      Guideline guideDot = ViewBindings.findChildViewById(rootView, id);
      if (guideDot == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ListNumberDescriptionBinding((ConstraintLayout) rootView, guideDot, textContent,
          textNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message carries the full resource name of the first
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
