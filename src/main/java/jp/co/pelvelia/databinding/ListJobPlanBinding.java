/*
 * Holds typed references to the views of the list_job_plan layout, whose root must be a
 * LinearLayout. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * thirty-one child views by resource id in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException named after that id. When every lookup succeeds, bind
 * passes the root and all children to the private constructor, so an instance exists only with all
 * its fields filled.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

/**
 * Implements ViewBinding so callers can treat it like any other binding through getRoot. The class
 * is final and its constructor private, so the static inflate and bind methods are the only ways
 * to obtain one.
 */
public final class ListJobPlanBinding implements ViewBinding {
  /**
   * The root view that bind was given, cast to LinearLayout; getRoot returns it for placing on a
   * screen or in a list row.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on is final and was checked non-null in bind, so callers can use
   * it without a null test. Each field's type is the type bind assigns the lookup to, so a view of
   * another class with that id fails inside bind with ClassCastException, not later at use.
   */
  @NonNull
  public final TextView jikyu;

  @NonNull
  public final Button jobDepartured;

  @NonNull
  public final TextView jobDeparturedText;

  @NonNull
  public final TextView kinmu;

  @NonNull
  public final TextView koutu;

  @NonNull
  public final TextView kyuTotalKingaku;

  @NonNull
  public final TextView kyujinMidashi;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout qrDakokuEndLayout;

  @NonNull
  public final LinearLayout qrDakokuLayout;

  @NonNull
  public final TextView qrKadou;

  @NonNull
  public final TextView qrKadouEnd;

  @NonNull
  public final LinearLayout qrKadouEndLayout;

  @NonNull
  public final LinearLayout qrKadouLayout;

  @NonNull
  public final TextView qrSyukkin;

  @NonNull
  public final TextView qrSyukkinEnd;

  @NonNull
  public final LinearLayout qrSyukkinEndLayout;

  @NonNull
  public final LinearLayout qrSyukkinLayout;

  @NonNull
  public final View qrSyukkinView;

  @NonNull
  public final TextView qrTaikin;

  @NonNull
  public final TextView qrTaikinEnd;

  @NonNull
  public final LinearLayout qrTaikinEndLayout;

  @NonNull
  public final LinearLayout qrTaikinLayout;

  @NonNull
  public final View qrTaikinView;

  @NonNull
  public final View sepaleteView;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final TextView syokusyu;

  @NonNull
  public final ImageView syokusyuImage;

  @NonNull
  public final TextView syoukaiNo;

  @NonNull
  public final Button syukkinButton;

  @NonNull
  public final Button takinButton;

  /**
   * Only stores its arguments, because all null checking happens in bind before this runs. The
   * parameter order must match the argument order in bind's constructor call.
   */
  private ListJobPlanBinding(@NonNull LinearLayout rootView, @NonNull TextView jikyu,
      @NonNull Button jobDepartured, @NonNull TextView jobDeparturedText,
      @NonNull TextView kinmu, @NonNull TextView koutu, @NonNull TextView kyuTotalKingaku,
      @NonNull TextView kyujinMidashi, @NonNull View line,
      @NonNull LinearLayout qrDakokuEndLayout, @NonNull LinearLayout qrDakokuLayout,
      @NonNull TextView qrKadou, @NonNull TextView qrKadouEnd,
      @NonNull LinearLayout qrKadouEndLayout, @NonNull LinearLayout qrKadouLayout,
      @NonNull TextView qrSyukkin, @NonNull TextView qrSyukkinEnd,
      @NonNull LinearLayout qrSyukkinEndLayout, @NonNull LinearLayout qrSyukkinLayout,
      @NonNull View qrSyukkinView, @NonNull TextView qrTaikin, @NonNull TextView qrTaikinEnd,
      @NonNull LinearLayout qrTaikinEndLayout, @NonNull LinearLayout qrTaikinLayout,
      @NonNull View qrTaikinView, @NonNull View sepaleteView, @NonNull TextView stationName,
      @NonNull TextView syokusyu, @NonNull ImageView syokusyuImage, @NonNull TextView syoukaiNo,
      @NonNull Button syukkinButton, @NonNull Button takinButton) {
    this.rootView = rootView;
    this.jikyu = jikyu;
    this.jobDepartured = jobDepartured;
    this.jobDeparturedText = jobDeparturedText;
    this.kinmu = kinmu;
    this.koutu = koutu;
    this.kyuTotalKingaku = kyuTotalKingaku;
    this.kyujinMidashi = kyujinMidashi;
    this.line = line;
    this.qrDakokuEndLayout = qrDakokuEndLayout;
    this.qrDakokuLayout = qrDakokuLayout;
    this.qrKadou = qrKadou;
    this.qrKadouEnd = qrKadouEnd;
    this.qrKadouEndLayout = qrKadouEndLayout;
    this.qrKadouLayout = qrKadouLayout;
    this.qrSyukkin = qrSyukkin;
    this.qrSyukkinEnd = qrSyukkinEnd;
    this.qrSyukkinEndLayout = qrSyukkinEndLayout;
    this.qrSyukkinLayout = qrSyukkinLayout;
    this.qrSyukkinView = qrSyukkinView;
    this.qrTaikin = qrTaikin;
    this.qrTaikinEnd = qrTaikinEnd;
    this.qrTaikinEndLayout = qrTaikinEndLayout;
    this.qrTaikinLayout = qrTaikinLayout;
    this.qrTaikinView = qrTaikinView;
    this.sepaleteView = sepaleteView;
    this.stationName = stationName;
    this.syokusyu = syokusyu;
    this.syokusyuImage = syokusyuImage;
    this.syoukaiNo = syoukaiNo;
    this.syukkinButton = syukkinButton;
    this.takinButton = takinButton;
  }

