/*
 * Binds the list_transfer_detail layout: a ConstraintLayout root with 38 children, mostly TextView
 * pairs of a value and its label, twelve plain View lines and one Guideline. The two inflate
 * overloads produce the root and pass it to bind, which resolves every child by id in lexical
 * order of the id names and passes them positionally to the private constructor. Binding is all or
 * nothing: the first id not found ends the lookups and raises an exception naming it, so any
 * holder that is returned has every field set.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

/**
 * ListTransferDetailBinding Xmlヘッダーファイル
 *
 */
public final class ListTransferDetailBinding implements ViewBinding {
    /**
     * The root the layout was inflated into; getRoot returns this same instance, so adding it to a
     * container places all 38 children at once.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView brTime;

    @NonNull
    public final TextView brTimeLabel;

    @NonNull
    public final TextView edTime;

    @NonNull
    public final TextView edTimeLabel;

    @NonNull
    public final TextView gensen;

    @NonNull
    public final TextView gensenLabel;

    /**
     * Guideline belongs to the ConstraintLayout library and only takes effect inside a
     * ConstraintLayout parent, which matches the root type declared above.
     */
    @NonNull
    public final Guideline guideStartValue;

    @NonNull
    public final TextView jikyu;

    @NonNull
    public final TextView jikyuLabel;

    @NonNull
    public final TextView kaisya;

    @NonNull
    public final TextView kihonKyu;

    @NonNull
    public final TextView kihonKyuLabel;

    @NonNull
    public final TextView koutuhi;

    @NonNull
    public final TextView koutuhiLabel;

    /**
     * The line fields are typed as plain View, so the lookups for line2 to line13 accept any view
     * class and can fail only when the id is absent.
     */
    @NonNull
    public final View line10;

    @NonNull
    public final View line11;

    @NonNull
    public final View line12;

    @NonNull
    public final View line13;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    @NonNull
    public final View line5;

    @NonNull
    public final View line6;

    @NonNull
    public final View line7;

    @NonNull
    public final View line8;

    @NonNull
    public final View line9;

    @NonNull
    public final TextView sinResultTime;

    @NonNull
    public final TextView sinResultTimeLabel;

    @NonNull
    public final TextView sinZanResult;

    @NonNull
    public final TextView sinZanResultLabel;

    @NonNull
    public final TextView stTime;

    @NonNull
    public final TextView stTimeLabel;

    @NonNull
    public final TextView totalKingaku;

    @NonNull
    public final TextView totalKingakuLabel;

    @NonNull
    public final TextView tuuResultTime;

    @NonNull
    public final TextView tuuResultTimeLabel;

    @NonNull
    public final TextView tuuZanResult;

    @NonNull
    public final TextView tuuZanResultLabel;

