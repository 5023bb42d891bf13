/*
 * Gives the job time check screen typed references to the views of
 * R.layout.activity_job_time_check: text views, containers, separator views, a scroll view, a
 * button and the included header. The inflate methods create the layout and pass its root to bind,
 * and bind can also run on a root inflated elsewhere. bind searches for each required id in a
 * fixed order and keeps the id of the current search. It builds the binding only when all are
 * found and otherwise throws a NullPointerException naming the first missing one. The class only
 * holds references and sets no text or listeners; the fields start with whatever the layout
 * defines.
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
 * Implements ViewBinding so getRoot can be called through the interface; all views are public
 * final fields set once in the private constructor.
 */
public final class ActivityJobTimeCheckBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a LinearLayout, not a Button, so only View and LinearLayout members are reachable
     * without a cast, although the name suggests a button.
     */
    @NonNull
    public final LinearLayout editOrderBtn;

    @NonNull
    public final TextView endTimeResult;

    @NonNull
    public final TextView gensenKingaku;

    /**
     * gensenLine and line1 are plain Views, so only View methods such as setVisibility apply to
     * them without a cast.
     */
    @NonNull
    public final View gensenLine;

    @NonNull
    public final TextView goukeiKingaku;

    /**
     * A nested binding for the included header; its root is the view with id R.id.header, and its
     * children are reached through it.
     */
    @NonNull
    public final ViewCommonHeaderBinding header;

    @NonNull
    public final TextView koutuhiKingaku;

    @NonNull
    public final TextView kyujinMidashi;

    @NonNull
    public final TextView kyukeiTimeResult;

    @NonNull
    public final TextView kyuyoKingaku;

    @NonNull
    public final TextView labelGensen;

    @NonNull
    public final TextView labelKoutu;

    @NonNull
    public final TextView labelSalary;

    @NonNull
    public final TextView labelTotal;

    /**
     * Typed as a ConstraintLayout container; the TextViews labelGensen and gensenKingaku are bound
     * as separate fields.
     */
    @NonNull
    public final ConstraintLayout layoutGensen;

    @NonNull
    public final View line1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout linearLayout4;

    /**
     * findChildViewById searches the whole tree under the root, so views inside this ScrollView
     * are found directly rather than through it.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView startTimeResult;

    @NonNull
    public final Button syugyoConfirmBtn;

    @NonNull
    public final TextView textView25;

    @NonNull
    public final TextView textView49;

    @NonNull
    public final TextView textView52;

    @NonNull
    public final TextView textView54;

    @NonNull
    public final TextView tuuKingaku;

    /**
     * Private, so every instance comes from bind with all fields found. Seventeen parameters are
     * TextViews and four are LinearLayouts, so two passed in the wrong order would still compile;
     * the call in bind must keep this exact order.
     */
    private ActivityJobTimeCheckBinding(@NonNull ConstraintLayout rootView,
        @NonNull LinearLayout editOrderBtn, @NonNull TextView endTimeResult,
        @NonNull TextView gensenKingaku, @NonNull View gensenLine, @NonNull TextView goukeiKingaku,
        @NonNull ViewCommonHeaderBinding header, @NonNull TextView koutuhiKingaku,
        @NonNull TextView kyujinMidashi, @NonNull TextView kyukeiTimeResult,
        @NonNull TextView kyuyoKingaku, @NonNull TextView labelGensen,
        @NonNull TextView labelKoutu, @NonNull TextView labelSalary, @NonNull TextView labelTotal,
        @NonNull ConstraintLayout layoutGensen, @NonNull View line1,
        @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
        @NonNull LinearLayout linearLayout4, @NonNull ScrollView scrollView,
        @NonNull TextView startTimeResult, @NonNull Button syugyoConfirmBtn,
        @NonNull TextView textView25, @NonNull TextView textView49, @NonNull TextView textView52,
        @NonNull TextView textView54, @NonNull TextView tuuKingaku) {
      this.rootView = rootView;
      this.editOrderBtn = editOrderBtn;
      this.endTimeResult = endTimeResult;
      this.gensenKingaku = gensenKingaku;
      this.gensenLine = gensenLine;
      this.goukeiKingaku = goukeiKingaku;
      this.header = header;
      this.koutuhiKingaku = koutuhiKingaku;
      this.kyujinMidashi = kyujinMidashi;
      this.kyukeiTimeResult = kyukeiTimeResult;
      this.kyuyoKingaku = kyuyoKingaku;
      this.labelGensen = labelGensen;
      this.labelKoutu = labelKoutu;
      this.labelSalary = labelSalary;
      this.labelTotal = labelTotal;
      this.layoutGensen = layoutGensen;
      this.line1 = line1;
      this.linearLayout2 = linearLayout2;
      this.linearLayout3 = linearLayout3;
      this.linearLayout4 = linearLayout4;
      this.scrollView = scrollView;
      this.startTimeResult = startTimeResult;
      this.syugyoConfirmBtn = syugyoConfirmBtn;
      this.textView25 = textView25;
      this.textView49 = textView49;
      this.textView52 = textView52;
      this.textView54 = textView54;
      this.tuuKingaku = tuuKingaku;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityJobTimeCheckBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes no parent and no attach request, so the root gets no parent layout params and stays
      // detached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJobTimeCheckBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is always left to the caller here, because letting inflate attach would return
      // the parent rather than the layout root that bind needs. The parent is still passed so the
      // inflater can build layout params suited to it.
      View root = inflater.inflate(R.layout.activity_job_time_check, parent, false);
      if (attachToParent) {
        // Throws NullPointerException if attachToParent is true while parent is null.
        parent.addView(root);
      }
      // A layout lacking any required id fails here, right after inflation, rather than later when
      // the field is used.
      return bind(root);
    }

    @NonNull
    public static ActivityJobTimeCheckBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing view.
      int id;
      missingId: {
        id = R.id.edit_order_btn;
        // The generic result is cast to the declared type by this assignment; a view with this id
        // of another class throws ClassCastException rather than reaching the missing-id message.
        LinearLayout editOrderBtn = ViewBindings.findChildViewById(rootView, id);
        if (editOrderBtn == null) {
          break missingId;
        }

        id = R.id.end_time_result;
        TextView endTimeResult = ViewBindings.findChildViewById(rootView, id);
        if (endTimeResult == null) {
          break missingId;
        }

        id = R.id.gensen_kingaku;
        TextView gensenKingaku = ViewBindings.findChildViewById(rootView, id);
        if (gensenKingaku == null) {
          break missingId;
        }

        id = R.id.gensen_line;
        View gensenLine = ViewBindings.findChildViewById(rootView, id);
        if (gensenLine == null) {
          break missingId;
        }

        id = R.id.goukei_kingaku;
        TextView goukeiKingaku = ViewBindings.findChildViewById(rootView, id);
        if (goukeiKingaku == null) {
          break missingId;
        }

        id = R.id.header;
        View header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
          break missingId;
        }
        // The header is found as a plain View and then wrapped by ViewCommonHeaderBinding.bind,
        // giving typed access to its children through the header field.
        ViewCommonHeaderBinding headerBinding = ViewCommonHeaderBinding.bind(header);

        id = R.id.koutuhi_kingaku;
        TextView koutuhiKingaku = ViewBindings.findChildViewById(rootView, id);
        if (koutuhiKingaku == null) {
          break missingId;
        }

        id = R.id.kyujin_midashi;
        TextView kyujinMidashi = ViewBindings.findChildViewById(rootView, id);
        if (kyujinMidashi == null) {
          break missingId;
        }

        id = R.id.kyukei_time_result;
        TextView kyukeiTimeResult = ViewBindings.findChildViewById(rootView, id);
        if (kyukeiTimeResult == null) {
          break missingId;
        }

        id = R.id.kyuyo_kingaku;
        TextView kyuyoKingaku = ViewBindings.findChildViewById(rootView, id);
        if (kyuyoKingaku == null) {
          break missingId;
        }

        id = R.id.label_gensen;
        TextView labelGensen = ViewBindings.findChildViewById(rootView, id);
        if (labelGensen == null) {
          break missingId;
        }

        id = R.id.label_koutu;
        TextView labelKoutu = ViewBindings.findChildViewById(rootView, id);
        if (labelKoutu == null) {
          break missingId;
        }

        id = R.id.label_salary;
        TextView labelSalary = ViewBindings.findChildViewById(rootView, id);
        if (labelSalary == null) {
          break missingId;
        }

        id = R.id.label_total;
        TextView labelTotal = ViewBindings.findChildViewById(rootView, id);
        if (labelTotal == null) {
          break missingId;
        }

        id = R.id.layout_gensen;
        ConstraintLayout layoutGensen = ViewBindings.findChildViewById(rootView, id);
        if (layoutGensen == null) {
          break missingId;
        }

        id = R.id.line1;
        View line1 = ViewBindings.findChildViewById(rootView, id);
        if (line1 == null) {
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

        id = R.id.scrollView;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
          break missingId;
        }

        id = R.id.start_time_result;
        TextView startTimeResult = ViewBindings.findChildViewById(rootView, id);
        if (startTimeResult == null) {
          break missingId;
        }

        id = R.id.syugyo_confirm_btn;
        Button syugyoConfirmBtn = ViewBindings.findChildViewById(rootView, id);
        if (syugyoConfirmBtn == null) {
          break missingId;
        }

        id = R.id.textView25;
        TextView textView25 = ViewBindings.findChildViewById(rootView, id);
        if (textView25 == null) {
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

        id = R.id.tuu_kingaku;
        TextView tuuKingaku = ViewBindings.findChildViewById(rootView, id);
        if (tuuKingaku == null) {
          break missingId;
        }

        // Runs only after all lookups succeed. The cast requires the layout root to be a
        // ConstraintLayout; any other root class throws ClassCastException here.
        return new ActivityJobTimeCheckBinding((ConstraintLayout) rootView, editOrderBtn,
            endTimeResult, gensenKingaku, gensenLine, goukeiKingaku, headerBinding,
            koutuhiKingaku, kyujinMidashi, kyukeiTimeResult, kyuyoKingaku, labelGensen, labelKoutu,
            labelSalary, labelTotal, layoutGensen, line1, linearLayout2, linearLayout3,
            linearLayout4, scrollView, startTimeResult, syugyoConfirmBtn, textView25, textView49,
            textView52, textView54, tuuKingaku);
      }
      // getResourceName gives the full resource name, for example jp.co.pelvelia:id/tuu_kingaku,
      // for the message.
      String missingId = rootView.getResources().getResourceName(id);
      // A NullPointerException ensures that bind never returns null, matching its @NonNull result.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
