/*
 * Holds a typed reference to each view of the fragment_syugyo_detail layout, so callers can reach
 * every view without looking up ids themselves. Control enters through either inflate overload,
 * which inflates the layout and passes its root to bind, or through bind directly for a root that
 * is already inflated. bind searches for each id in turn under the root and throws at the first
 * one that is absent. When all are found, bind passes them with the root to the private
 * constructor. The finished object holds only these final references, so each field keeps pointing
 * at the view found when bind ran.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class FragmentSyugyoDetailBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the incoming view to FrameLayout only
   * after every lookup has succeeded, so a root of another class is reported as a missing id if
   * any view is absent, and otherwise fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below holds the view found under the id of matching name. Snake_case ids
   * such as break_time_memo become camelCase fields such as breakTimeMemo. The fields are final
   * and are set only by the constructor, and only bind calls it.
   */
  @NonNull
  public final TextView address;

  /**
   * bind assigns the found view to a Button local, so a view of another class under apply_button
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Button applyButton;

  @NonNull
  public final LinearLayout applyLayout;

  @NonNull
  public final TextView approval;

  @NonNull
  public final TextView approvalText;

  /**
   * The id here is R.id.approvalView, already camelCase, unlike most ids in this layout; renaming
   * either the id or the field means changing the lookup in bind to match.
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
   * Typed as plain View, so any view class under conf_view passes bind; line, tokSeparator,
   * view17, view31 and view32 are held the same way.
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

  @NonNull
  public final TextView jisanbutu;

  @NonNull
  public final TextView jobTimeCheck;

  @NonNull
  public final LinearLayout jobTimeCheckView;

  @NonNull
  public final TextView keiro;

  @NonNull
  public final TextView kinmuDay;

  @NonNull
  public final ImageView kinmuImage;

  @NonNull
  public final TextView koutuKingaku;

  @NonNull
  public final TextView kyujinMidashi;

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
  public final TextView noticeText;

  @NonNull
  public final TextView overTime;

  /**
   * Like approvalView, this id is R.id.progressBar rather than a snake_case name.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView sagyonaiyou;

  @NonNull
  public final TextView sagyouTime;

  /**
   * Both the id and the field are the single lowercase word scrollview, so no case conversion
   * applies to it.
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

  @NonNull
  public final LinearLayout timecard;

  @NonNull
  public final TextView tokMemo;

  @NonNull
  public final TextView tokNameLabel;

  @NonNull
  public final TextView tokPhoneLabel;

  @NonNull
  public final View tokSeparator;

  @NonNull
  public final TextView tuuKingaku;

  @NonNull
  public final TextView tuuZanKingaku;

  @NonNull
  public final View view17;

  @NonNull
  public final View view31;

  @NonNull
  public final View view32;

  /**
   * Private, so bind is the only way to build an instance. The parameter order must match the
   * argument list in bind exactly. Most parameters share the type TextView, so a swapped pair
   * would still compile but would bind views to the wrong fields.
   */
  private FragmentSyugyoDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView address, @NonNull Button applyButton,
      @NonNull LinearLayout applyLayout, @NonNull TextView approval,
      @NonNull TextView approvalText, @NonNull LinearLayout approvalView,
      @NonNull TextView breakTime, @NonNull TextView breakTimeMemo,
      @NonNull TextView breakTimeNormal, @NonNull TextView clientName,
      @NonNull ImageView confImage, @NonNull TextView confLabel,
      @NonNull View confView, @NonNull TextView endTime, @NonNull TextView fukusou,
      @NonNull TextView genbaName, @NonNull TextView gensenKingaku,
      @NonNull TextView jikyuKingaku, @NonNull TextView jisanbutu,
      @NonNull TextView jobTimeCheck, @NonNull LinearLayout jobTimeCheckView,
      @NonNull TextView keiro, @NonNull TextView kinmuDay,
      @NonNull ImageView kinmuImage, @NonNull TextView koutuKingaku,
      @NonNull TextView kyujinMidashi, @NonNull View line, @NonNull TextView mapText,
      @NonNull TextView meetPlace, @NonNull TextView meetTime,
      @NonNull TextView mitijyun, @NonNull TextView nightBreakTime,
      @NonNull TextView nightOverTime, @NonNull TextView noticeText,
      @NonNull TextView overTime, @NonNull ProgressBar progressBar,
      @NonNull TextView sagyonaiyou, @NonNull TextView sagyouTime,
      @NonNull ScrollView scrollview, @NonNull TextView shiharaiDay,
      @NonNull TextView shiharaiKbn, @NonNull TextView shiharaiKingaku,
      @NonNull TextView sinKingaku, @NonNull TextView sinZanKingaku,
      @NonNull TextView startTime, @NonNull TextView station,
      @NonNull LinearLayout timecard, @NonNull TextView tokMemo,
      @NonNull TextView tokNameLabel, @NonNull TextView tokPhoneLabel,
      @NonNull View tokSeparator, @NonNull TextView tuuKingaku,
      @NonNull TextView tuuZanKingaku, @NonNull View view17, @NonNull View view31,
      @NonNull View view32) {
    // Each argument is stored without a null check, because bind has already left through the
    // throw for any view it could not find.
    this.rootView = rootView;
    this.address = address;
    this.applyButton = applyButton;
    this.applyLayout = applyLayout;
    this.approval = approval;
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
    this.jisanbutu = jisanbutu;
    this.jobTimeCheck = jobTimeCheck;
    this.jobTimeCheckView = jobTimeCheckView;
    this.keiro = keiro;
    this.kinmuDay = kinmuDay;
    this.kinmuImage = kinmuImage;
    this.koutuKingaku = koutuKingaku;
    this.kyujinMidashi = kyujinMidashi;
    this.line = line;
    this.mapText = mapText;
    this.meetPlace = meetPlace;
    this.meetTime = meetTime;
    this.mitijyun = mitijyun;
    this.nightBreakTime = nightBreakTime;
    this.nightOverTime = nightOverTime;
    this.noticeText = noticeText;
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
    this.view17 = view17;
    this.view31 = view31;
    this.view32 = view32;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to FrameLayout and returns the same instance
   * that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout_ attributes on the root get no parent to
   * build LayoutParams from; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentSyugyoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyugyoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater turn the root's layout_
    // attributes into LayoutParams suited to that parent without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_syugyo_detail, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true the parent is
    // dereferenced, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so an inflated root that lacks a required id throws here
    // rather than returning a partial binding.
    return bind(root);
  }

  /**
   * Takes an already inflated root and returns a binding only when every required id is present
   * beneath it; otherwise throws NullPointerException naming the first missing id.
   */
  @NonNull
  public static FragmentSyugyoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, and the block's
    // only normal exit is the return at its end. Code after the block therefore runs only when a
    // view was missing. For example, if address and apply_button are found but apply_layout is
    // not, id still holds R.id.apply_layout at the break, and that is the id reported.
    missingId: {
      // id is set before each lookup rather than after, so at any break it names the view just
      // searched for.
      id = R.id.address;
      // ViewBindings.findChildViewById searches beneath rootView for the id and returns null when
      // no view has it. That null is what triggers the break.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.apply_layout;
      LinearLayout applyLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyLayout == null) {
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

      // Lookups run in the same order as the fields, so when several views are missing, only the
      // first absent one in this order is named.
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

      id = R.id.jisanbutu;
      TextView jisanbutu = ViewBindings.findChildViewById(rootView, id);
      if (jisanbutu == null) {
        break missingId;
      }

      id = R.id.job_time_check;
      TextView jobTimeCheck = ViewBindings.findChildViewById(rootView, id);
      if (jobTimeCheck == null) {
        break missingId;
      }

      id = R.id.job_time_check_view;
      LinearLayout jobTimeCheckView = ViewBindings.findChildViewById(rootView, id);
      if (jobTimeCheckView == null) {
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

      id = R.id.notice_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.over_time;
      TextView overTime = ViewBindings.findChildViewById(rootView, id);
      if (overTime == null) {
        break missingId;
      }

      // A layout whose progressBar was renamed to snake_case would fail here, since the lookup
      // uses R.id.progressBar as it stands.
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

      // The found view is assigned to a ScrollView local, so a different scrolling container under
      // this id fails with ClassCastException.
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

      // timecard is looked up as a LinearLayout, so it must stay a LinearLayout in the layout for
      // bind to succeed.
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

      id = R.id.tuu_zan_kingaku;
      TextView tuuZanKingaku = ViewBindings.findChildViewById(rootView, id);
      if (tuuZanKingaku == null) {
        break missingId;
      }

      // view17, view31 and view32 are taken as plain View, so only their presence is checked, not
      // their class.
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

      // Reached only after every lookup succeeded, so no argument is null. The FrameLayout cast
      // happens here, last, and the argument order must match the constructor's parameter order.
      return new FragmentSyugyoDetailBinding((FrameLayout) rootView, address, applyButton,
          applyLayout, approval, approvalText, approvalView, breakTime, breakTimeMemo,
          breakTimeNormal, clientName, confImage, confLabel, confView, endTime, fukusou, genbaName,
          gensenKingaku, jikyuKingaku, jisanbutu, jobTimeCheck, jobTimeCheckView, keiro, kinmuDay,
          kinmuImage, koutuKingaku, kyujinMidashi, line, mapText, meetPlace, meetTime, mitijyun,
          nightBreakTime, nightOverTime, noticeText, overTime, progressBar, sagyonaiyou, sagyouTime,
          scrollview, shiharaiDay, shiharaiKbn, shiharaiKingaku, sinKingaku, sinZanKingaku,
          startTime, station, timecard, tokMemo, tokNameLabel, tokPhoneLabel, tokSeparator,
          tuuKingaku, tuuZanKingaku, view17, view31, view32);
    }
    // getResources().getResourceName turns the numeric id back into its full resource name, of the
    // form package:id/entry, for example ending in id/apply_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that name, and no binding object is created on this
    // path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
