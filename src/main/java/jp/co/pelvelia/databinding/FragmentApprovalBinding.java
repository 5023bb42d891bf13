/*
 * Binds the 27 required children of R.layout.fragment_approval under a FrameLayout root: 22
 * TextViews, plus a LinearLayout, a Button, a ProgressBar, a ScrollView and a WebView. inflate
 * builds the tree and passes its root to bind. bind checks each id in turn and calls the private
 * constructor only when every lookup succeeds; otherwise it throws a NullPointerException naming
 * the first absent id. After construction the fields are final and non-null, so the same binding
 * serves every later read of these views.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class FragmentApprovalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This and most other TextView fields come from snake_case ids such as address, break_time and
   * client_name, and each field is the camelCase form of its id. Renaming an id in the layout
   * means changing the matching R.id line in bind too.
   */
  @NonNull
  public final TextView address;

  /**
   * apply is typed as LinearLayout and applyButton as Button. They come from the separate ids
   * apply and apply_button, so removing either one from the layout makes bind fail.
   */
  @NonNull
  public final LinearLayout apply;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final TextView breakTime;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView genbaName;

  @NonNull
  public final TextView holiday;

  @NonNull
  public final TextView kinmuDay;

  @NonNull
  public final TextView koutuKingaku;

  @NonNull
  public final TextView nightOverTimeSalary;

  @NonNull
  public final TextView nightSalary;

  @NonNull
  public final TextView other;

  @NonNull
  public final TextView overTime;

  @NonNull
  public final TextView overTimeSalary;

  @NonNull
  public final TextView period;

  /**
   * Uses the camelCase id progressBar. FragmentCancelBinding and FragmentChangeStationBinding look
   * up the same R.id constant. Since ids are app-wide, each binding finds its own bar only because
   * bind searches under the root it was given.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView renewContract;

  @NonNull
  public final TextView renewContractStandard;

  @NonNull
  public final TextView retire;

  @NonNull
  public final TextView retireReason;

  @NonNull
  public final TextView sagyonaiyou;

  @NonNull
  public final TextView sagyouTime;

  @NonNull
  public final TextView salary;

  @NonNull
  public final TextView salaryPayDate;

  @NonNull
  public final TextView salaryPayOption;

  /**
   * scrollview and webView have ids spelled exactly like their fields, lower-case scrollview and
   * camelCase webView, unlike the snake_case ids used for most fields.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final WebView webView;

  /**
   * Takes the root plus all 27 children in field order. Only bind calls it, after every argument
   * has passed a null check, so adding a view means extending the fields, this signature and the
   * call in bind together.
   */
  private FragmentApprovalBinding(@NonNull FrameLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout apply, @NonNull Button applyButton, @NonNull TextView breakTime,
      @NonNull TextView clientName, @NonNull TextView genbaName, @NonNull TextView holiday,
      @NonNull TextView kinmuDay, @NonNull TextView koutuKingaku,
      @NonNull TextView nightOverTimeSalary, @NonNull TextView nightSalary, @NonNull TextView other,
      @NonNull TextView overTime, @NonNull TextView overTimeSalary, @NonNull TextView period,
      @NonNull ProgressBar progressBar, @NonNull TextView renewContract,
      @NonNull TextView renewContractStandard, @NonNull TextView retire,
      @NonNull TextView retireReason, @NonNull TextView sagyonaiyou, @NonNull TextView sagyouTime,
      @NonNull TextView salary, @NonNull TextView salaryPayDate, @NonNull TextView salaryPayOption,
      @NonNull ScrollView scrollview, @NonNull WebView webView) {
    this.rootView = rootView;
    this.address = address;
    this.apply = apply;
    this.applyButton = applyButton;
    this.breakTime = breakTime;
    this.clientName = clientName;
    this.genbaName = genbaName;
    this.holiday = holiday;
    this.kinmuDay = kinmuDay;
    this.koutuKingaku = koutuKingaku;
    this.nightOverTimeSalary = nightOverTimeSalary;
    this.nightSalary = nightSalary;
    this.other = other;
    this.overTime = overTime;
    this.overTimeSalary = overTimeSalary;
    this.period = period;
    this.progressBar = progressBar;
    this.renewContract = renewContract;
    this.renewContractStandard = renewContractStandard;
    this.retire = retire;
    this.retireReason = retireReason;
    this.sagyonaiyou = sagyonaiyou;
    this.sagyouTime = sagyouTime;
    this.salary = salary;
    this.salaryPayDate = salaryPayDate;
    this.salaryPayOption = salaryPayOption;
    this.scrollview = scrollview;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, since attachToRoot is false here.
    // Attachment happens through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApprovalBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Ids are checked in the same alphabetical order as the fields, and the first absent one is
    // reported. For example, if period and webView are both missing, the error names period, and
    // webView only surfaces on the next run.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.apply;
      LinearLayout apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      // A view of the wrong type under apply_button, or under any other id here, throws
      // ClassCastException at the assignment rather than reaching the missingId message.
      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.break_time;
      TextView breakTime = ViewBindings.findChildViewById(rootView, id);
      if (breakTime == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.genba_name;
      TextView genbaName = ViewBindings.findChildViewById(rootView, id);
      if (genbaName == null) {
        break missingId;
      }

      id = R.id.holiday;
      TextView holiday = ViewBindings.findChildViewById(rootView, id);
      if (holiday == null) {
        break missingId;
      }

      id = R.id.kinmu_day;
      TextView kinmuDay = ViewBindings.findChildViewById(rootView, id);
      if (kinmuDay == null) {
        break missingId;
      }

      id = R.id.koutu_kingaku;
      TextView koutuKingaku = ViewBindings.findChildViewById(rootView, id);
      if (koutuKingaku == null) {
        break missingId;
      }

      id = R.id.night_over_time_salary;
      TextView nightOverTimeSalary = ViewBindings.findChildViewById(rootView, id);
      if (nightOverTimeSalary == null) {
        break missingId;
      }

      id = R.id.night_salary;
      TextView nightSalary = ViewBindings.findChildViewById(rootView, id);
      if (nightSalary == null) {
        break missingId;
      }

      id = R.id.other;
      TextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.over_time;
      TextView overTime = ViewBindings.findChildViewById(rootView, id);
      if (overTime == null) {
        break missingId;
      }

      id = R.id.over_time_salary;
      TextView overTimeSalary = ViewBindings.findChildViewById(rootView, id);
      if (overTimeSalary == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.renew_contract;
      TextView renewContract = ViewBindings.findChildViewById(rootView, id);
      if (renewContract == null) {
        break missingId;
      }

      id = R.id.renew_contract_standard;
      TextView renewContractStandard = ViewBindings.findChildViewById(rootView, id);
      if (renewContractStandard == null) {
        break missingId;
      }

      id = R.id.retire;
      TextView retire = ViewBindings.findChildViewById(rootView, id);
      if (retire == null) {
        break missingId;
      }

      id = R.id.retire_reason;
      TextView retireReason = ViewBindings.findChildViewById(rootView, id);
      if (retireReason == null) {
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

      id = R.id.salary;
      TextView salary = ViewBindings.findChildViewById(rootView, id);
      if (salary == null) {
        break missingId;
      }

      id = R.id.salary_pay_date;
      TextView salaryPayDate = ViewBindings.findChildViewById(rootView, id);
      if (salaryPayDate == null) {
        break missingId;
      }

      id = R.id.salary_pay_option;
      TextView salaryPayOption = ViewBindings.findChildViewById(rootView, id);
      if (salaryPayOption == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView is checked last, so this failure is reported only when all 26 earlier views
      // are present.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all 27 lookups succeed, and it throws
      // ClassCastException if the layout's root is a different type.
      return new FragmentApprovalBinding((FrameLayout) rootView, address, apply, applyButton,
          breakTime, clientName, genbaName, holiday, kinmuDay, koutuKingaku, nightOverTimeSalary,
          nightSalary, other, overTime, overTimeSalary, period, progressBar, renewContract,
          renewContractStandard, retire, retireReason, sagyonaiyou, sagyouTime, salary,
          salaryPayDate, salaryPayOption, scrollview, webView);
    }
    // After a break, id holds the value of the failing lookup, for example R.id.salary_pay_date
    // when salaryPayDate was absent. getResourceName then yields a "<package>:id/salary_pay_date"
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