  /**
   * Returns the same LinearLayout instance on every call; it is the top of the tree that all the
   * public fields belong to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree with a null parent, so there is no container to build the root's
   * layout params from. The caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ListJobPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the root is added to it directly.
   * For example, inflate(inflater, list, false) gets layout params from list but leaves the adding
   * to the caller.
   */
  @NonNull
  public static ListJobPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate returns this layout's own root
    // rather than the parent. parent is still used to build the root's layout params, and the
    // adding happens on the next lines.
    View root = inflater.inflate(R.layout.list_job_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking any expected id fails right after
    // inflation, before a binding is handed out.
    return bind(root);
  }

  /**
   * Also usable on a view that was inflated elsewhere. rootView must be a LinearLayout that holds
   * every id checked below.
   */
  @NonNull
  public static ListJobPlanBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // break missingId jumps past the return at the end of this block straight to the throw, so the
    // constructor runs only when all thirty-one lookups succeed.
    missingId: {
      // id is stored before each lookup so that it names the view being searched when a break
      // happens. For example, if jikyu is found but job_departured is not, id equals
      // R.id.job_departured at the break. The remaining lookups are skipped, and the message ends
      // in id/job_departured.
      id = R.id.jikyu;
      TextView jikyu = ViewBindings.findChildViewById(rootView, id);
      if (jikyu == null) {
        break missingId;
      }

      id = R.id.job_departured;
      Button jobDepartured = ViewBindings.findChildViewById(rootView, id);
      if (jobDepartured == null) {
        break missingId;
      }

      id = R.id.job_departured_text;
      TextView jobDeparturedText = ViewBindings.findChildViewById(rootView, id);
      if (jobDeparturedText == null) {
        break missingId;
      }

      id = R.id.kinmu;
      TextView kinmu = ViewBindings.findChildViewById(rootView, id);
      if (kinmu == null) {
        break missingId;
      }

      id = R.id.koutu;
      TextView koutu = ViewBindings.findChildViewById(rootView, id);
      if (koutu == null) {
        break missingId;
      }

      id = R.id.kyu_total_kingaku;
      TextView kyuTotalKingaku = ViewBindings.findChildViewById(rootView, id);
      if (kyuTotalKingaku == null) {
        break missingId;
      }

      id = R.id.kyujin_midashi;
      TextView kyujinMidashi = ViewBindings.findChildViewById(rootView, id);
      if (kyujinMidashi == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this id passes; the same holds for
      // qr_syukkin_view, qr_taikin_view and sepaleteView below.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.qr_dakoku_end_layout;
      LinearLayout qrDakokuEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrDakokuEndLayout == null) {
        break missingId;
      }

      id = R.id.qr_dakoku_layout;
      LinearLayout qrDakokuLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrDakokuLayout == null) {
        break missingId;
      }

