/*
 * Binds the views of the list_job layout, which has a LinearLayout root, to typed final fields.
 * Either inflate overload inflates the layout and passes its root to bind. bind looks up each
 * required child id in order and calls the private constructor only when all are found; otherwise
 * it throws with the name of the first missing id. Every child field here also appears in
 * ListJobOverBinding, which adds LimitedBar and testImageView and uses a FrameLayout root.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ListJobBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a root of another type fails with a
   * ClassCastException after all child lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are final and non-null after bind, since the constructor is reached only when
   * each lookup has found its view.
   */
  @NonNull
  public final ToggleButton btnWatch;

  @NonNull
  public final TextView edaBan;

  @NonNull
  public final TextView jikyu;

  @NonNull
  public final LinearLayout jobElementLeft;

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
  public final TextView meiNo;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final TextView syokusyu;

  @NonNull
  public final ImageView syokusyuImage;

  @NonNull
  public final TextView syoukaiNo;

  /**
   * Only bind calls this constructor; it stores the references without checking them.
   */
  private ListJobBinding(@NonNull LinearLayout rootView, @NonNull ToggleButton btnWatch,
      @NonNull TextView edaBan, @NonNull TextView jikyu, @NonNull LinearLayout jobElementLeft,
      @NonNull TextView kinmu, @NonNull TextView koutu, @NonNull TextView kyuTotalKingaku,
      @NonNull TextView kyujinMidashi, @NonNull View line, @NonNull TextView meiNo,
      @NonNull LinearLayout rightView, @NonNull TextView stationName, @NonNull TextView syokusyu,
      @NonNull ImageView syokusyuImage, @NonNull TextView syoukaiNo) {
    this.rootView = rootView;
    this.btnWatch = btnWatch;
    this.edaBan = edaBan;
    this.jikyu = jikyu;
    this.jobElementLeft = jobElementLeft;
    this.kinmu = kinmu;
    this.koutu = koutu;
    this.kyuTotalKingaku = kyuTotalKingaku;
    this.kyujinMidashi = kyujinMidashi;
    this.line = line;
    this.meiNo = meiNo;
    this.rightView = rightView;
    this.stationName = stationName;
    this.syokusyu = syokusyu;
    this.syokusyuImage = syokusyuImage;
    this.syoukaiNo = syoukaiNo;
  }

  /**
   * Returns the narrower LinearLayout type, so LinearLayout methods need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and nothing
   * is attached.
   */
  @NonNull
  public static ListJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root instead of parent; a
    // non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.list_job, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already-inflated root, which must carry the ids below with compatible view types; no
   * layout is inflated here.
   */
  @NonNull
  public static ListJobBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing: with both
      // btn_watch and line absent, the message names btn_watch.
      id = R.id.btn_watch;
      ToggleButton btnWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnWatch == null) {
        break missingId;
      }

      id = R.id.eda_ban;
      TextView edaBan = ViewBindings.findChildViewById(rootView, id);
      if (edaBan == null) {
        break missingId;
      }

      id = R.id.jikyu;
      TextView jikyu = ViewBindings.findChildViewById(rootView, id);
      if (jikyu == null) {
        break missingId;
      }

      id = R.id.job_element_left;
      LinearLayout jobElementLeft = ViewBindings.findChildViewById(rootView, id);
      if (jobElementLeft == null) {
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

      // line is typed as plain View, so any view class under that id is accepted. The other
      // lookups throw a ClassCastException if the found view is not of the declared type.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mei_no;
      TextView meiNo = ViewBindings.findChildViewById(rootView, id);
      if (meiNo == null) {
        break missingId;
      }

      id = R.id.rightView;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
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

      // All lookups have succeeded at this point; the cast to LinearLayout is the last check
      // before the instance is built.
      return new ListJobBinding((LinearLayout) rootView, btnWatch, edaBan, jikyu, jobElementLeft,
          kinmu, koutu, kyuTotalKingaku, kyujinMidashi, line, meiNo, rightView, stationName,
          syokusyu, syokusyuImage, syoukaiNo);
    }
    // The numeric id left by the break becomes a resource name ending in its entry, such as
    // id/eda_ban, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning null, matching its @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
