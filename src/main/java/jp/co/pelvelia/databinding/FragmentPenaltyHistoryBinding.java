/*
 * Binds the fragment_penalty_history layout, a ConstraintLayout root holding five TextViews, to
 * typed fields. inflate builds the tree and then calls bind. bind looks up each child by id in
 * turn and returns an instance only when all five are present, otherwise throwing an exception
 * that names the first missing id.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class FragmentPenaltyHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView penaltyDay;

  @NonNull
  public final TextView penaltyPoint;

  /**
   * Bound from ids that carry the same numbered names; like the other fields they are required, so
   * removing either view from the layout makes bind throw.
   */
  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView50;

  private FragmentPenaltyHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noDataText, @NonNull TextView penaltyDay, @NonNull TextView penaltyPoint,
      @NonNull TextView textView47, @NonNull TextView textView50) {
    this.rootView = rootView;
    this.noDataText = noDataText;
    this.penaltyDay = penaltyDay;
    this.penaltyPoint = penaltyPoint;
    this.textView47 = textView47;
    this.textView50 = textView50;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPenaltyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPenaltyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets the parent shape the layout
    // parameters while this method alone decides whether the view is attached.
    View root = inflater.inflate(R.layout.fragment_penalty_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPenaltyHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // The ids are tried in field order; if no_data_text is found but penalty_day is missing, id is
    // R.id.penalty_day when the block is left, so that id is reported and the last three lookups
    // are skipped.
    missingId: {
      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.penalty_day;
      TextView penaltyDay = ViewBindings.findChildViewById(rootView, id);
      if (penaltyDay == null) {
        break missingId;
      }

      id = R.id.penalty_point;
      TextView penaltyPoint = ViewBindings.findChildViewById(rootView, id);
      if (penaltyPoint == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, the same type getRoot declares.
      return new FragmentPenaltyHistoryBinding((ConstraintLayout) rootView, noDataText, penaltyDay,
          penaltyPoint, textView47, textView50);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
