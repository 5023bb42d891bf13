/*
 * Gives typed access to the views of the activity_penalty_reason layout: a nested
 * ViewCommonHeaderBinding for the header, a next button, an EditText, two TextViews, and the root
 * again as rootLayout. inflate builds the tree and passes its root to bind, which finds each view
 * by id in order and throws, naming the first one absent.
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

public final class ActivityPenaltyReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView reasonCount;

  @NonNull
  public final EditText reasonInput;

  /**
   * The root view itself, not a looked-up child, so it is the same instance getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView22;

  private ActivityPenaltyReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCommonHeaderBinding header, @NonNull Button nextButton,
      @NonNull TextView reasonCount, @NonNull EditText reasonInput,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView textView22) {
    this.rootView = rootView;
    this.header = header;
    this.nextButton = nextButton;
    this.reasonCount = reasonCount;
    this.reasonInput = reasonInput;
    this.rootLayout = rootLayout;
    this.textView22 = textView22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPenaltyReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPenaltyReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout params; addView
    // attaches on request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_penalty_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPenaltyReasonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.reasonCount;
      TextView reasonCount = ViewBindings.findChildViewById(rootView, id);
      if (reasonCount == null) {
        break missingId;
      }

      id = R.id.reasonInput;
      // The generic lookup casts to EditText on assignment, so a view of another class under this
      // id throws ClassCastException rather than the missing-view exception.
      EditText reasonInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonInput == null) {
        break missingId;
      }

      // No lookup and no change to id here; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast, before textView22 is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      // Reached only when all five lookups, header included, found their views.
      return new ActivityPenaltyReasonBinding((ConstraintLayout) rootView, binding_header,
          nextButton, reasonCount, reasonInput, rootLayout, textView22);
    }
    // getResourceName returns "package:type/entry". For example, a missing reasonInput reports
    // "jp.co.pelvelia:id/reasonInput".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