    /**
     * Arguments are positional and mostly share a type, so two of the 25 TextView parameters can
     * be swapped without a compile error; this order must match the call in bind field for field.
     */
    private ListTransferDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView brTime,
        @NonNull TextView brTimeLabel, @NonNull TextView edTime, @NonNull TextView edTimeLabel,
        @NonNull TextView gensen, @NonNull TextView gensenLabel,
        @NonNull Guideline guideStartValue, @NonNull TextView jikyu,
        @NonNull TextView jikyuLabel, @NonNull TextView kaisya, @NonNull TextView kihonKyu,
        @NonNull TextView kihonKyuLabel, @NonNull TextView koutuhi,
        @NonNull TextView koutuhiLabel, @NonNull View line10, @NonNull View line11,
        @NonNull View line12, @NonNull View line13, @NonNull View line2, @NonNull View line3,
        @NonNull View line4, @NonNull View line5, @NonNull View line6, @NonNull View line7,
        @NonNull View line8, @NonNull View line9, @NonNull TextView sinResultTime,
        @NonNull TextView sinResultTimeLabel, @NonNull TextView sinZanResult,
        @NonNull TextView sinZanResultLabel, @NonNull TextView stTime,
        @NonNull TextView stTimeLabel, @NonNull TextView totalKingaku,
        @NonNull TextView totalKingakuLabel, @NonNull TextView tuuResultTime,
        @NonNull TextView tuuResultTimeLabel, @NonNull TextView tuuZanResult,
        @NonNull TextView tuuZanResultLabel) {
      // Only references are stored; the views remain children of rootView, so changes made through
      // these fields show up in that hierarchy.
      this.rootView = rootView;
      this.brTime = brTime;
      this.brTimeLabel = brTimeLabel;
      this.edTime = edTime;
      this.edTimeLabel = edTimeLabel;
      this.gensen = gensen;
      this.gensenLabel = gensenLabel;
      this.guideStartValue = guideStartValue;
      this.jikyu = jikyu;
      this.jikyuLabel = jikyuLabel;
      this.kaisya = kaisya;
      this.kihonKyu = kihonKyu;
      this.kihonKyuLabel = kihonKyuLabel;
      this.koutuhi = koutuhi;
      this.koutuhiLabel = koutuhiLabel;
      this.line10 = line10;
      this.line11 = line11;
      this.line12 = line12;
      this.line13 = line13;
      this.line2 = line2;
      this.line3 = line3;
      this.line4 = line4;
      this.line5 = line5;
      this.line6 = line6;
      this.line7 = line7;
      this.line8 = line8;
      this.line9 = line9;
      this.sinResultTime = sinResultTime;
      this.sinResultTimeLabel = sinResultTimeLabel;
      this.sinZanResult = sinZanResult;
      this.sinZanResultLabel = sinZanResultLabel;
      this.stTime = stTime;
      this.stTimeLabel = stTimeLabel;
      this.totalKingaku = totalKingaku;
      this.totalKingakuLabel = totalKingakuLabel;
      this.tuuResultTime = tuuResultTime;
      this.tuuResultTimeLabel = tuuResultTimeLabel;
      this.tuuZanResult = tuuZanResult;
      this.tuuZanResultLabel = tuuZanResultLabel;
    }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the instance stored by the constructor; repeated calls never inflate again.
    return rootView;
  }

  @NonNull
  public static ListTransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent and no attaching, so the returned root
    // carries no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the ConstraintLayout from the layout
    // rather than parent; passing parent still lets it create matching layout params.
    View root = inflater.inflate(R.layout.list_transfer_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; addView without an index
      // places the row after parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTransferDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step first stores the id it is about to look up, so whichever break fires leaves id
    // pointing at the view that was not found.
    missingId: {
      id = R.id.br_time;
      // The generic lookup result is cast to TextView on assignment; a br_time view of another
      // class throws ClassCastException instead of the missing-view exception.
      TextView brTime = ViewBindings.findChildViewById(rootView, id);
      // Null here means no view under rootView carries br_time, and the break skips all 37
      // remaining lookups.
      if (brTime == null) {
        break missingId;
      }

      id = R.id.br_time_label;
      TextView brTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (brTimeLabel == null) {
        break missingId;
      }

      id = R.id.ed_time;
      TextView edTime = ViewBindings.findChildViewById(rootView, id);
      if (edTime == null) {
        break missingId;
      }

      id = R.id.ed_time_label;
      TextView edTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (edTimeLabel == null) {
        break missingId;
      }

      id = R.id.gensen;
      TextView gensen = ViewBindings.findChildViewById(rootView, id);
      if (gensen == null) {
        break missingId;
      }

      id = R.id.gensen_label;
      TextView gensenLabel = ViewBindings.findChildViewById(rootView, id);
      if (gensenLabel == null) {
        break missingId;
      }

      id = R.id.guide_start_value;
      // The only lookup typed as Guideline; if guide_start_value is attached to some other view
      // class, this assignment throws ClassCastException.
      Guideline guideStartValue = ViewBindings.findChildViewById(rootView, id);
      if (guideStartValue == null) {
        break missingId;
      }

      id = R.id.jikyu;
      TextView jikyu = ViewBindings.findChildViewById(rootView, id);
      if (jikyu == null) {
        break missingId;
      }

      id = R.id.jikyu_label;
      TextView jikyuLabel = ViewBindings.findChildViewById(rootView, id);
      if (jikyuLabel == null) {
        break missingId;
      }

      id = R.id.kaisya;
      TextView kaisya = ViewBindings.findChildViewById(rootView, id);
      if (kaisya == null) {
        break missingId;
      }

      id = R.id.kihon_kyu;
      TextView kihonKyu = ViewBindings.findChildViewById(rootView, id);
      if (kihonKyu == null) {
        break missingId;
      }

      id = R.id.kihon_kyu_label;
      TextView kihonKyuLabel = ViewBindings.findChildViewById(rootView, id);
      if (kihonKyuLabel == null) {
        break missingId;
      }

      // koutuhi and koutuhi_label are separate ids, so a layout may contain one without the other
      // and still fail on the absent one.
      id = R.id.koutuhi;
      TextView koutuhi = ViewBindings.findChildViewById(rootView, id);
      if (koutuhi == null) {
        break missingId;
      }

      id = R.id.koutuhi_label;
      TextView koutuhiLabel = ViewBindings.findChildViewById(rootView, id);
      if (koutuhiLabel == null) {
        break missingId;
      }

      // line10 to line13 are checked before line2 because the ids go in lexical order; if line2
      // and line10 are both absent, the exception names line10.
      id = R.id.line10;
      View line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line11;
      View line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line12;
      View line12 = ViewBindings.findChildViewById(rootView, id);
      if (line12 == null) {
        break missingId;
      }

      id = R.id.line13;
      View line13 = ViewBindings.findChildViewById(rootView, id);
      if (line13 == null) {
        break missingId;
      }

      // line2 follows line13 in this order, so a layout missing only line2 still runs the line10
      // to line13 lookups first.
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.sin_result_time;
      TextView sinResultTime = ViewBindings.findChildViewById(rootView, id);
      if (sinResultTime == null) {
        break missingId;
      }

      id = R.id.sin_result_time_label;
      TextView sinResultTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sinResultTimeLabel == null) {
        break missingId;
      }

      id = R.id.sin_zan_result;
      TextView sinZanResult = ViewBindings.findChildViewById(rootView, id);
      if (sinZanResult == null) {
        break missingId;
      }

      id = R.id.sin_zan_result_label;
      TextView sinZanResultLabel = ViewBindings.findChildViewById(rootView, id);
      if (sinZanResultLabel == null) {
        break missingId;
      }

      id = R.id.st_time;
      TextView stTime = ViewBindings.findChildViewById(rootView, id);
      if (stTime == null) {
        break missingId;
      }

      id = R.id.st_time_label;
      TextView stTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (stTimeLabel == null) {
        break missingId;
      }

      // total_kingaku and its label come before the tuu pairs in lexical order, so a missing
      // total_kingaku is reported even if the tuu views are absent too.
      id = R.id.total_kingaku;
      TextView totalKingaku = ViewBindings.findChildViewById(rootView, id);
      if (totalKingaku == null) {
        break missingId;
      }

      id = R.id.total_kingaku_label;
      TextView totalKingakuLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalKingakuLabel == null) {
        break missingId;
      }

      id = R.id.tuu_result_time;
      TextView tuuResultTime = ViewBindings.findChildViewById(rootView, id);
      if (tuuResultTime == null) {
        break missingId;
      }

      id = R.id.tuu_result_time_label;
      TextView tuuResultTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tuuResultTimeLabel == null) {
        break missingId;
      }

      id = R.id.tuu_zan_result;
      TextView tuuZanResult = ViewBindings.findChildViewById(rootView, id);
      if (tuuZanResult == null) {
        break missingId;
      }

      // The last lookup; once it passes, the constructor call below can fail only on the root
      // cast.
      id = R.id.tuu_zan_result_label;
      TextView tuuZanResultLabel = ViewBindings.findChildViewById(rootView, id);
      if (tuuZanResultLabel == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeed; the cast needs rootView to be a
      // ConstraintLayout, so binding a view with a different root class fails here.
      return new ListTransferDetailBinding((ConstraintLayout) rootView, brTime, brTimeLabel, edTime,
          edTimeLabel, gensen, gensenLabel, guideStartValue, jikyu, jikyuLabel, kaisya, kihonKyu,
          kihonKyuLabel, koutuhi, koutuhiLabel, line10, line11, line12, line13, line2, line3, line4,
          line5, line6, line7, line8, line9, sinResultTime, sinResultTimeLabel, sinZanResult,
          sinZanResultLabel, stTime, stTimeLabel, totalKingaku, totalKingakuLabel, tuuResultTime,
          tuuResultTimeLabel, tuuZanResult, tuuZanResultLabel);
    }
    // id names the failed lookup; for a missing tuu_zan_result_label the text becomes the prefix
    // followed by a name of the form package:id/tuu_zan_result_label.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads need a throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
