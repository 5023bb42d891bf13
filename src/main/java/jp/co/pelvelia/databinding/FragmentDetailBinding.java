/*
 * Gives typed, final fields for the children of one inflated layout, so callers reach each view
 * directly instead of searching by id. The two inflate overloads turn R.layout.fragment_detail
 * into a view tree and pass its root to bind. bind looks up each required id in a fixed order and
 * stops at the first one that is absent, throwing a NullPointerException that names it. Only when
 * every lookup succeeds does bind call the private constructor, so any instance that exists has
 * every field filled. The root must be a FrameLayout, because bind casts it before the constructor
 * stores it.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.co.pelvelia.R;

/**
 * Holds only references that are fixed at construction and adds no listeners or other state of its
 * own. The views stay owned by their tree, and this object is only a shortcut to them, so it is as
 * long-lived as the caller keeps it.
 */
public final class FragmentDetailBinding implements ViewBinding {
  /**
   * Private, unlike every other field, and exposed only through getRoot. It is the same object
   * that was passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like each public field here, it is set once by the constructor from a lookup that bind has
   * already checked for null, and it is final. Code that holds a binding can therefore read it
   * without a null check.
   */
  @NonNull
  public final TextView address;

  /**
   * Declared LinearLayout, so the assignment in bind casts whatever view sits under
   * R.id.alert_area. A view of another class under that id ends bind with ClassCastException, not
   * with the missing-view exception.
   */
  @NonNull
  public final LinearLayout alertArea;

  @NonNull
  public final ImageView alertImg;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Button applyButtonEnd;

  @NonNull
  public final Button applyButtonFin;

  @NonNull
  public final Button applyCancelButton;

  @NonNull
  public final LinearLayout applyLayout;

  @NonNull
  public final Button applyNotGoButton;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final TextView approval;

  @NonNull
  public final TextView approvalText;

  @NonNull
  public final LinearLayout approvalView;

  @NonNull
  public final TextView breakTime;

  @NonNull
  public final TextView breakTimeMemo;

  @NonNull
  public final LinearLayout cancelView;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView clientUrl;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView fukusou;

  @NonNull
  public final TextView genbaName;

  /**
   * This is the androidx.viewpager ViewPager, so the view under R.id.img_jobs must be that class
   * or a subclass of it for the cast in bind to pass.
   */
  @NonNull
  public final ViewPager imgJobs;

  /**
   * A TabLayout from the material library. bind only finds it and does no setup, so any link
   * between it and another view has to be made by the caller.
   */
  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final TextView jikyu;

  @NonNull
  public final TextView jikyuKingaku;

  @NonNull
  public final TextView jisanbutu;

  @NonNull
  public final ImageView jobDetailBack;

  /**
   * The type is androidx.appcompat.widget.Toolbar, not the platform android.widget.Toolbar. A
   * platform Toolbar placed under this id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar jobDetailToolbar;

  /**
   * An AppBarLayout from the material library, checked only for presence and class.
   */
  @NonNull
  public final AppBarLayout jobDetailToolbarArea;

  /**
   * Typed as plain View, so any view class under this id is accepted and bind checks only that it
   * exists. The same holds for line, qrSyukkinView, qrTaikinView, senkoshimekiriSeparator,
   * tokSeparator, view17, view31, view32 and view5.
   */
  @NonNull
  public final View jobDetailToolbarDivider;

  @NonNull
  public final TextView jobDetailToolbarTitle;

  /**
   * jobDetailWatch and jobDetailWatchDummy are both ToggleButton, and each is looked up under its
   * own id. bind does not tie their checked states together.
   */
  @NonNull
  public final ToggleButton jobDetailWatch;

  @NonNull
  public final ToggleButton jobDetailWatchDummy;

  @NonNull
  public final TextView keiro;

  @NonNull
  public final TextView kinmu;

  @NonNull
  public final TextView kinmuDay;

  @NonNull
  public final TextView koutu;

  @NonNull
  public final TextView koutuKingaku;

  @NonNull
  public final TextView kyuTotalKingaku;

  @NonNull
  public final TextView kyuTotalKingakuYotei;

  @NonNull
  public final TextView kyujinMidashi;

  /**
   * Plain View, so only presence is required.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBad;

  @NonNull
  public final LinearLayout llGood;

  @NonNull
  public final LinearLayout llVeryGood;

  /**
   * A RelativeLayout, the only field of that type here.
   */
  @NonNull
  public final RelativeLayout mainToolbarLayout;

