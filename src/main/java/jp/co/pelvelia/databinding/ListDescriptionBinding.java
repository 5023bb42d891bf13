/*
 * Gives typed access to list_description: a ConstraintLayout root holding a Guideline guide_dot
 * and two TextViews, text_content and textDot. inflate creates the tree and passes it to bind.
 * bind resolves the three ids in order and throws with the first missing one's name, so a returned
 * binding always has all three fields set.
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

public final class ListDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * guideDot is a ConstraintLayout Guideline, so it must be a descendant of the root for the
   * lookup to find it.
   */
  @NonNull
  public final Guideline guideDot;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textDot;

  private ListDescriptionBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideDot,
      @NonNull TextView textContent, @NonNull TextView textDot) {
    this.rootView = rootView;
    this.guideDot = guideDot;
    this.textContent = textContent;
    this.textDot = textDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, which requires parent to be non-null
    // when it is true.
    View root = inflater.inflate(R.layout.list_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is guide_dot, text_content, then textDot. For example, a layout lacking only textDot
    // passes two lookups and fails on the third.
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

      // This id resource is written textDot, unlike the snake_case ids above, and the R field name
      // must match it exactly.
      id = R.id.textDot;
      TextView textDot = ViewBindings.findChildViewById(rootView, id);
      if (textDot == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListDescriptionBinding((ConstraintLayout) rootView, guideDot, textContent,
          textDot);
    }
    // getResourceName renders the failed id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
