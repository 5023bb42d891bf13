/*
 * Binds the views of the activity_edit_order_reason layout to typed, final fields. Both inflate
 * methods end in bind, and bind can also take a root inflated elsewhere. bind finds five required
 * views in a fixed order and turns the header view into its own nested binding. If any view is
 * absent, it throws rather than return a partly filled object.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ActivityEditOrderReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button editOrderNext;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final TextView reasonCount;

  @NonNull
  public final TextView textView44;

  private ActivityEditOrderReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button editOrderNext, @NonNull EditText editText,
      @NonNull ViewCommonHeaderBinding header, @NonNull TextView reasonCount,
      @NonNull TextView textView44) {
    this.rootView = rootView;
    this.editOrderNext = editOrderNext;
    this.editText = editText;
    this.header = header;
    this.reasonCount = reasonCount;
    this.textView44 = textView44;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditOrderReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditOrderReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params. Attaching is done by hand, so
    // bind gets the inflated root itself rather than the parent. Passing attachToParent true with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_edit_order_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditOrderReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first missing view in this order is the one reported: with editText and reasonCount both
    // absent, the message names editText.
    missingId: {
      id = R.id.edit_order_next;
      Button editOrderNext = ViewBindings.findChildViewById(rootView, id);
      if (editOrderNext == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This is built as soon as the header is found, so the nested bind runs before reasonCount
      // and textView44 are checked.
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.reasonCount;
      TextView reasonCount = ViewBindings.findChildViewById(rootView, id);
      if (reasonCount == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even when every child was found.
      return new ActivityEditOrderReasonBinding((ConstraintLayout) rootView, editOrderNext,
          editText, binding_header, reasonCount, textView44);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