  @NonNull
  public final TextView mapText;

  @NonNull
  public final TextView meetPlace;

  @NonNull
  public final TextView meetTime;

  @NonNull
  public final TextView mitijyun;

  /**
   * Its id is R.id.progressBar, in camelCase where most ids here use snake_case. The field name
   * follows the id either way, so renaming the id in the layout renames this field.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout qrDakokuLayout;

  @NonNull
  public final TextView qrKadou;

  @NonNull
  public final LinearLayout qrKadouLayout;

  @NonNull
  public final TextView qrSyukkin;

  @NonNull
  public final LinearLayout qrSyukkinLayout;

  @NonNull
  public final View qrSyukkinView;

  @NonNull
  public final TextView qrTaikin;

  @NonNull
  public final LinearLayout qrTaikinLayout;

  @NonNull
  public final View qrTaikinView;

  @NonNull
  public final LinearLayout reviewLayout;

  /**
   * Declared LinearLayout, not Button, so only View and ViewGroup methods are reachable here
   * without a further cast.
   */
  @NonNull
  public final LinearLayout reviewListButton;

  @NonNull
  public final TextView sagyonaiyou;

  @NonNull
  public final TextView sagyouTime;

  /**
   * Typed ScrollView, so the view under R.id.scrollview must be that class or a subclass.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final View senkoshimekiriSeparator;

  @NonNull
  public final LinearLayout senkoshimekiriTime;

  @NonNull
  public final TextView senkoshimekiriTimeLabel;

  @NonNull
  public final TextView shiharaiDay;

  @NonNull
  public final TextView shiharaiKbn;

  @NonNull
  public final TextView station;

  @NonNull
  public final ImageView syokusyuImage;

  @NonNull
  public final Button syukkinButton;

  @NonNull
  public final LinearLayout syuppatu;

  @NonNull
  public final Button taikinButton;

  @NonNull
  public final TextView tokMemo;

  /**
   * A LinearLayout. The TextView is the separate field tokNameLabel, and tokPhone with
   * tokPhoneLabel follow the same pairing.
   */
  @NonNull
  public final LinearLayout tokName;

  @NonNull
  public final TextView tokNameLabel;

  @NonNull
  public final LinearLayout tokPhone;

  @NonNull
  public final TextView tokPhoneLabel;

  @NonNull
  public final View tokSeparator;

  @NonNull
  public final TextView tvBadValue;

  @NonNull
  public final TextView tvGoodValue;

  @NonNull
  public final TextView tvVeryGoodValue;

  /**
   * view17, view31, view32 and view5 are plain View fields whose ids carry numbers only. bind
   * requires each to be present.
   */
  @NonNull
  public final View view17;

  @NonNull
  public final View view31;

  @NonNull
  public final View view32;

