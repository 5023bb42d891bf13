/*
 * Binds the views of the list_job_2column_over layout to typed final fields, so callers reach each
 * child without repeated lookups. Callers enter through either inflate overload, which inflates
 * the layout and hands its root to bind, or they call bind directly on a root they already have.
 * bind looks up each required child id in turn. It builds the instance through the private
 * constructor only when every lookup succeeds, and otherwise throws with the name of the first
 * missing id. Instances hold nothing beyond the root and its children, all fixed at construction.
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

public final class ListJob2columnOverBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. bind casts the view it receives to FrameLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is final and non-null once bind returns, because bind reaches the
   * constructor only after every lookup has found a view.
   */
  @NonNull
  public final TextView LimitedBar;

  @NonNull
  public final View LimitedTriangle;

  @NonNull
  public final ImageView RecommendImage;

  @NonNull
  public final TextView address;

  @NonNull
  public final ToggleButton btnWatch;

  @NonNull
  public final FrameLayout cardTopImageArea;

  @NonNull
  public final TextView edaBan;

  @NonNull
  public final View grayout;

  @NonNull
  public final TextView jikyu;

  @NonNull
  public final TextView kinmu;

  @NonNull
  public final TextView koutu;

  @NonNull
  public final TextView kyuTotalKingaku;

  @NonNull
  public final TextView kyujinMidashi;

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
   * Private, so bind is the only way to build an instance; it only stores references and checks
   * nothing itself.
   */
  private ListJob2columnOverBinding(@NonNull FrameLayout rootView, @NonNull TextView LimitedBar,
      @NonNull View LimitedTriangle, @NonNull ImageView RecommendImage, @NonNull TextView address,
      @NonNull ToggleButton btnWatch, @NonNull FrameLayout cardTopImageArea,
      @NonNull TextView edaBan, @NonNull View grayout, @NonNull TextView jikyu,
      @NonNull TextView kinmu, @NonNull TextView koutu, @NonNull TextView kyuTotalKingaku,
      @NonNull TextView kyujinMidashi, @NonNull TextView meiNo, @NonNull LinearLayout rightView,
      @NonNull TextView stationName, @NonNull TextView syokusyu, @NonNull ImageView syokusyuImage,
      @NonNull TextView syoukaiNo, @NonNull ImageView testImageView) {
    this.rootView = rootView;
    this.LimitedBar = LimitedBar;
    this.LimitedTriangle = LimitedTriangle;
    this.RecommendImage = RecommendImage;
    this.address = address;
    this.btnWatch = btnWatch;
    this.cardTopImageArea = cardTopImageArea;
    this.edaBan = edaBan;
    this.grayout = grayout;
    this.jikyu = jikyu;
    this.kinmu = kinmu;
    this.koutu = koutu;
    this.kyuTotalKingaku = kyuTotalKingaku;
    this.kyujinMidashi = kyujinMidashi;
    this.meiNo = meiNo;
    this.rightView = rightView;
    this.stationName = stationName;
    this.syokusyu = syokusyu;
    this.syokusyuImage = syokusyuImage;
    this.syoukaiNo = syoukaiNo;
    this.testImageView = testImageView;
  }

  /**
   * Satisfies ViewBinding with the narrower FrameLayout type, so callers can use FrameLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attaching; the root then gets
   * no layout parameters from a parent until the caller adds it somewhere.
   */
  @NonNull
  public static ListJob2columnOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static ListJob2columnOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters from it, but attachToRoot
    // is false so the returned view is the layout's own root rather than parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.list_job_2column_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing the exception is thrown with the
    // view already added to parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated root whose descendants carry these ids; nothing is inflated here.
   */
  @NonNull
  public static ListJob2columnOverBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both eda_ban and grayout
      // are absent the exception names eda_ban only.
      id = R.id.LimitedBar;
      // The found view is cast to the declared type at this assignment, so an id that names a view
      // of another class fails with a ClassCastException instead of breaking out.
      TextView LimitedBar = ViewBindings.findChildViewById(rootView, id);
      if (LimitedBar == null) {
        break missingId;
      }

      id = R.id.LimitedTriangle;
      // LimitedTriangle is typed as plain View, as grayout is below, so any view class under those
      // ids passes its step.
      View LimitedTriangle = ViewBindings.findChildViewById(rootView, id);
      if (LimitedTriangle == null) {
        break missingId;
      }

      id = R.id.RecommendImage;
      ImageView RecommendImage = ViewBindings.findChildViewById(rootView, id);
      if (RecommendImage == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btn_watch;
      ToggleButton btnWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnWatch == null) {
        break missingId;
      }

      id = R.id.cardTopImageArea;
      FrameLayout cardTopImageArea = ViewBindings.findChildViewById(rootView, id);
      if (cardTopImageArea == null) {
        break missingId;
      }

      id = R.id.eda_ban;
      TextView edaBan = ViewBindings.findChildViewById(rootView, id);
      if (edaBan == null) {
        break missingId;
      }

      id = R.id.grayout;
      View grayout = ViewBindings.findChildViewById(rootView, id);
      if (grayout == null) {
        break missingId;
      }

      id = R.id.jikyu;
      TextView jikyu = ViewBindings.findChildViewById(rootView, id);
      if (jikyu == null) {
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

      // Reached only when every lookup above found a view; the cast of rootView to FrameLayout is
      // the one check left, made after all children were found.
      return new ListJob2columnOverBinding((FrameLayout) rootView, LimitedBar, LimitedTriangle,
          RecommendImage, address, btnWatch, cardTopImageArea, edaBan, grayout, jikyu, kinmu, koutu,
          kyuTotalKingaku, kyujinMidashi, meiNo, rightView, stationName, syokusyu, syokusyuImage,
          syoukaiNo, testImageView);
    }
    // getResourceName turns the numeric id into its full resource name, giving a readable message
    // such as one ending in id/btn_watch.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return of bind true on every normal
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
