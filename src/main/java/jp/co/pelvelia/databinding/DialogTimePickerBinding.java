/*
 * Binds the views of R.layout.dialog_time_picker to typed fields. The inflate overloads build the
 * view tree and hand its root to bind, which looks up each required child by id and calls the
 * private constructor only after all five are found. Because of this, a binding never exists with
 * a null field, and callers can read btnCancel, btnOk, linearLayout10, timePicker and timeType
 * without checks.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final Button timeType;

  /**
   * Only bind calls this, and only with views that have already passed its null checks.
   */
  private DialogTimePickerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull LinearLayout linearLayout10,
      @NonNull TimePicker timePicker, @NonNull Button timeType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.linearLayout10 = linearLayout10;
    this.timePicker = timePicker;
    this.timeType = timeType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout root's layout_* attributes; attach the
    // returned root to a container yourself if it needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it, while
    // attachment is always false here and is done by addView below. A true attachToParent
    // therefore requires a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Lookups run in field order, and the first absent view ends the block. For example, if both
    // btnOk and timeType are missing, the error names btnOk.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.timeType;
      Button timeType = ViewBindings.findChildViewById(rootView, id);
      if (timeType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is anything other than a
      // ConstraintLayout.
      return new DialogTimePickerBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          linearLayout10, timePicker, timeType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