  @NonNull
  public final View view5;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * parameter order must match the call at the end of bind exactly. Many parameters share a type
   * such as TextView or LinearLayout, so swapping two of them would still compile and would
   * silently bind the wrong view.
   */
  private FragmentDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout alertArea, @NonNull ImageView alertImg, @NonNull TextView alertText,
      @NonNull Button applyButton, @NonNull Button applyButtonEnd, @NonNull Button applyButtonFin,
      @NonNull Button applyCancelButton, @NonNull LinearLayout applyLayout,
      @NonNull Button applyNotGoButton, @NonNull TextView applyText, @NonNull TextView approval,
      @NonNull TextView approvalText, @NonNull LinearLayout approvalView,
      @NonNull TextView breakTime, @NonNull TextView breakTimeMemo,
      @NonNull LinearLayout cancelView, @NonNull TextView clientName, @NonNull TextView clientUrl,
      @NonNull LinearLayout footerLayout, @NonNull TextView fukusou, @NonNull TextView genbaName,
      @NonNull ViewPager imgJobs, @NonNull TabLayout indicator, @NonNull TextView jikyu,
      @NonNull TextView jikyuKingaku, @NonNull TextView jisanbutu, @NonNull ImageView jobDetailBack,
      @NonNull Toolbar jobDetailToolbar, @NonNull AppBarLayout jobDetailToolbarArea,
      @NonNull View jobDetailToolbarDivider, @NonNull TextView jobDetailToolbarTitle,
      @NonNull ToggleButton jobDetailWatch, @NonNull ToggleButton jobDetailWatchDummy,
      @NonNull TextView keiro, @NonNull TextView kinmu, @NonNull TextView kinmuDay,
      @NonNull TextView koutu, @NonNull TextView koutuKingaku, @NonNull TextView kyuTotalKingaku,
      @NonNull TextView kyuTotalKingakuYotei, @NonNull TextView kyujinMidashi, @NonNull View line,
      @NonNull LinearLayout llBad, @NonNull LinearLayout llGood, @NonNull LinearLayout llVeryGood,
      @NonNull RelativeLayout mainToolbarLayout, @NonNull TextView mapText,
      @NonNull TextView meetPlace, @NonNull TextView meetTime, @NonNull TextView mitijyun,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout qrDakokuLayout,
      @NonNull TextView qrKadou, @NonNull LinearLayout qrKadouLayout, @NonNull TextView qrSyukkin,
      @NonNull LinearLayout qrSyukkinLayout, @NonNull View qrSyukkinView,
      @NonNull TextView qrTaikin, @NonNull LinearLayout qrTaikinLayout,
      @NonNull View qrTaikinView, @NonNull LinearLayout reviewLayout,
      @NonNull LinearLayout reviewListButton, @NonNull TextView sagyonaiyou,
      @NonNull TextView sagyouTime, @NonNull ScrollView scrollview,
      @NonNull View senkoshimekiriSeparator, @NonNull LinearLayout senkoshimekiriTime,
      @NonNull TextView senkoshimekiriTimeLabel, @NonNull TextView shiharaiDay,
      @NonNull TextView shiharaiKbn, @NonNull TextView station, @NonNull ImageView syokusyuImage,
      @NonNull Button syukkinButton, @NonNull LinearLayout syuppatu,
      @NonNull Button taikinButton, @NonNull TextView tokMemo, @NonNull LinearLayout tokName,
      @NonNull TextView tokNameLabel, @NonNull LinearLayout tokPhone,
      @NonNull TextView tokPhoneLabel, @NonNull View tokSeparator, @NonNull TextView tvBadValue,
      @NonNull TextView tvGoodValue, @NonNull TextView tvVeryGoodValue, @NonNull View view17,
      @NonNull View view31, @NonNull View view32, @NonNull View view5) {
    // Plain stores with no checks. Their order does not matter, since nothing here reads one field
    // to set another.
    this.rootView = rootView;
    this.address = address;
    this.alertArea = alertArea;
    this.alertImg = alertImg;
    this.alertText = alertText;
    this.applyButton = applyButton;
    this.applyButtonEnd = applyButtonEnd;
    this.applyButtonFin = applyButtonFin;
    this.applyCancelButton = applyCancelButton;
    this.applyLayout = applyLayout;
    this.applyNotGoButton = applyNotGoButton;
    this.applyText = applyText;
    this.approval = approval;
    this.approvalText = approvalText;
    this.approvalView = approvalView;
    this.breakTime = breakTime;
    this.breakTimeMemo = breakTimeMemo;
    this.cancelView = cancelView;
    this.clientName = clientName;
    this.clientUrl = clientUrl;
    this.footerLayout = footerLayout;
    this.fukusou = fukusou;
    this.genbaName = genbaName;
    this.imgJobs = imgJobs;
    this.indicator = indicator;
    this.jikyu = jikyu;
    this.jikyuKingaku = jikyuKingaku;
    this.jisanbutu = jisanbutu;
    this.jobDetailBack = jobDetailBack;
    this.jobDetailToolbar = jobDetailToolbar;
    this.jobDetailToolbarArea = jobDetailToolbarArea;
    this.jobDetailToolbarDivider = jobDetailToolbarDivider;
    this.jobDetailToolbarTitle = jobDetailToolbarTitle;
    this.jobDetailWatch = jobDetailWatch;
    this.jobDetailWatchDummy = jobDetailWatchDummy;
    this.keiro = keiro;
    this.kinmu = kinmu;
    this.kinmuDay = kinmuDay;
    this.koutu = koutu;
    this.koutuKingaku = koutuKingaku;
    this.kyuTotalKingaku = kyuTotalKingaku;
    this.kyuTotalKingakuYotei = kyuTotalKingakuYotei;
    this.kyujinMidashi = kyujinMidashi;
    this.line = line;
    this.llBad = llBad;
    this.llGood = llGood;
    this.llVeryGood = llVeryGood;
    this.mainToolbarLayout = mainToolbarLayout;
    this.mapText = mapText;
    this.meetPlace = meetPlace;
    this.meetTime = meetTime;
    this.mitijyun = mitijyun;
    this.progressBar = progressBar;
    this.qrDakokuLayout = qrDakokuLayout;
    this.qrKadou = qrKadou;
    this.qrKadouLayout = qrKadouLayout;
    this.qrSyukkin = qrSyukkin;
    this.qrSyukkinLayout = qrSyukkinLayout;
    this.qrSyukkinView = qrSyukkinView;
    this.qrTaikin = qrTaikin;
    this.qrTaikinLayout = qrTaikinLayout;
    this.qrTaikinView = qrTaikinView;
    this.reviewLayout = reviewLayout;
    this.reviewListButton = reviewListButton;
    this.sagyonaiyou = sagyonaiyou;
    this.sagyouTime = sagyouTime;
    this.scrollview = scrollview;
    this.senkoshimekiriSeparator = senkoshimekiriSeparator;
    this.senkoshimekiriTime = senkoshimekiriTime;
    this.senkoshimekiriTimeLabel = senkoshimekiriTimeLabel;
    this.shiharaiDay = shiharaiDay;
    this.shiharaiKbn = shiharaiKbn;
    this.station = station;
    this.syokusyuImage = syokusyuImage;
    this.syukkinButton = syukkinButton;
    this.syuppatu = syuppatu;
    this.taikinButton = taikinButton;
    this.tokMemo = tokMemo;
    this.tokName = tokName;
    this.tokNameLabel = tokNameLabel;
    this.tokPhone = tokPhone;
    this.tokPhoneLabel = tokPhoneLabel;
    this.tokSeparator = tokSeparator;
    this.tvBadValue = tvBadValue;
    this.tvGoodValue = tvGoodValue;
    this.tvVeryGoodValue = tvVeryGoodValue;
    this.view17 = view17;
    this.view31 = view31;
    this.view32 = view32;
    this.view5 = view5;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The same instance that bind received, never a copy or a parent.
    return rootView;
  }

  /**
   * This overload has no parent, so the inflated root gets no layout params from a parent
   * ViewGroup. The caller must place it into a hierarchy itself.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent is never touched, because attachToParent is false and addView is skipped.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, and attachment, when asked for, happens here by hand
   * before binding.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root. LayoutInflater.inflate with attach set
    // to true returns the parent instead, and bind needs the root of this layout. A non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    // With attachToParent true, the parent must be non-null. The @Nullable parent is not checked
    // here, so a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      // The root is added before bind runs. If a required view is missing and bind throws, the
      // root stays attached to the parent, and no binding is returned for it.
      parent.addView(root);
    }
    // May throw NullPointerException for a missing view or ClassCastException for a view of the
    // wrong class. Both propagate out of inflate.
    return bind(root);
  }

  /**
   * Works on any tree built from the layout, including one inflated elsewhere. The root must be a
   * FrameLayout and must contain every id looked up below.
   */
  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // A labeled block rather than a loop. Any break skips all later lookups and lands just after
    // the block, so the single throw below serves every lookup. The locals declared inside go out
    // of scope there, and only id survives.
    missingId: {
      // Worked case: if R.id.address is absent, id still holds R.id.address when the break runs.
      // The exception then names that id, and none of the later ids are tried.
      id = R.id.address;
      // findChildViewById is generic, so the assignment to TextView inserts a cast. A present view
      // of the wrong class therefore throws ClassCastException here rather than yielding null.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.alert_area;
      LinearLayout alertArea = ViewBindings.findChildViewById(rootView, id);
      if (alertArea == null) {
        break missingId;
      }

      id = R.id.alert_img;
      ImageView alertImg = ViewBindings.findChildViewById(rootView, id);
      if (alertImg == null) {
        break missingId;
      }

      id = R.id.alert_text;
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.apply_button_end;
      Button applyButtonEnd = ViewBindings.findChildViewById(rootView, id);
      if (applyButtonEnd == null) {
        break missingId;
      }

      id = R.id.apply_button_fin;
      Button applyButtonFin = ViewBindings.findChildViewById(rootView, id);
      if (applyButtonFin == null) {
        break missingId;
      }

      id = R.id.apply_cancel_button;
      Button applyCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (applyCancelButton == null) {
        break missingId;
      }

      id = R.id.apply_layout;
      LinearLayout applyLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyLayout == null) {
        break missingId;
      }

      id = R.id.apply_not_go_button;
      Button applyNotGoButton = ViewBindings.findChildViewById(rootView, id);
      if (applyNotGoButton == null) {
        break missingId;
      }

      id = R.id.apply_text;
      TextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.approval;
      TextView approval = ViewBindings.findChildViewById(rootView, id);
      if (approval == null) {
        break missingId;
      }

      id = R.id.approval_text;
      TextView approvalText = ViewBindings.findChildViewById(rootView, id);
      if (approvalText == null) {
        break missingId;
      }

      // The id is R.id.approvalView, in camelCase, as is R.id.cancelView further on, so renaming
      // either in the layout must keep this spelling in step.
      id = R.id.approvalView;
      LinearLayout approvalView = ViewBindings.findChildViewById(rootView, id);
      if (approvalView == null) {
        break missingId;
      }

      id = R.id.break_time;
      TextView breakTime = ViewBindings.findChildViewById(rootView, id);
      if (breakTime == null) {
        break missingId;
      }

      id = R.id.break_time_memo;
      TextView breakTimeMemo = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeMemo == null) {
        break missingId;
      }

      id = R.id.cancelView;
      LinearLayout cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.client_url;
      TextView clientUrl = ViewBindings.findChildViewById(rootView, id);
      if (clientUrl == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.fukusou;
      TextView fukusou = ViewBindings.findChildViewById(rootView, id);
      if (fukusou == null) {
        break missingId;
      }

      id = R.id.genba_name;
      TextView genbaName = ViewBindings.findChildViewById(rootView, id);
      if (genbaName == null) {
        break missingId;
      }

      // The assignment to ViewPager casts the found view, so the layout must place that class
      // under R.id.img_jobs.
      id = R.id.img_jobs;
      ViewPager imgJobs = ViewBindings.findChildViewById(rootView, id);
      if (imgJobs == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.jikyu;
      TextView jikyu = ViewBindings.findChildViewById(rootView, id);
      if (jikyu == null) {
        break missingId;
      }

      id = R.id.jikyu_kingaku;
      TextView jikyuKingaku = ViewBindings.findChildViewById(rootView, id);
      if (jikyuKingaku == null) {
        break missingId;
      }

      id = R.id.jisanbutu;
      TextView jisanbutu = ViewBindings.findChildViewById(rootView, id);
      if (jisanbutu == null) {
        break missingId;
      }

      id = R.id.job_detail_back;
      ImageView jobDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailBack == null) {
        break missingId;
      }

      // The assignment casts to the appcompat Toolbar type, the same rule noted on the field.
      id = R.id.job_detail_toolbar;
      Toolbar jobDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailToolbar == null) {
        break missingId;
      }

      id = R.id.job_detail_toolbar_area;
      AppBarLayout jobDetailToolbarArea = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailToolbarArea == null) {
        break missingId;
      }

      id = R.id.job_detail_toolbar_divider;
      View jobDetailToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailToolbarDivider == null) {
        break missingId;
      }

      id = R.id.job_detail_toolbar_title;
      TextView jobDetailToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailToolbarTitle == null) {
        break missingId;
      }

      // The two ToggleButton lookups follow one another, and each one can independently end the
      // block.
      id = R.id.job_detail_watch;
      ToggleButton jobDetailWatch = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailWatch == null) {
        break missingId;
      }

      id = R.id.job_detail_watch_dummy;
      ToggleButton jobDetailWatchDummy = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailWatchDummy == null) {
        break missingId;
      }

      id = R.id.keiro;
      TextView keiro = ViewBindings.findChildViewById(rootView, id);
      if (keiro == null) {
        break missingId;
      }

      id = R.id.kinmu;
      TextView kinmu = ViewBindings.findChildViewById(rootView, id);
      if (kinmu == null) {
        break missingId;
      }

      id = R.id.kinmu_day;
      TextView kinmuDay = ViewBindings.findChildViewById(rootView, id);
      if (kinmuDay == null) {
        break missingId;
      }

      id = R.id.koutu;
      TextView koutu = ViewBindings.findChildViewById(rootView, id);
      if (koutu == null) {
        break missingId;
      }

      id = R.id.koutu_kingaku;
      TextView koutuKingaku = ViewBindings.findChildViewById(rootView, id);
      if (koutuKingaku == null) {
        break missingId;
      }

      id = R.id.kyu_total_kingaku;
      TextView kyuTotalKingaku = ViewBindings.findChildViewById(rootView, id);
      if (kyuTotalKingaku == null) {
        break missingId;
      }

      id = R.id.kyu_total_kingaku_yotei;
      TextView kyuTotalKingakuYotei = ViewBindings.findChildViewById(rootView, id);
      if (kyuTotalKingakuYotei == null) {
        break missingId;
      }

      id = R.id.kyujin_midashi;
      TextView kyujinMidashi = ViewBindings.findChildViewById(rootView, id);
      if (kyujinMidashi == null) {
        break missingId;
      }

      // Plain View target, so this lookup can fail only by absence, never by class.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bad;
      LinearLayout llBad = ViewBindings.findChildViewById(rootView, id);
      if (llBad == null) {
        break missingId;
      }

      id = R.id.ll_good;
      LinearLayout llGood = ViewBindings.findChildViewById(rootView, id);
      if (llGood == null) {
        break missingId;
      }

      id = R.id.ll_very_good;
      LinearLayout llVeryGood = ViewBindings.findChildViewById(rootView, id);
      if (llVeryGood == null) {
        break missingId;
      }

      id = R.id.main_toolbar_layout;
      RelativeLayout mainToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarLayout == null) {
        break missingId;
      }

      id = R.id.map_text;
      TextView mapText = ViewBindings.findChildViewById(rootView, id);
      if (mapText == null) {
        break missingId;
      }

      id = R.id.meet_place;
      TextView meetPlace = ViewBindings.findChildViewById(rootView, id);
      if (meetPlace == null) {
        break missingId;
      }

      id = R.id.meet_time;
      TextView meetTime = ViewBindings.findChildViewById(rootView, id);
      if (meetTime == null) {
        break missingId;
      }

      id = R.id.mitijyun;
      TextView mitijyun = ViewBindings.findChildViewById(rootView, id);
      if (mitijyun == null) {
        break missingId;
      }

      // The one lookup whose id is spelled progressBar, matching the field name exactly.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.review_layout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      // Cast to LinearLayout, so a Button placed under R.id.review_list_button would fail this
      // lookup with ClassCastException.
      id = R.id.review_list_button;
      LinearLayout reviewListButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewListButton == null) {
        break missingId;
      }

      id = R.id.sagyonaiyou;
      TextView sagyonaiyou = ViewBindings.findChildViewById(rootView, id);
      if (sagyonaiyou == null) {
        break missingId;
      }

      id = R.id.sagyou_time;
      TextView sagyouTime = ViewBindings.findChildViewById(rootView, id);
      if (sagyouTime == null) {
        break missingId;
      }

      // Cast to ScrollView. Only presence and class are checked, and nothing about its content.
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.senkoshimekiri_separator;
      View senkoshimekiriSeparator = ViewBindings.findChildViewById(rootView, id);
      if (senkoshimekiriSeparator == null) {
        break missingId;
      }

      id = R.id.senkoshimekiri_time;
      LinearLayout senkoshimekiriTime = ViewBindings.findChildViewById(rootView, id);
      if (senkoshimekiriTime == null) {
        break missingId;
      }

      id = R.id.senkoshimekiri_time_label;
      TextView senkoshimekiriTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (senkoshimekiriTimeLabel == null) {
        break missingId;
      }

      id = R.id.shiharai_day;
      TextView shiharaiDay = ViewBindings.findChildViewById(rootView, id);
      if (shiharaiDay == null) {
        break missingId;
      }

      id = R.id.shiharai_kbn;
      TextView shiharaiKbn = ViewBindings.findChildViewById(rootView, id);
      if (shiharaiKbn == null) {
        break missingId;
      }

      id = R.id.station;
      TextView station = ViewBindings.findChildViewById(rootView, id);
      if (station == null) {
        break missingId;
      }

      id = R.id.syokusyu_image;
      ImageView syokusyuImage = ViewBindings.findChildViewById(rootView, id);
      if (syokusyuImage == null) {
        break missingId;
      }

      id = R.id.syukkin_button;
      Button syukkinButton = ViewBindings.findChildViewById(rootView, id);
      if (syukkinButton == null) {
        break missingId;
      }

      id = R.id.syuppatu;
      LinearLayout syuppatu = ViewBindings.findChildViewById(rootView, id);
      if (syuppatu == null) {
        break missingId;
      }

      id = R.id.taikin_button;
      Button taikinButton = ViewBindings.findChildViewById(rootView, id);
      if (taikinButton == null) {
        break missingId;
      }

      id = R.id.tok_memo;
      TextView tokMemo = ViewBindings.findChildViewById(rootView, id);
      if (tokMemo == null) {
        break missingId;
      }

      id = R.id.tok_name;
      LinearLayout tokName = ViewBindings.findChildViewById(rootView, id);
      if (tokName == null) {
        break missingId;
      }

      id = R.id.tok_name_label;
      TextView tokNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tokNameLabel == null) {
        break missingId;
      }

      id = R.id.tok_phone;
      LinearLayout tokPhone = ViewBindings.findChildViewById(rootView, id);
      if (tokPhone == null) {
        break missingId;
      }

      id = R.id.tok_phone_label;
      TextView tokPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tokPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tok_separator;
      View tokSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tokSeparator == null) {
        break missingId;
      }

      id = R.id.tv_bad_value;
      TextView tvBadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBadValue == null) {
        break missingId;
      }

      id = R.id.tv_good_value;
      TextView tvGoodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodValue == null) {
        break missingId;
      }

      id = R.id.tv_very_good_value;
      TextView tvVeryGoodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVeryGoodValue == null) {
        break missingId;
      }

      // The last four lookups target plain View, so they fail only when the id is absent from the
      // tree.
      id = R.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.view31;
      View view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      id = R.id.view32;
      View view32 = ViewBindings.findChildViewById(rootView, id);
      if (view32 == null) {
        break missingId;
      }

      // Last in the sequence. Reaching the constructor call below requires that this lookup and
      // every earlier one found a view.
      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup has passed. A root of another class that
      // holds every id therefore still fails, here, with ClassCastException and not with the
      // missing-view exception.
      return new FragmentDetailBinding((FrameLayout) rootView, address, alertArea, alertImg,
          alertText, applyButton, applyButtonEnd, applyButtonFin, applyCancelButton, applyLayout,
          applyNotGoButton, applyText, approval, approvalText, approvalView, breakTime,
          breakTimeMemo, cancelView, clientName, clientUrl, footerLayout, fukusou, genbaName,
          imgJobs, indicator, jikyu, jikyuKingaku, jisanbutu, jobDetailBack, jobDetailToolbar,
          jobDetailToolbarArea, jobDetailToolbarDivider, jobDetailToolbarTitle, jobDetailWatch,
          jobDetailWatchDummy, keiro, kinmu, kinmuDay, koutu, koutuKingaku, kyuTotalKingaku,
          kyuTotalKingakuYotei, kyujinMidashi, line, llBad, llGood, llVeryGood, mainToolbarLayout,
          mapText, meetPlace, meetTime, mitijyun, progressBar, qrDakokuLayout, qrKadou,
          qrKadouLayout, qrSyukkin, qrSyukkinLayout, qrSyukkinView, qrTaikin, qrTaikinLayout,
          qrTaikinView, reviewLayout, reviewListButton, sagyonaiyou, sagyouTime, scrollview,
          senkoshimekiriSeparator, senkoshimekiriTime, senkoshimekiriTimeLabel, shiharaiDay,
          shiharaiKbn, station, syokusyuImage, syukkinButton, syuppatu, taikinButton, tokMemo,
          tokName, tokNameLabel, tokPhone, tokPhoneLabel, tokSeparator, tvBadValue, tvGoodValue,
          tvVeryGoodValue, view17, view31, view32, view5);
    }
    // Control reaches this line only through a break, so id still holds the one lookup that came
    // back null. Lookups after that one were never tried, so only the first absent view is named.
    // getResourceName gives the fully qualified name, such as "jp.co.pelvelia:id/address", not the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The local missingId shares its name with the block label. Java keeps labels in a separate
    // namespace, so the two do not clash. concat joins the fixed prefix with the resolved name to
    // give the exception text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
