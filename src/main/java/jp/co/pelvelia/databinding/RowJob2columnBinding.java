/*
 * Wraps the row_job_2column layout, a LinearLayout root holding two child cards that are each
 * bound through ListJob2columnOverBinding. Callers either inflate the layout here or pass an
 * existing view to bind, and both paths end in bind. bind finds and binds the left card, then the
 * right card, and builds the instance only after both succeed; otherwise it throws with the first
 * id it could not find.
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

public final class RowJob2columnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Created by ListJob2columnOverBinding.bind while this class's bind runs, so the card's inner
   * views are already resolved when this field is set.
   */
  @NonNull
  public final ListJob2columnOverBinding leftCard;

  @NonNull
  public final ListJob2columnOverBinding rightCard;

  private RowJob2columnBinding(@NonNull LinearLayout rootView,
      @NonNull ListJob2columnOverBinding leftCard, @NonNull ListJob2columnOverBinding rightCard) {
    this.rootView = rootView;
    this.leftCard = leftCard;
    this.rightCard = rightCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowJob2columnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowJob2columnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while still returning the
    // inflated root itself, which bind needs. Attaching happens on the next line, and parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_job_2column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowJob2columnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.left_card;
      View leftCard = ViewBindings.findChildViewById(rootView, id);
      if (leftCard == null) {
        break missingId;
      }
      // The left card is bound before the right card is looked up, so a left card missing its own
      // inner views fails here first.
      ListJob2columnOverBinding binding_leftCard = ListJob2columnOverBinding.bind(leftCard);

      id = R.id.right_card;
      View rightCard = ViewBindings.findChildViewById(rootView, id);
      if (rightCard == null) {
        break missingId;
      }
      ListJob2columnOverBinding binding_rightCard = ListJob2columnOverBinding.bind(rightCard);

      return new RowJob2columnBinding((LinearLayout) rootView, binding_leftCard, binding_rightCard);
    }
    // id still holds whichever lookup ran last, e.g. R.id.right_card when only the right card is
    // absent, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
