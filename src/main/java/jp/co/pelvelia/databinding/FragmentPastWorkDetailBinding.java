/*
 * Holds typed references to the views of the fragment_past_work_detail layout: a FrameLayout root
 * and fifty-one required children, mostly TextViews, with two ImageViews, two LinearLayouts, a
 * ScrollView, a ProgressBar and three plain Views. The constructor is private, so an instance
 * exists only after bind has found every child. inflate creates the tree from the layout resource,
 * optionally attaches it, and then calls bind, which checks each id in a fixed order. bind stops
 * at the first absent view and throws, naming that view's resource id. Once built, the object only
 * hands out the views it found.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class FragmentPastWorkDetailBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot; bind casts the view it is given to
   * FrameLayout, so the layout's root must be of that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields are kept in alphabetical order of field name, the same order as the constructor
   * parameters and the lookups in bind; keeping the three in step matters because most arguments
   * share the TextView type, so two swapped arguments would still compile.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView approval;

  @NonNull
  public final TextView approvalDetail;

  @NonNull
  public final TextView approvalText;

  /**
   * A LinearLayout bound from R.id.approvalView, one of the few ids here spelled in camel case
   * rather than with underscores.
   */
  @NonNull
  public final LinearLayout approvalView;

  @NonNull
  public final TextView breakTime;

  @NonNull
  public final TextView breakTimeMemo;

  @NonNull
  public final TextView breakTimeNormal;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final ImageView confImage;

  @NonNull
  public final TextView confLabel;

  /**
   * Typed as plain View, so the layout may use any view class for conf_view without breaking the
   * lookup.
   */
  @NonNull
  public final View confView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView fukusou;

  @NonNull
  public final TextView genbaName;

  @NonNull
  public final TextView gensenKingaku;

  @NonNull
  public final TextView jikyuKingaku;

  /**
   * Bound from R.id.jikyu_kingaku_2; the digit suffix in the id becomes a plain 2 in the field
   * name.
   */
  @NonNull
  public final TextView jikyuKingaku2;

  @NonNull
  public final TextView jisanbutu;

  @NonNull
  public final TextView keiro;

  @NonNull
  public final TextView kinmuDay;

  @NonNull
  public final ImageView kinmuImage;

  @NonNull
  public final TextView koutuKingaku;

  @NonNull
  public final TextView koutuKingaku2;

  @NonNull
  public final TextView kyujinMidashi;

  /**
   * Typed as plain View like confView and tokSeparator, so only the id, not the view class, is
   * checked for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView mapText;

  @NonNull
  public final TextView meetPlace;

  @NonNull
  public final TextView meetTime;

  @NonNull
  public final TextView mitijyun;

  @NonNull
  public final TextView nightBreakTime;

  @NonNull
  public final TextView nightOverTime;

  @NonNull
  public final TextView overTime;

  /**
   * Uses the same R.id.progressBar constant as FragmentPastWorkBinding, but the search runs only
   * inside this layout's tree, so the two bindings never reach each other's bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView sagyonaiyou;

  @NonNull
  public final TextView sagyouTime;

  /**
   * A ScrollView bound from R.id.scrollview; holding it here lets callers scroll the detail
   * content directly.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView shiharaiDay;

  @NonNull
  public final TextView shiharaiKbn;

  @NonNull
  public final TextView shiharaiKingaku;

  @NonNull
  public final TextView sinKingaku;

  @NonNull
  public final TextView sinZanKingaku;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView station;

  /**
   * A LinearLayout bound from R.id.timecard; as with approvalView, a view with this id of another
   * class would fail with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout timecard;

  @NonNull
  public final TextView tokMemo;

  @NonNull
  public final TextView tokNameLabel;

  @NonNull
  public final TextView tokPhoneLabel;

  /**
   * The last of the three plain View fields; its class in the layout is not checked.
   */
  @NonNull
  public final View tokSeparator;

  @NonNull
  public final TextView tuuKingaku;

  @NonNull
  public final TextView tuuZanKingaku;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
   * views are stored as given and the fields never change afterwards.
   */
  private FragmentPastWorkDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView address,
      @NonNull TextView approval, @NonNull TextView approvalDetail, @NonNull TextView approvalText,
      @NonNull LinearLayout approvalView, @NonNull TextView breakTime,
      @NonNull TextView breakTimeMemo, @NonNull TextView breakTimeNormal,
      @NonNull TextView clientName, @NonNull ImageView confImage, @NonNull TextView confLabel,
      @NonNull View confView, @NonNull TextView endTime, @NonNull TextView fukusou,
      @NonNull TextView genbaName, @NonNull TextView gensenKingaku, @NonNull TextView jikyuKingaku,
      @NonNull TextView jikyuKingaku2, @NonNull TextView jisanbutu, @NonNull TextView keiro,
      @NonNull TextView kinmuDay, @NonNull ImageView kinmuImage, @NonNull TextView koutuKingaku,
      @NonNull TextView koutuKingaku2, @NonNull TextView kyujinMidashi, @NonNull View line,
      @NonNull TextView mapText, @NonNull TextView meetPlace, @NonNull TextView meetTime,
      @NonNull TextView mitijyun, @NonNull TextView nightBreakTime,
      @NonNull TextView nightOverTime, @NonNull TextView overTime,
      @NonNull ProgressBar progressBar, @NonNull TextView sagyonaiyou,
      @NonNull TextView sagyouTime, @NonNull ScrollView scrollview, @NonNull TextView shiharaiDay,
      @NonNull TextView shiharaiKbn, @NonNull TextView shiharaiKingaku,
      @NonNull TextView sinKingaku, @NonNull TextView sinZanKingaku, @NonNull TextView startTime,
      @NonNull TextView station, @NonNull LinearLayout timecard, @NonNull TextView tokMemo,
      @NonNull TextView tokNameLabel, @NonNull TextView tokPhoneLabel,
      @NonNull View tokSeparator, @NonNull TextView tuuKingaku, @NonNull TextView tuuZanKingaku) {
    this.rootView = rootView;
    this.address = address;
    this.approval = approval;
    this.approvalDetail = approvalDetail;
    this.approvalText = approvalText;
    this.approvalView = approvalView;
    this.breakTime = breakTime;
    this.breakTimeMemo = breakTimeMemo;
    this.breakTimeNormal = breakTimeNormal;
    this.clientName = clientName;
    this.confImage = confImage;
    this.confLabel = confLabel;
    this.confView = confView;
    this.endTime = endTime;
    this.fukusou = fukusou;
    this.genbaName = genbaName;
    this.gensenKingaku = gensenKingaku;
    this.jikyuKingaku = jikyuKingaku;
    this.jikyuKingaku2 = jikyuKingaku2;
    this.jisanbutu = jisanbutu;
    this.keiro = keiro;
    this.kinmuDay = kinmuDay;
    this.kinmuImage = kinmuImage;
    this.koutuKingaku = koutuKingaku;
    this.koutuKingaku2 = koutuKingaku2;
    this.kyujinMidashi = kyujinMidashi;
    this.line = line;
    this.mapText = mapText;
    this.meetPlace = meetPlace;
    this.meetTime = meetTime;
    this.mitijyun = mitijyun;
    this.nightBreakTime = nightBreakTime;
    this.nightOverTime = nightOverTime;
    this.overTime = overTime;
    this.progressBar = progressBar;
    this.sagyonaiyou = sagyonaiyou;
    this.sagyouTime = sagyouTime;
    this.scrollview = scrollview;
    this.shiharaiDay = shiharaiDay;
    this.shiharaiKbn = shiharaiKbn;
    this.shiharaiKingaku = shiharaiKingaku;
    this.sinKingaku = sinKingaku;
    this.sinZanKingaku = sinZanKingaku;
    this.startTime = startTime;
    this.station = station;
    this.timecard = timecard;
    this.tokMemo = tokMemo;
    this.tokNameLabel = tokNameLabel;
    this.tokPhoneLabel = tokPhoneLabel;
    this.tokSeparator = tokSeparator;
    this.tuuKingaku = tuuKingaku;
    this.tuuZanKingaku = tuuZanKingaku;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout; this is the same view bind received, so it
   * is already in the parent if inflate attached it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater applies no container-based layout parameters and the root stays
   * detached; the caller decides where getRoot() goes.
   */
  @NonNull
  public static FragmentPastWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attachToRoot
    // is false so that the optional attach below is the only place the view is added.
    View root = inflater.inflate(R.layout.fragment_past_work_detail, parent, false);
    // Adding happens before bind, so the binding is built on a tree that is already in its
    // container when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup runs here at inflate time, so a layout lacking any required id fails at once
    // rather than later when a field is read.
    return bind(root);
  }

  /**
   * Takes any view whose subtree came from this layout, including one inflated elsewhere; each
   * child is found with ViewBindings.findChildViewById, which searches below the root rather than
   * matching the root itself.
   */
  @NonNull
  public static FragmentPastWorkDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Each of the fifty-one lookups assigns id before searching and leaves the block on null; for
    // example, if everything up to break_time_memo is found but break_time_normal is absent, id
    // equals R.id.break_time_normal when the block ends and the later lookups never run.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.approval;
      TextView approval = ViewBindings.findChildViewById(rootView, id);
      if (approval == null) {
        break missingId;
      }

      id = R.id.approval_detail;
      TextView approvalDetail = ViewBindings.findChildViewById(rootView, id);
      if (approvalDetail == null) {
        break missingId;
      }

      id = R.id.approval_text;
      TextView approvalText = ViewBindings.findChildViewById(rootView, id);
      if (approvalText == null) {
        break missingId;
      }

      // This lookup gives its result to a LinearLayout variable, so the view's class is checked as
      // well as its presence.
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

      id = R.id.break_time_normal;
      TextView breakTimeNormal = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeNormal == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.conf_image;
      ImageView confImage = ViewBindings.findChildViewById(rootView, id);
      if (confImage == null) {
        break missingId;
      }

      id = R.id.conf_label;
      TextView confLabel = ViewBindings.findChildViewById(rootView, id);
      if (confLabel == null) {
        break missingId;
      }

      // A plain View target accepts whatever class carries conf_view, so only a missing id can
      // fail here.
      id = R.id.conf_view;
      View confView = ViewBindings.findChildViewById(rootView, id);
      if (confView == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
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

      id = R.id.gensen_kingaku;
      TextView gensenKingaku = ViewBindings.findChildViewById(rootView, id);
      if (gensenKingaku == null) {
        break missingId;
      }

      id = R.id.jikyu_kingaku;
      TextView jikyuKingaku = ViewBindings.findChildViewById(rootView, id);
      if (jikyuKingaku == null) {
        break missingId;
      }

      // The id uses an underscore before the digit, unlike the field, so renaming either side
      // needs care.
      id = R.id.jikyu_kingaku_2;
      TextView jikyuKingaku2 = ViewBindings.findChildViewById(rootView, id);
      if (jikyuKingaku2 == null) {
        break missingId;
      }

      id = R.id.jisanbutu;
      TextView jisanbutu = ViewBindings.findChildViewById(rootView, id);
      if (jisanbutu == null) {
        break missingId;
      }

      id = R.id.keiro;
      TextView keiro = ViewBindings.findChildViewById(rootView, id);
      if (keiro == null) {
        break missingId;
      }

      id = R.id.kinmu_day;
      TextView kinmuDay = ViewBindings.findChildViewById(rootView, id);
      if (kinmuDay == null) {
        break missingId;
      }

      id = R.id.kinmu_image;
      ImageView kinmuImage = ViewBindings.findChildViewById(rootView, id);
      if (kinmuImage == null) {
        break missingId;
      }

      id = R.id.koutu_kingaku;
      TextView koutuKingaku = ViewBindings.findChildViewById(rootView, id);
      if (koutuKingaku == null) {
        break missingId;
      }

      id = R.id.koutu_kingaku_2;
      TextView koutuKingaku2 = ViewBindings.findChildViewById(rootView, id);
      if (koutuKingaku2 == null) {
        break missingId;
      }

      id = R.id.kyujin_midashi;
      TextView kyujinMidashi = ViewBindings.findChildViewById(rootView, id);
      if (kyujinMidashi == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.night_break_time;
      TextView nightBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (nightBreakTime == null) {
        break missingId;
      }

      id = R.id.night_over_time;
      TextView nightOverTime = ViewBindings.findChildViewById(rootView, id);
      if (nightOverTime == null) {
        break missingId;
      }

      id = R.id.over_time;
      TextView overTime = ViewBindings.findChildViewById(rootView, id);
      if (overTime == null) {
        break missingId;
      }

      // Found by id within this tree only, so another layout's bar with the same id cannot satisfy
      // it.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // The ScrollView variable makes this lookup fail if the view with this id has another class.
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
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

      id = R.id.shiharai_kingaku;
      TextView shiharaiKingaku = ViewBindings.findChildViewById(rootView, id);
      if (shiharaiKingaku == null) {
        break missingId;
      }

      id = R.id.sin_kingaku;
      TextView sinKingaku = ViewBindings.findChildViewById(rootView, id);
      if (sinKingaku == null) {
        break missingId;
      }

      id = R.id.sin_zan_kingaku;
      TextView sinZanKingaku = ViewBindings.findChildViewById(rootView, id);
      if (sinZanKingaku == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.station;
      TextView station = ViewBindings.findChildViewById(rootView, id);
      if (station == null) {
        break missingId;
      }

      // A LinearLayout is expected here; a different class at this id throws on assignment instead
      // of reaching the missing-view message.
      id = R.id.timecard;
      LinearLayout timecard = ViewBindings.findChildViewById(rootView, id);
      if (timecard == null) {
        break missingId;
      }

      id = R.id.tok_memo;
      TextView tokMemo = ViewBindings.findChildViewById(rootView, id);
      if (tokMemo == null) {
        break missingId;
      }

      id = R.id.tok_name_label;
      TextView tokNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tokNameLabel == null) {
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

      id = R.id.tuu_kingaku;
      TextView tuuKingaku = ViewBindings.findChildViewById(rootView, id);
      if (tuuKingaku == null) {
        break missingId;
      }

      // This is the last lookup; the return below is reached only when all fifty-one views were
      // found.
      id = R.id.tuu_zan_kingaku;
      TextView tuuZanKingaku = ViewBindings.findChildViewById(rootView, id);
      if (tuuZanKingaku == null) {
        break missingId;
      }

      // The root is cast to FrameLayout to match the field type, and the views are passed in the
      // same alphabetical order the constructor declares.
      return new FragmentPastWorkDetailBinding((FrameLayout) rootView, address, approval,
          approvalDetail, approvalText, approvalView, breakTime, breakTimeMemo, breakTimeNormal,
          clientName, confImage, confLabel, confView, endTime, fukusou, genbaName, gensenKingaku,
          jikyuKingaku, jikyuKingaku2, jisanbutu, keiro, kinmuDay, kinmuImage, koutuKingaku,
          koutuKingaku2, kyujinMidashi, line, mapText, meetPlace, meetTime, mitijyun,
          nightBreakTime, nightOverTime, overTime, progressBar, sagyonaiyou, sagyouTime, scrollview,
          shiharaiDay, shiharaiKbn, shiharaiKingaku, sinKingaku, sinZanKingaku, startTime, station,
          timecard, tokMemo, tokNameLabel, tokPhoneLabel, tokSeparator, tuuKingaku,
          tuuZanKingaku);
    }
    // getResourceName turns the numeric id left from the failed lookup into its resource name, of
    // the form package:id/entry, so the message ends with the layout id, such as
    // id/break_time_normal, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
