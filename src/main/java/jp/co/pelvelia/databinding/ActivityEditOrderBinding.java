/*
 * Holds typed references to the views of the activity_edit_order layout, so callers reach them
 * without repeated lookups. An instance comes from one of the inflate methods, which inflate the
 * layout and pass its root to bind, or from bind called directly on a root that is already
 * inflated. bind looks up each required child by id in a fixed order and wraps the header child in
 * its own ViewCommonHeaderBinding. Only after that does it call the private constructor, so an
 * instance exists only when every view was found. A missing view ends binding with a
 * NullPointerException naming the resource of the first id that failed.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

/**
 * Immutable once built: every field is final and is set once by the private constructor from the
 * views that bind found.
 */
public final class ActivityEditOrderBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and handed out through getRoot, and it is
   * typed as ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View View38;

  /**
   * Declared as EditText, so the lookup in bind assigns into an EditText local and throws
   * ClassCastException if the layout gives this id a different widget class.
   */
  @NonNull
  public final EditText editEndTime;

  /**
   * Typed as TextView, unlike editStartTime and editEndTime, so callers get only TextView methods
   * on it.
   */
  @NonNull
  public final TextView editKyukeiTime;

  @NonNull
  public final TextView editKyukeiTimeNight;

  @NonNull
  public final EditText editStartTime;

  @NonNull
  public final TextView endTimeResult;

  /**
   * This is not a raw View but the nested binding built from the header child, so the header's own
   * views are reached through this object.
   */
  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final TextView kyukeiTimeResult;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView repudiationReason;

  @NonNull
  public final TextView startTimeResult;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final View view33;

  @NonNull
  public final View view34;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter
   * after checking each lookup. The argument order here must match the call at the end of bind.
   */
  private ActivityEditOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View View38,
      @NonNull EditText editEndTime, @NonNull TextView editKyukeiTime,
      @NonNull TextView editKyukeiTimeNight, @NonNull EditText editStartTime,
      @NonNull TextView endTimeResult, @NonNull ViewCommonHeaderBinding header,
      @NonNull TextView kyukeiTimeResult, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8,
      @NonNull Button nextButton, @NonNull TextView repudiationReason,
      @NonNull TextView startTimeResult, @NonNull TextView textView48, @NonNull TextView textView49,
      @NonNull TextView textView52, @NonNull TextView textView53, @NonNull TextView textView54,
      @NonNull TextView textView55, @NonNull View view33, @NonNull View view34) {
    this.rootView = rootView;
    this.View38 = View38;
    this.editEndTime = editEndTime;
    this.editKyukeiTime = editKyukeiTime;
    this.editKyukeiTimeNight = editKyukeiTimeNight;
    this.editStartTime = editStartTime;
    this.endTimeResult = endTimeResult;
    this.header = header;
    this.kyukeiTimeResult = kyukeiTimeResult;
    this.linearLayout3 = linearLayout3;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.nextButton = nextButton;
    this.repudiationReason = repudiationReason;
    this.startTimeResult = startTimeResult;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.view33 = view33;
    this.view34 = view34;
  }

  /**
   * Returns the same root that bind received; no lookup happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root takes no layout params from a container and is attached
   * nowhere; the caller must add it.
   */
  @NonNull
  public static ActivityEditOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so inflate returns the layout's own root
    // rather than the parent. A non-null parent still supplies layout params. Attaching is done by
    // hand below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already added to the parent.
    return bind(root);
  }

  /**
   * Can also wrap a root inflated elsewhere, provided it is a ConstraintLayout holding every id
   * looked up below.
   */
  @NonNull
  public static ActivityEditOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The block's last statement returns, so control reaches the code after it only through a
    // break, with id still set from the failed lookup.
    missingId: {
      // Lookups run in this fixed order. If both next_button and view34 are missing, the block
      // stops at next_button, so only that id appears in the message.
      id = R.id.View38;
      // findChildViewById searches the children of rootView and returns null when nothing matches;
      // its result is cast to the declared local type.
      View View38 = ViewBindings.findChildViewById(rootView, id);
      if (View38 == null) {
        break missingId;
      }

      id = R.id.edit_end_time;
      EditText editEndTime = ViewBindings.findChildViewById(rootView, id);
      if (editEndTime == null) {
        break missingId;
      }

      id = R.id.edit_kyukei_time;
      TextView editKyukeiTime = ViewBindings.findChildViewById(rootView, id);
      if (editKyukeiTime == null) {
        break missingId;
      }

      id = R.id.edit_kyukei_time_night;
      TextView editKyukeiTimeNight = ViewBindings.findChildViewById(rootView, id);
      if (editKyukeiTimeNight == null) {
        break missingId;
      }

      id = R.id.edit_start_time;
      EditText editStartTime = ViewBindings.findChildViewById(rootView, id);
      if (editStartTime == null) {
        break missingId;
      }

      id = R.id.end_time_result;
      TextView endTimeResult = ViewBindings.findChildViewById(rootView, id);
      if (endTimeResult == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View and null-checked like the others before
      // ViewCommonHeaderBinding.bind wraps it. That nested bind runs before the lookups that
      // follow, so any failure it raises comes before kyukei_time_result is checked.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.kyukei_time_result;
      TextView kyukeiTimeResult = ViewBindings.findChildViewById(rootView, id);
      if (kyukeiTimeResult == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.repudiation_reason;
      TextView repudiationReason = ViewBindings.findChildViewById(rootView, id);
      if (repudiationReason == null) {
        break missingId;
      }

      id = R.id.start_time_result;
      TextView startTimeResult = ViewBindings.findChildViewById(rootView, id);
      if (startTimeResult == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.view33;
      View view33 = ViewBindings.findChildViewById(rootView, id);
      if (view33 == null) {
        break missingId;
      }

      id = R.id.view34;
      View view34 = ViewBindings.findChildViewById(rootView, id);
      if (view34 == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityEditOrderBinding((ConstraintLayout) rootView, View38, editEndTime,
          editKyukeiTime, editKyukeiTimeNight, editStartTime, endTimeResult, binding_header,
          kyukeiTimeResult, linearLayout3, linearLayout5, linearLayout6, linearLayout7,
          linearLayout8, nextButton, repudiationReason, startTimeResult, textView48, textView49,
          textView52, textView53, textView54, textView55, view33, view34);
    }
    // Turns the numeric id into its resource name in the package:type/entry form, so the message
    // ends in something like id/next_button rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
