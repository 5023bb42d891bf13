/*
 * Binds R.layout.first_register_calendar_cell, whose ConstraintLayout root has a single required
 * EqualWidthHeightTextView with id dateText. bind performs that one lookup and either returns a
 * binding or throws naming dateText. inflate is the usual entry point, while bind serves views
 * inflated elsewhere, such as by a list adapter.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;
import jp.co.pelvelia.view.EqualWidthHeightTextView;

public final class FirstRegisterCalendarCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EqualWidthHeightTextView dateText;

  private FirstRegisterCalendarCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull EqualWidthHeightTextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstRegisterCalendarCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstRegisterCalendarCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflation only borrows the parent's layout params. addView
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.first_register_calendar_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstRegisterCalendarCellBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.dateText;
      // The view under this id must be an EqualWidthHeightTextView; any other type makes this
      // assignment throw ClassCastException instead of taking the missingId path.
      EqualWidthHeightTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      return new FirstRegisterCalendarCellBinding((ConstraintLayout) rootView, dateText);
    }
    // getResourceName returns a "package:type/entry" string, so the message reads like "Missing
    // required view with ID: <package>:id/dateText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
