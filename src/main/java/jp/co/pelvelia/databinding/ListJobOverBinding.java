/*
 * Binds the views of the list_job_over layout to typed final fields under a FrameLayout root. It
 * carries every child of ListJobBinding plus LimitedBar and testImageView. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up each required id in a fixed order
 * and builds the instance through the private constructor once all are found. Otherwise it throws
 * with the name of the first missing id.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ListJobOverBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a root of another type fails with a ClassCastException
   * even when all children exist.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and assigned once; after bind returns, none of them is null.
   */
  @NonNull
  public final TextView LimitedBar;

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

  @NonNull
  public final ImageView testImageView;

  /**
   * Private, leaving bind as the only factory; no argument is checked here.
   */
  private ListJobOverBinding(@NonNull FrameLayout rootView, @NonNull TextView LimitedBar,
      @NonNull ToggleButton btnWatch, @NonNull TextView edaBan, @NonNull TextView jikyu,
      @NonNull LinearLayout jobElementLeft, @NonNull TextView kinmu, @NonNull TextView koutu,
      @NonNull TextView kyuTotalKingaku, @NonNull TextView kyujinMidashi, @NonNull View line,
      @NonNull TextView meiNo, @NonNull LinearLayout rightView, @NonNull TextView stationName,
      @NonNull TextView syokusyu, @NonNull ImageView syokusyuImage, @NonNull TextView syoukaiNo,
      @NonNull ImageView testImageView) {
    this.rootView = rootView;
    this.LimitedBar = LimitedBar;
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
    this.testImageView = testImageView;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers skip a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); the root is inflated without parent layout parameters
   * and left detached.
   */
  @NonNull
  public static ListJobOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListJobOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // while still returning the layout's own root, which bind needs; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.list_job_over, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root stays attached to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any root whose descendants carry these ids with compatible types, not only on one
   * inflated by this class.
   */
  @NonNull
  public static ListJobOverBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The first lookup that returns null ends the search, so when LimitedBar and testImageView
      // are both missing, only LimitedBar is reported.
      id = R.id.LimitedBar;
      // The result is cast to TextView at this assignment, so a view of another class under this
      // id throws a ClassCastException instead of breaking out.
      TextView LimitedBar = ViewBindings.findChildViewById(rootView, id);
      if (LimitedBar == null) {
        break missingId;
      }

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

      id = R.id.line;
      // Declared as plain View, so this lookup accepts any view class.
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

      id = R.id.testImageView;
      ImageView testImageView = ViewBindings.findChildViewById(rootView, id);
      if (testImageView == null) {
        break missingId;
      }

      // Reached only after all lookups have succeeded; the FrameLayout cast is the one remaining
      // point of failure.
      return new ListJobOverBinding((FrameLayout) rootView, LimitedBar, btnWatch, edaBan, jikyu,
          jobElementLeft, kinmu, koutu, kyuTotalKingaku, kyujinMidashi, line, meiNo, rightView,
          stationName, syokusyu, syokusyuImage, syoukaiNo, testImageView);
    }
    // getResourceName turns the id into its full resource name, such as one ending in
    // id/testImageView, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
