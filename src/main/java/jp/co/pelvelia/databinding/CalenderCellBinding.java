/*
 * Binds a calendar cell layout whose root is a RelativeLayout holding two TextViews. The root
 * appears twice: once through getRoot and once as the calenderCell field, both the same object.
 * bind checks the two children in order, dateText before kinmu_cd, and throws naming the first one
 * absent. Both inflate overloads end in bind.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class CalenderCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout calenderCell;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView kinmuCd;

  private CalenderCellBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout calenderCell,
      @NonNull TextView dateText, @NonNull TextView kinmuCd) {
    this.rootView = rootView;
    this.calenderCell = calenderCell;
    this.dateText = dateText;
    this.kinmuCd = kinmuCd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalenderCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalenderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calender_cell, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalenderCellBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The root is used directly instead of being looked up by id, because findChildViewById
      // searches only below the root; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout calenderCell = (RelativeLayout) rootView;

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.kinmu_cd;
      TextView kinmuCd = ViewBindings.findChildViewById(rootView, id);
      if (kinmuCd == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as calenderCell, so both fields point
      // to the same object.
      return new CalenderCellBinding((RelativeLayout) rootView, calenderCell, dateText, kinmuCd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
