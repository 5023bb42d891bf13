/*
 * Binds the views of the fragment_salary_detail layout to typed final fields, so callers reach
 * each view without their own id lookups or casts. Callers either use inflate, which builds the
 * tree from the layout and hands it to bind, or call bind on a tree built elsewhere. bind looks up
 * each required child by id in a fixed order. It then either builds the binding holding all
 * twenty-two views or throws, naming the first absent one. Every field is set once in the private
 * constructor and never reassigned, so the binding holds no other state.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class FragmentSalaryDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed back by getRoot. bind casts whatever view it receives to
   * FrameLayout, so a root of any other class fails with a ClassCastException before the binding
   * exists.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView breakTime;

  @NonNull
  public final TextView client;

  @NonNull
  public final TextView deductingTax;

  @NonNull
  public final TextView genbaName;

  @NonNull
  public final TextView koutuKingaku;

  @NonNull
  public final TextView nightOvertimeSum;

  @NonNull
  public final TextView nightSum;

  @NonNull
  public final TextView overtimeSum;

  @NonNull
  public final TextView paymentDay;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView sagyouEndTime;

  @NonNull
  public final TextView sagyouStartTime;

  @NonNull
  public final TextView salary;

  @NonNull
  public final TextView salaryPlanned;

  @NonNull
  public final TextView salaryPlannedSum;

  @NonNull
  public final TextView salarySum;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final View tokSeparator;

  @NonNull
  public final View view26;

  @NonNull
  public final View view27;

  @NonNull
  public final View view29;

  /**
   * Private so every instance comes from bind, which has already found each argument non-null; it
   * only stores references and does no lookups of its own.
   */
  private FragmentSalaryDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView breakTime,
      @NonNull TextView client, @NonNull TextView deductingTax, @NonNull TextView genbaName,
      @NonNull TextView koutuKingaku, @NonNull TextView nightOvertimeSum, @NonNull TextView nightSum,
      @NonNull TextView overtimeSum, @NonNull TextView paymentDay, @NonNull TextView paymentMethod,
      @NonNull ProgressBar progressBar, @NonNull TextView sagyouEndTime,
      @NonNull TextView sagyouStartTime, @NonNull TextView salary,
      @NonNull TextView salaryPlanned, @NonNull TextView salaryPlannedSum,
      @NonNull TextView salarySum, @NonNull ScrollView scrollview, @NonNull View tokSeparator,
      @NonNull View view26, @NonNull View view27, @NonNull View view29) {
    this.rootView = rootView;
    this.breakTime = breakTime;
    this.client = client;
    this.deductingTax = deductingTax;
    this.genbaName = genbaName;
    this.koutuKingaku = koutuKingaku;
    this.nightOvertimeSum = nightOvertimeSum;
    this.nightSum = nightSum;
    this.overtimeSum = overtimeSum;
    this.paymentDay = paymentDay;
    this.paymentMethod = paymentMethod;
    this.progressBar = progressBar;
    this.sagyouEndTime = sagyouEndTime;
    this.sagyouStartTime = sagyouStartTime;
    this.salary = salary;
    this.salaryPlanned = salaryPlanned;
    this.salaryPlannedSum = salaryPlannedSum;
    this.salarySum = salarySum;
    this.scrollview = scrollview;
    this.tokSeparator = tokSeparator;
    this.view26 = view26;
    this.view27 = view27;
    this.view29 = view29;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and attachToParent false: the root is created detached
   * and gets no layout parameters from any parent.
   */
  @NonNull
  public static FragmentSalaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root instead of
    // the parent. A non-null parent still supplies the root's layout parameters, and attaching,
    // when asked for, is done explicitly just after.
    View root = inflater.inflate(R.layout.fragment_salary_detail, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalaryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup break straight past the constructor call to the
    // error path below, where id still holds the id that was not found.
    missingId: {
      // Lookups run in this order, so when several ids are missing only the first absent one in
      // this sequence is reported, break_time before client and so on.
      id = R.id.break_time;
      // findChildViewById returns a generic type, so a view found under this id that is not a
      // TextView fails at this assignment with a ClassCastException rather than coming back null.
      TextView breakTime = ViewBindings.findChildViewById(rootView, id);
      if (breakTime == null) {
        break missingId;
      }

      id = R.id.client;
      TextView client = ViewBindings.findChildViewById(rootView, id);
      if (client == null) {
        break missingId;
      }

      id = R.id.deducting_tax;
      TextView deductingTax = ViewBindings.findChildViewById(rootView, id);
      if (deductingTax == null) {
        break missingId;
      }

      id = R.id.genba_name;
      TextView genbaName = ViewBindings.findChildViewById(rootView, id);
      if (genbaName == null) {
        break missingId;
      }

      id = R.id.koutu_kingaku;
      TextView koutuKingaku = ViewBindings.findChildViewById(rootView, id);
      if (koutuKingaku == null) {
        break missingId;
      }

      id = R.id.night_overtime_sum;
      TextView nightOvertimeSum = ViewBindings.findChildViewById(rootView, id);
      if (nightOvertimeSum == null) {
        break missingId;
      }

      id = R.id.night_sum;
      TextView nightSum = ViewBindings.findChildViewById(rootView, id);
      if (nightSum == null) {
        break missingId;
      }

      id = R.id.overtime_sum;
      TextView overtimeSum = ViewBindings.findChildViewById(rootView, id);
      if (overtimeSum == null) {
        break missingId;
      }

      id = R.id.payment_day;
      TextView paymentDay = ViewBindings.findChildViewById(rootView, id);
      if (paymentDay == null) {
        break missingId;
      }

      id = R.id.payment_method;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sagyou_end_time;
      TextView sagyouEndTime = ViewBindings.findChildViewById(rootView, id);
      if (sagyouEndTime == null) {
        break missingId;
      }

      id = R.id.sagyou_start_time;
      TextView sagyouStartTime = ViewBindings.findChildViewById(rootView, id);
      if (sagyouStartTime == null) {
        break missingId;
      }

      id = R.id.salary;
      TextView salary = ViewBindings.findChildViewById(rootView, id);
      if (salary == null) {
        break missingId;
      }

      id = R.id.salary_planned;
      TextView salaryPlanned = ViewBindings.findChildViewById(rootView, id);
      if (salaryPlanned == null) {
        break missingId;
      }

      id = R.id.salary_planned_sum;
      TextView salaryPlannedSum = ViewBindings.findChildViewById(rootView, id);
      if (salaryPlannedSum == null) {
        break missingId;
      }

      id = R.id.salary_sum;
      TextView salarySum = ViewBindings.findChildViewById(rootView, id);
      if (salarySum == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // This entry and the three after it are typed as plain View, so any class of view found
      // under these ids is accepted; only their presence is checked.
      id = R.id.tok_separator;
      View tokSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tokSeparator == null) {
        break missingId;
      }

      id = R.id.view26;
      View view26 = ViewBindings.findChildViewById(rootView, id);
      if (view26 == null) {
        break missingId;
      }

      id = R.id.view27;
      View view27 = ViewBindings.findChildViewById(rootView, id);
      if (view27 == null) {
        break missingId;
      }

      id = R.id.view29;
      View view29 = ViewBindings.findChildViewById(rootView, id);
      if (view29 == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded, so no constructor argument is null.
      return new FragmentSalaryDetailBinding((FrameLayout) rootView, breakTime, client,
          deductingTax, genbaName, koutuKingaku, nightOvertimeSum, nightSum, overtimeSum,
          paymentDay, paymentMethod, progressBar, sagyouEndTime, sagyouStartTime, salary,
          salaryPlanned, salaryPlannedSum, salarySum, scrollview, tokSeparator, view26, view27,
          view29);
    }
    // getResourceName converts the int id back to its full resource name for the message; for a
    // missing break_time view, for example, the text ends with id/break_time instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps every public field non-null, as its
    // annotation promises.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
