/*
 * Gives typed, named access to the views of the activity_penalty_confirm layout. Instances come
 * only from bind, which either receives an existing view tree or is called by inflate after
 * inflate builds one. bind looks up each required view by id in a fixed order and returns a
 * binding only when all were found; otherwise it throws. The included header is wrapped in its own
 * ViewCommonHeaderBinding, and the root view also serves as rootLayout.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ActivityPenaltyConfirmBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed through getRoot; bind casts it to ConstraintLayout, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelConfirm;

  /**
   * Nested binding built by ViewCommonHeaderBinding.bind from the view with the header id, so the
   * header's own children are reached through this object.
   */
  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final View horizontalLine2;

  @NonNull
  public final View horizontalLine4;

  @NonNull
  public final View horizontalLine5;

  @NonNull
  public final TextView jobDetail;

  @NonNull
  public final TextView jobDetail2;

  @NonNull
  public final TextView jobDetail3;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not looked up by id: bind stores the root view itself here, so rootLayout and getRoot() return
   * the same instance.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView7;

  private ActivityPenaltyConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelConfirm, @NonNull ViewCommonHeaderBinding header,
      @NonNull View horizontalLine, @NonNull View horizontalLine2, @NonNull View horizontalLine4,
      @NonNull View horizontalLine5, @NonNull TextView jobDetail, @NonNull TextView jobDetail2,
      @NonNull TextView jobDetail3, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView textView24,
      @NonNull TextView textView39, @NonNull TextView textView40, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.cancelConfirm = cancelConfirm;
    this.header = header;
    this.horizontalLine = horizontalLine;
    this.horizontalLine2 = horizontalLine2;
    this.horizontalLine4 = horizontalLine4;
    this.horizontalLine5 = horizontalLine5;
    this.jobDetail = jobDetail;
    this.jobDetail2 = jobDetail2;
    this.jobDetail3 = jobDetail3;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.textView24 = textView24;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPenaltyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so parent only supplies layout params for the
   * root. When requested, addView then attaches the root, and attachToParent true with a null
   * parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityPenaltyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_penalty_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in a fixed order, so when several are missing the message names the first
   * one, cancelConfirm ahead of header and the rest.
   */
  @NonNull
  public static ActivityPenaltyConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.cancelConfirm;
      // findChildViewById is generic, so assigning its result to Button casts the found view; a
      // view of another class under this id throws ClassCastException instead of taking the
      // missing-view path.
      Button cancelConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cancelConfirm == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built as soon as its view is found, before any later lookup runs.
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.horizontalLine2;
      View horizontalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine2 == null) {
        break missingId;
      }

      id = R.id.horizontalLine4;
      View horizontalLine4 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine4 == null) {
        break missingId;
      }

      id = R.id.horizontalLine5;
      View horizontalLine5 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine5 == null) {
        break missingId;
      }

      id = R.id.jobDetail;
      TextView jobDetail = ViewBindings.findChildViewById(rootView, id);
      if (jobDetail == null) {
        break missingId;
      }

      id = R.id.jobDetail2;
      TextView jobDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (jobDetail2 == null) {
        break missingId;
      }

      id = R.id.jobDetail3;
      TextView jobDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (jobDetail3 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // id is not reassigned here because no lookup happens; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast, before textView24 and the rest are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so each view passed in was checked as non-null.
      return new ActivityPenaltyConfirmBinding((ConstraintLayout) rootView, cancelConfirm,
          binding_header, horizontalLine, horizontalLine2, horizontalLine4, horizontalLine5,
          jobDetail, jobDetail2, jobDetail3, progressBar, rootLayout, textView24, textView39,
          textView40, textView7);
    }
    // getResourceName returns "package:type/entry". For example, R.id.header becomes
    // "jp.co.pelvelia:id/header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
