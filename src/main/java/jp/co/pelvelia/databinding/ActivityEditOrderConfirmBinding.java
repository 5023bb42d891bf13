/*
 * Holds typed references to the views of the activity_edit_order_confirm layout. It follows the
 * same path as the other binding: the inflate methods inflate the layout and pass the root to
 * bind, and bind can also be called directly on a root that is already inflated. bind checks 36
 * required children in a fixed order and nests the header child in a ViewCommonHeaderBinding. It
 * then builds the object through the private constructor. Several ids here, such as
 * end_time_result, kyukei_time_result and start_time_result, are the same R.id constants the edit
 * layout's binding uses. Each lookup is confined to this binding's own root, so the two layouts
 * never mix their views.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

/**
 * Immutable once built; each public field is final and refers to a view that bind proved present.
 */
public final class ActivityEditOrderConfirmBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is exposed only through getRoot, and it is typed as
   * ConstraintLayout because bind casts the root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as Button, so the lookup throws ClassCastException if the layout puts a widget of
   * another class under button5.
   */
  @NonNull
  public final Button button5;

  @NonNull
  public final TextView endTimeResult;

  @NonNull
  public final TextView enmark1;

  @NonNull
  public final TextView enmark2;

  @NonNull
  public final TextView enmark3;

  @NonNull
  public final TextView enmark4;

  @NonNull
  public final TextView gensenKingaku;

  @NonNull
  public final TextView goukeiKingaku;

  /**
   * Holds the nested binding for the header child rather than the header view itself; the header's
   * inner views are reached through it.
   */
  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final TextView hininReason;

  @NonNull
  public final TextView koutuKingaku;

  @NonNull
  public final TextView kyukeiTimeResult;

  @NonNull
  public final TextView kyuyoKingakuResult;

  /**
   * A LinearLayout among mostly TextView fields. It is required like the rest, so bind fails if
   * the layout omits layout_gensen.
   */
  @NonNull
  public final LinearLayout layoutGensen;

  @NonNull
  public final TextView lbKinmuDay;

  @NonNull
  public final TextView lbKinmuTime;

  @NonNull
  public final TextView lbKyujinMidashi;

  @NonNull
  public final TextView lbRequestDay;

  @NonNull
  public final TextView lbTotalKyuyo;

  @NonNull
  public final TextView lblGensen;

  @NonNull
  public final TextView lblGoukei;

  @NonNull
  public final TextView lblKoutuhi;

  @NonNull
  public final TextView lblKyuyo;

  /**
   * Typed only as View, as are line2 and line4, so any widget class under these ids passes the
   * lookup without a cast failure.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView startTimeResult;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView62;

  /**
   * Private, so bind is the only way to build an instance. It receives one argument per lookup in
   * bind, in the same order as the call at its end. Adding a view to the layout needs a matching
   * field, parameter, assignment and lookup.
   */
  private ActivityEditOrderConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button5, @NonNull TextView endTimeResult, @NonNull TextView enmark1,
      @NonNull TextView enmark2, @NonNull TextView enmark3, @NonNull TextView enmark4,
      @NonNull TextView gensenKingaku, @NonNull TextView goukeiKingaku,
      @NonNull ViewCommonHeaderBinding header, @NonNull TextView hininReason,
      @NonNull TextView koutuKingaku, @NonNull TextView kyukeiTimeResult,
      @NonNull TextView kyuyoKingakuResult, @NonNull LinearLayout layoutGensen,
      @NonNull TextView lbKinmuDay, @NonNull TextView lbKinmuTime, @NonNull TextView lbKyujinMidashi,
      @NonNull TextView lbRequestDay, @NonNull TextView lbTotalKyuyo, @NonNull TextView lblGensen,
      @NonNull TextView lblGoukei, @NonNull TextView lblKoutuhi, @NonNull TextView lblKyuyo,
      @NonNull View line1, @NonNull View line2, @NonNull View line4,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull TextView startTimeResult, @NonNull TextView textView49, @NonNull TextView textView52,
      @NonNull TextView textView54, @NonNull TextView textView61, @NonNull TextView textView62) {
    this.rootView = rootView;
    this.button5 = button5;
    this.endTimeResult = endTimeResult;
    this.enmark1 = enmark1;
    this.enmark2 = enmark2;
    this.enmark3 = enmark3;
    this.enmark4 = enmark4;
    this.gensenKingaku = gensenKingaku;
    this.goukeiKingaku = goukeiKingaku;
    this.header = header;
    this.hininReason = hininReason;
    this.koutuKingaku = koutuKingaku;
    this.kyukeiTimeResult = kyukeiTimeResult;
    this.kyuyoKingakuResult = kyuyoKingakuResult;
    this.layoutGensen = layoutGensen;
    this.lbKinmuDay = lbKinmuDay;
    this.lbKinmuTime = lbKinmuTime;
    this.lbKyujinMidashi = lbKyujinMidashi;
    this.lbRequestDay = lbRequestDay;
    this.lbTotalKyuyo = lbTotalKyuyo;
    this.lblGensen = lblGensen;
    this.lblGoukei = lblGoukei;
    this.lblKoutuhi = lblKoutuhi;
    this.lblKyuyo = lblKyuyo;
    this.line1 = line1;
    this.line2 = line2;
    this.line4 = line4;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.startTimeResult = startTimeResult;
    this.textView49 = textView49;
    this.textView52 = textView52;
    this.textView54 = textView54;
    this.textView61 = textView61;
    this.textView62 = textView62;
  }

  /**
   * Returns the root stored by the constructor, which is the view bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root takes no layout params from a container,
   * and the caller decides where it goes.
   */
  @NonNull
  public static ActivityEditOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it supplies layout params for the root even if attachToParent is
   * false. When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityEditOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent says, so inflate returns the layout root
    // itself. The step below adds it to the parent by hand.
    View root = inflater.inflate(R.layout.activity_edit_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the root is added. A missing view therefore throws while the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * Accepts any view, but binding succeeds only for a ConstraintLayout whose children include
   * every id below. A root from another layout usually fails on button5, the first lookup.
   */
  @NonNull
  public static ActivityEditOrderConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup stores its id before searching, so when a break leaves the block, id holds the
    // id that failed. The block ends in a return, so the code after it runs only on a break.
    missingId: {
      // Order matters only for the message. If enmark3 and textView62 are both missing, enmark3 is
      // checked first and is the one reported.
      id = R.id.button5;
      // findChildViewById returns null when no child of rootView has this id. A match of the wrong
      // class fails at this assignment with ClassCastException, not with the missing-view error.
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.end_time_result;
      TextView endTimeResult = ViewBindings.findChildViewById(rootView, id);
      if (endTimeResult == null) {
        break missingId;
      }

      id = R.id.enmark1;
      TextView enmark1 = ViewBindings.findChildViewById(rootView, id);
      if (enmark1 == null) {
        break missingId;
      }

      id = R.id.enmark2;
      TextView enmark2 = ViewBindings.findChildViewById(rootView, id);
      if (enmark2 == null) {
        break missingId;
      }

      id = R.id.enmark3;
      TextView enmark3 = ViewBindings.findChildViewById(rootView, id);
      if (enmark3 == null) {
        break missingId;
      }

      id = R.id.enmark4;
      TextView enmark4 = ViewBindings.findChildViewById(rootView, id);
      if (enmark4 == null) {
        break missingId;
      }

      id = R.id.gensen_kingaku;
      TextView gensenKingaku = ViewBindings.findChildViewById(rootView, id);
      if (gensenKingaku == null) {
        break missingId;
      }

      id = R.id.goukei_kingaku;
      TextView goukeiKingaku = ViewBindings.findChildViewById(rootView, id);
      if (goukeiKingaku == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is fetched as a plain View and null-checked first. ViewCommonHeaderBinding.bind
      // then wraps it before hinin_reason and the later ids are looked up.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.hinin_reason;
      TextView hininReason = ViewBindings.findChildViewById(rootView, id);
      if (hininReason == null) {
        break missingId;
      }

      id = R.id.koutu_kingaku;
      TextView koutuKingaku = ViewBindings.findChildViewById(rootView, id);
      if (koutuKingaku == null) {
        break missingId;
      }

      id = R.id.kyukei_time_result;
      TextView kyukeiTimeResult = ViewBindings.findChildViewById(rootView, id);
      if (kyukeiTimeResult == null) {
        break missingId;
      }

      id = R.id.kyuyo_kingaku_result;
      TextView kyuyoKingakuResult = ViewBindings.findChildViewById(rootView, id);
      if (kyuyoKingakuResult == null) {
        break missingId;
      }

      id = R.id.layout_gensen;
      LinearLayout layoutGensen = ViewBindings.findChildViewById(rootView, id);
      if (layoutGensen == null) {
        break missingId;
      }

      id = R.id.lb_kinmu_day;
      TextView lbKinmuDay = ViewBindings.findChildViewById(rootView, id);
      if (lbKinmuDay == null) {
        break missingId;
      }

      id = R.id.lb_kinmu_time;
      TextView lbKinmuTime = ViewBindings.findChildViewById(rootView, id);
      if (lbKinmuTime == null) {
        break missingId;
      }

      id = R.id.lb_kyujin_midashi;
      TextView lbKyujinMidashi = ViewBindings.findChildViewById(rootView, id);
      if (lbKyujinMidashi == null) {
        break missingId;
      }

      id = R.id.lb_request_day;
      TextView lbRequestDay = ViewBindings.findChildViewById(rootView, id);
      if (lbRequestDay == null) {
        break missingId;
      }

      id = R.id.lb_total_kyuyo;
      TextView lbTotalKyuyo = ViewBindings.findChildViewById(rootView, id);
      if (lbTotalKyuyo == null) {
        break missingId;
      }

      id = R.id.lbl_gensen;
      TextView lblGensen = ViewBindings.findChildViewById(rootView, id);
      if (lblGensen == null) {
        break missingId;
      }

      id = R.id.lbl_goukei;
      TextView lblGoukei = ViewBindings.findChildViewById(rootView, id);
      if (lblGoukei == null) {
        break missingId;
      }

      id = R.id.lbl_koutuhi;
      TextView lblKoutuhi = ViewBindings.findChildViewById(rootView, id);
      if (lblKoutuhi == null) {
        break missingId;
      }

      id = R.id.lbl_kyuyo;
      TextView lblKyuyo = ViewBindings.findChildViewById(rootView, id);
      if (lblKyuyo == null) {
        break missingId;
      }

      // Plain View lookups like this one check only presence, not widget class.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.start_time_result;
      TextView startTimeResult = ViewBindings.findChildViewById(rootView, id);
      if (startTimeResult == null) {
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

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      // Reached only after all 36 lookups returned non-null. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout, even when every child was found.
      return new ActivityEditOrderConfirmBinding((ConstraintLayout) rootView, button5,
          endTimeResult, enmark1, enmark2, enmark3, enmark4, gensenKingaku, goukeiKingaku,
          binding_header, hininReason, koutuKingaku, kyukeiTimeResult, kyuyoKingakuResult,
          layoutGensen, lbKinmuDay, lbKinmuTime, lbKyujinMidashi, lbRequestDay, lbTotalKyuyo,
          lblGensen, lblGoukei, lblKoutuhi, lblKyuyo, line1, line2, line4, linearLayout,
          linearLayout2, linearLayout3, linearLayout4, startTimeResult, textView49, textView52,
          textView54, textView61, textView62);
    }
    // Looks up the readable resource name for the failed id, in the package:type/entry form, so
    // the message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure, so no instance with a null field can reach a
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