      id = R.id.qr_kadou;
      TextView qrKadou = ViewBindings.findChildViewById(rootView, id);
      if (qrKadou == null) {
        break missingId;
      }

      id = R.id.qr_kadou_end;
      TextView qrKadouEnd = ViewBindings.findChildViewById(rootView, id);
      if (qrKadouEnd == null) {
        break missingId;
      }

      id = R.id.qr_kadou_end_layout;
      LinearLayout qrKadouEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrKadouEndLayout == null) {
        break missingId;
      }

      id = R.id.qr_kadou_layout;
      LinearLayout qrKadouLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrKadouLayout == null) {
        break missingId;
      }

      id = R.id.qr_syukkin;
      TextView qrSyukkin = ViewBindings.findChildViewById(rootView, id);
      if (qrSyukkin == null) {
        break missingId;
      }

      id = R.id.qr_syukkin_end;
      TextView qrSyukkinEnd = ViewBindings.findChildViewById(rootView, id);
      if (qrSyukkinEnd == null) {
        break missingId;
      }

      id = R.id.qr_syukkin_end_layout;
      LinearLayout qrSyukkinEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrSyukkinEndLayout == null) {
        break missingId;
      }

      id = R.id.qr_syukkin_layout;
      LinearLayout qrSyukkinLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrSyukkinLayout == null) {
        break missingId;
      }

      id = R.id.qr_syukkin_view;
      View qrSyukkinView = ViewBindings.findChildViewById(rootView, id);
      if (qrSyukkinView == null) {
        break missingId;
      }

      id = R.id.qr_taikin;
      TextView qrTaikin = ViewBindings.findChildViewById(rootView, id);
      if (qrTaikin == null) {
        break missingId;
      }

      id = R.id.qr_taikin_end;
      TextView qrTaikinEnd = ViewBindings.findChildViewById(rootView, id);
      if (qrTaikinEnd == null) {
        break missingId;
      }

      id = R.id.qr_taikin_end_layout;
      LinearLayout qrTaikinEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrTaikinEndLayout == null) {
        break missingId;
      }

      id = R.id.qr_taikin_layout;
      LinearLayout qrTaikinLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrTaikinLayout == null) {
        break missingId;
      }

      id = R.id.qr_taikin_view;
      View qrTaikinView = ViewBindings.findChildViewById(rootView, id);
      if (qrTaikinView == null) {
        break missingId;
      }

      id = R.id.sepaleteView;
      View sepaleteView = ViewBindings.findChildViewById(rootView, id);
      if (sepaleteView == null) {
        break missingId;
      }

      id = R.id.station_name;
      TextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      id = R.id.syokusyu;
      TextView syokusyu = ViewBindings.findChildViewById(rootView, id);
      if (syokusyu == null) {
        break missingId;
      }

      id = R.id.syokusyu_image;
      ImageView syokusyuImage = ViewBindings.findChildViewById(rootView, id);
      if (syokusyuImage == null) {
        break missingId;
      }

      id = R.id.syoukai_no;
      TextView syoukaiNo = ViewBindings.findChildViewById(rootView, id);
      if (syoukaiNo == null) {
        break missingId;
      }

      id = R.id.syukkin_button;
      Button syukkinButton = ViewBindings.findChildViewById(rootView, id);
      if (syukkinButton == null) {
        break missingId;
      }

      id = R.id.takin_button;
      Button takinButton = ViewBindings.findChildViewById(rootView, id);
      if (takinButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root of another class, even though
      // all child lookups passed.
      return new ListJobPlanBinding((LinearLayout) rootView, jikyu, jobDepartured,
          jobDeparturedText, kinmu, koutu, kyuTotalKingaku, kyujinMidashi, line,
          qrDakokuEndLayout, qrDakokuLayout, qrKadou, qrKadouEnd, qrKadouEndLayout,
          qrKadouLayout, qrSyukkin, qrSyukkinEnd, qrSyukkinEndLayout, qrSyukkinLayout,
          qrSyukkinView, qrTaikin, qrTaikinEnd, qrTaikinEndLayout, qrTaikinLayout, qrTaikinView,
          sepaleteView, stationName, syokusyu, syokusyuImage, syoukaiNo, syukkinButton,
          takinButton);
    }
    // getResourceName gives the package:type/entry form, e.g. jp.co.pelvelia:id/jikyu, so the
    // message names the id as written in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
