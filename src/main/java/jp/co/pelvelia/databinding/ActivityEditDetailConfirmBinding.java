/*
 * Wraps the activity_edit_detail_confirm layout so callers reach its views through typed fields.
 * These cover eight before/after pairs of TextViews, seven LinearLayout rows, a reason text, a
 * send button, a scroll view, a nested header binding and some plain Views. Creation goes through
 * inflate or bind. inflate always delegates to bind, which looks up all thirty child views in a
 * fixed order and passes them to the private constructor. The object keeps only these references
 * and sets no text or visibility itself; filling the views is left to the code that holds the
 * binding.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

/**
 * Built only by bind, because the constructor is private, so an existing instance never has a null
 * field.
 */
public final class ActivityEditDetailConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, which relies on the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight after* TextViews each have a before* twin with the same suffix; nothing here links a
   * pair, so callers must keep them matched.
   */
  @NonNull
  public final TextView afterBreakSinTime;

  @NonNull
  public final TextView afterBreakTuuTime;

  @NonNull
  public final TextView afterEndTime;

  @NonNull
  public final TextView afterGensenKingaku;

  @NonNull
  public final TextView afterKoutuKingaku;

  @NonNull
  public final TextView afterKyuTotalKingaku;

  @NonNull
  public final TextView afterStartTime;

  @NonNull
  public final TextView afterTuuKingaku;

  /**
   * The before* group mirrors the after* group field for field, in the same order in the
   * constructor and in bind.
   */
  @NonNull
  public final TextView beforeBreakSinTime;

  @NonNull
  public final TextView beforeBreakTuuTime;

  @NonNull
  public final TextView beforeEndTime;

  @NonNull
  public final TextView beforeGensenKingaku;

  @NonNull
  public final TextView beforeKoutuKingaku;

  @NonNull
  public final TextView beforeKyuTotalKingaku;

  @NonNull
  public final TextView beforeStartTime;

  @NonNull
  public final TextView beforeTuuKingaku;

  @NonNull
  public final TextView editOrderReason;

  /**
   * Typed as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View gensenLine;

  /**
   * A nested binding built from the included header view, not the view itself.
   */
  @NonNull
  public final ViewCommonHeaderBinding header;

  /**
   * The seven layout* fields are row containers typed as LinearLayout, which bind requires the
   * views with those ids to be.
   */
  @NonNull
  public final LinearLayout layoutBreakTime;

  @NonNull
  public final LinearLayout layoutEndTime;

  @NonNull
  public final LinearLayout layoutGensen;

  @NonNull
  public final LinearLayout layoutKoutuKingaku;

  @NonNull
  public final LinearLayout layoutSinBreakTime;

  @NonNull
  public final LinearLayout layoutStartTime;

  @NonNull
  public final LinearLayout layoutTotal;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button sendEditOrder;

  @NonNull
  public final TextView textView42;

  /**
   * Like gensenLine, a plain View with only View methods available.
   */
  @NonNull
  public final View view38;

  /**
   * The first sixteen parameters are all TextViews, so swapping two of them still compiles and
   * silently mislabels fields. The parameter order here and the argument order in bind must change
   * together.
   */
  private ActivityEditDetailConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView afterBreakSinTime, @NonNull TextView afterBreakTuuTime,
      @NonNull TextView afterEndTime, @NonNull TextView afterGensenKingaku,
      @NonNull TextView afterKoutuKingaku, @NonNull TextView afterKyuTotalKingaku,
      @NonNull TextView afterStartTime, @NonNull TextView afterTuuKingaku,
      @NonNull TextView beforeBreakSinTime, @NonNull TextView beforeBreakTuuTime,
      @NonNull TextView beforeEndTime, @NonNull TextView beforeGensenKingaku,
      @NonNull TextView beforeKoutuKingaku, @NonNull TextView beforeKyuTotalKingaku,
      @NonNull TextView beforeStartTime, @NonNull TextView beforeTuuKingaku,
      @NonNull TextView editOrderReason, @NonNull View gensenLine,
      @NonNull ViewCommonHeaderBinding header, @NonNull LinearLayout layoutBreakTime,
      @NonNull LinearLayout layoutEndTime, @NonNull LinearLayout layoutGensen,
      @NonNull LinearLayout layoutKoutuKingaku, @NonNull LinearLayout layoutSinBreakTime,
      @NonNull LinearLayout layoutStartTime, @NonNull LinearLayout layoutTotal,
      @NonNull ScrollView scrollView, @NonNull Button sendEditOrder, @NonNull TextView textView42,
      @NonNull View view38) {
    // Plain assignments with no checks; non-nullness is guaranteed by bind before this runs.
    this.rootView = rootView;
    this.afterBreakSinTime = afterBreakSinTime;
    this.afterBreakTuuTime = afterBreakTuuTime;
    this.afterEndTime = afterEndTime;
    this.afterGensenKingaku = afterGensenKingaku;
    this.afterKoutuKingaku = afterKoutuKingaku;
    this.afterKyuTotalKingaku = afterKyuTotalKingaku;
    this.afterStartTime = afterStartTime;
    this.afterTuuKingaku = afterTuuKingaku;
    this.beforeBreakSinTime = beforeBreakSinTime;
    this.beforeBreakTuuTime = beforeBreakTuuTime;
    this.beforeEndTime = beforeEndTime;
    this.beforeGensenKingaku = beforeGensenKingaku;
    this.beforeKoutuKingaku = beforeKoutuKingaku;
    this.beforeKyuTotalKingaku = beforeKyuTotalKingaku;
    this.beforeStartTime = beforeStartTime;
    this.beforeTuuKingaku = beforeTuuKingaku;
    this.editOrderReason = editOrderReason;
    this.gensenLine = gensenLine;
    this.header = header;
    this.layoutBreakTime = layoutBreakTime;
    this.layoutEndTime = layoutEndTime;
    this.layoutGensen = layoutGensen;
    this.layoutKoutuKingaku = layoutKoutuKingaku;
    this.layoutSinBreakTime = layoutSinBreakTime;
    this.layoutStartTime = layoutStartTime;
    this.layoutTotal = layoutTotal;
    this.scrollView = scrollView;
    this.sendEditOrder = sendEditOrder;
    this.textView42 = textView42;
    this.view38 = view38;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, which is also the view inflate attached to a
    // parent, if any.
    return rootView;
  }

  @NonNull
  public static ActivityEditDetailConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root with no parent-derived layout params, ready
    // for setContentView or similar.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDetailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, so inflate returns the layout's
    // root instead of the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_edit_detail_confirm, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root was already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditDetailConfirmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // id is reassigned before every lookup and read only after a break, so it always names the
    // first missing view; later ids are not searched. Lookups follow alphabetical id order.
    // Example: if every after_* view exists but before_break_sin_time does not, the error names
    // before_break_sin_time even if others are also missing.
    missingId: {
      id = R.id.after_break_sin_time;
      // findChildViewById searches the descendants of rootView, so a match on rootView's own id
      // does not count.
      TextView afterBreakSinTime = ViewBindings.findChildViewById(rootView, id);
      if (afterBreakSinTime == null) {
        break missingId;
      }

      id = R.id.after_break_tuu_time;
      TextView afterBreakTuuTime = ViewBindings.findChildViewById(rootView, id);
      if (afterBreakTuuTime == null) {
        break missingId;
      }

      id = R.id.after_end_time;
      TextView afterEndTime = ViewBindings.findChildViewById(rootView, id);
      if (afterEndTime == null) {
        break missingId;
      }

      id = R.id.after_gensen_kingaku;
      TextView afterGensenKingaku = ViewBindings.findChildViewById(rootView, id);
      if (afterGensenKingaku == null) {
        break missingId;
      }

      id = R.id.after_koutu_kingaku;
      TextView afterKoutuKingaku = ViewBindings.findChildViewById(rootView, id);
      if (afterKoutuKingaku == null) {
        break missingId;
      }

      id = R.id.after_kyu_total_kingaku;
      TextView afterKyuTotalKingaku = ViewBindings.findChildViewById(rootView, id);
      if (afterKyuTotalKingaku == null) {
        break missingId;
      }

      id = R.id.after_start_time;
      TextView afterStartTime = ViewBindings.findChildViewById(rootView, id);
      if (afterStartTime == null) {
        break missingId;
      }

      id = R.id.after_tuu_kingaku;
      TextView afterTuuKingaku = ViewBindings.findChildViewById(rootView, id);
      if (afterTuuKingaku == null) {
        break missingId;
      }

      id = R.id.before_break_sin_time;
      TextView beforeBreakSinTime = ViewBindings.findChildViewById(rootView, id);
      if (beforeBreakSinTime == null) {
        break missingId;
      }

      id = R.id.before_break_tuu_time;
      TextView beforeBreakTuuTime = ViewBindings.findChildViewById(rootView, id);
      if (beforeBreakTuuTime == null) {
        break missingId;
      }

      id = R.id.before_end_time;
      TextView beforeEndTime = ViewBindings.findChildViewById(rootView, id);
      if (beforeEndTime == null) {
        break missingId;
      }

      id = R.id.before_gensen_kingaku;
      TextView beforeGensenKingaku = ViewBindings.findChildViewById(rootView, id);
      if (beforeGensenKingaku == null) {
        break missingId;
      }

      id = R.id.before_koutu_kingaku;
      TextView beforeKoutuKingaku = ViewBindings.findChildViewById(rootView, id);
      if (beforeKoutuKingaku == null) {
        break missingId;
      }

      id = R.id.before_kyu_total_kingaku;
      TextView beforeKyuTotalKingaku = ViewBindings.findChildViewById(rootView, id);
      if (beforeKyuTotalKingaku == null) {
        break missingId;
      }

      id = R.id.before_start_time;
      TextView beforeStartTime = ViewBindings.findChildViewById(rootView, id);
      if (beforeStartTime == null) {
        break missingId;
      }

      id = R.id.before_tuu_kingaku;
      TextView beforeTuuKingaku = ViewBindings.findChildViewById(rootView, id);
      if (beforeTuuKingaku == null) {
        break missingId;
      }

      id = R.id.edit_order_reason;
      TextView editOrderReason = ViewBindings.findChildViewById(rootView, id);
      if (editOrderReason == null) {
        break missingId;
      }

      id = R.id.gensen_line;
      // The generic lookup returns whatever view has this id, so any View subclass satisfies it.
      View gensenLine = ViewBindings.findChildViewById(rootView, id);
      if (gensenLine == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a View because the nested binding, not this class, decides what the header must
      // contain.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs mid-sequence, so any error from the nested bind is raised before the layout_* and
      // later lookups are reached.
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.layout_break_time;
      LinearLayout layoutBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutBreakTime == null) {
        break missingId;
      }

      id = R.id.layout_end_time;
      LinearLayout layoutEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndTime == null) {
        break missingId;
      }

      id = R.id.layout_gensen;
      LinearLayout layoutGensen = ViewBindings.findChildViewById(rootView, id);
      if (layoutGensen == null) {
        break missingId;
      }

      id = R.id.layout_koutu_kingaku;
      LinearLayout layoutKoutuKingaku = ViewBindings.findChildViewById(rootView, id);
      if (layoutKoutuKingaku == null) {
        break missingId;
      }

      id = R.id.layout_sin_break_time;
      LinearLayout layoutSinBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutSinBreakTime == null) {
        break missingId;
      }

      id = R.id.layout_start_time;
      LinearLayout layoutStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartTime == null) {
        break missingId;
      }

      id = R.id.layout_total;
      LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Declaring ScrollView makes the result a ScrollView; a view of another type under this id
      // would fail with a ClassCastException rather than a null.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_edit_order;
      Button sendEditOrder = ViewBindings.findChildViewById(rootView, id);
      if (sendEditOrder == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.view38;
      View view38 = ViewBindings.findChildViewById(rootView, id);
      if (view38 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast requires the layout
      // root to be a ConstraintLayout and fails only after all thirty lookups succeed.
      return new ActivityEditDetailConfirmBinding((ConstraintLayout) rootView, afterBreakSinTime,
          afterBreakTuuTime, afterEndTime, afterGensenKingaku, afterKoutuKingaku,
          afterKyuTotalKingaku, afterStartTime, afterTuuKingaku, beforeBreakSinTime,
          beforeBreakTuuTime, beforeEndTime, beforeGensenKingaku, beforeKoutuKingaku,
          beforeKyuTotalKingaku, beforeStartTime, beforeTuuKingaku, editOrderReason, gensenLine,
          binding_header, layoutBreakTime, layoutEndTime, layoutGensen, layoutKoutuKingaku,
          layoutSinBreakTime, layoutStartTime, layoutTotal, scrollView, sendEditOrder, textView42,
          view38);
    }
    // getResourceName returns the full name, so the message reads like "Missing required view with
    // ID: jp.co.pelvelia:id/after_end_time".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor inflate declares it; callers see it at inflation time, not
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
