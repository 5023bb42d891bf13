/*
 * Gives typed access to the 22 required views of the activity_penalty_history layout. These
 * include an ExpandableListView, a progress bar, a button, several LinearLayouts and TextViews,
 * and a nested ViewCommonHeaderBinding for the header. inflate builds the view tree and hands its
 * root to bind. bind finds each view by id in a fixed order and returns a binding only when all
 * were found; otherwise it throws, naming the first missing id. Here rootLayout is a FrameLayout
 * found inside the root, not the root itself.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ActivityPenaltyHistoryBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts it to ConstraintLayout, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final TextView cancelPercentage;

  @NonNull
  public final TextView cancelPercentageIcon;

  @NonNull
  public final Button cancelPolicyButton;

  @NonNull
  public final TextView cancelTitle;

  /**
   * Nested binding made by ViewCommonHeaderBinding.bind from the view with the header id; the
   * header's children are reached through it.
   */
  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final LinearLayout lastMinCancelLayout;

  @NonNull
  public final TextView lastMinCancelPercentage;

  @NonNull
  public final TextView lastMinCancelPercentageIcon;

  @NonNull
  public final TextView lastMinCancelTitle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView notFoundText;

  @NonNull
  public final ExpandableListView penaltyList;

  @NonNull
  public final TextView penaltyPointNow;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final TextView pointTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rateLayout;

  /**
   * Found by its own id as a FrameLayout inside the root, so unlike the confirm and reason
   * bindings it is a different view from getRoot().
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final LinearLayout wrapLayout;

  /**
   * Private, so only bind creates instances, and only after every argument view was found.
   */
  private ActivityPenaltyHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cancelLayout, @NonNull TextView cancelPercentage,
      @NonNull TextView cancelPercentageIcon, @NonNull Button cancelPolicyButton,
      @NonNull TextView cancelTitle, @NonNull ViewCommonHeaderBinding header,
      @NonNull LinearLayout lastMinCancelLayout, @NonNull TextView lastMinCancelPercentage,
      @NonNull TextView lastMinCancelPercentageIcon, @NonNull TextView lastMinCancelTitle,
      @NonNull LinearLayout linearLayout, @NonNull TextView notFoundText,
      @NonNull ExpandableListView penaltyList, @NonNull TextView penaltyPointNow,
      @NonNull LinearLayout pointLayout, @NonNull TextView pointTitle,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rateLayout,
      @NonNull FrameLayout rootLayout, @NonNull TextView textView41, @NonNull TextView textView45,
      @NonNull LinearLayout wrapLayout) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.cancelPercentage = cancelPercentage;
    this.cancelPercentageIcon = cancelPercentageIcon;
    this.cancelPolicyButton = cancelPolicyButton;
    this.cancelTitle = cancelTitle;
    this.header = header;
    this.lastMinCancelLayout = lastMinCancelLayout;
    this.lastMinCancelPercentage = lastMinCancelPercentage;
    this.lastMinCancelPercentageIcon = lastMinCancelPercentageIcon;
    this.lastMinCancelTitle = lastMinCancelTitle;
    this.linearLayout = linearLayout;
    this.notFoundText = notFoundText;
    this.penaltyList = penaltyList;
    this.penaltyPointNow = penaltyPointNow;
    this.pointLayout = pointLayout;
    this.pointTitle = pointTitle;
    this.progressBar = progressBar;
    this.rateLayout = rateLayout;
    this.rootLayout = rootLayout;
    this.textView41 = textView41;
    this.textView45 = textView45;
    this.wrapLayout = wrapLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, not the FrameLayout held in rootLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPenaltyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is attached nowhere; the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPenaltyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here, so parent only supplies layout params. addView then
    // attaches on request, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_penalty_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs all lookups on the freshly inflated root, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityPenaltyHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The first missing view in lookup order is the one reported, starting with cancelLayout and
    // ending with wrapLayout.
    missingId: {
      id = R.id.cancelLayout;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      // Ids with underscores are held under camel-case field names, so cancel_percentage becomes
      // cancelPercentage; search the layout by the id form.
      id = R.id.cancel_percentage;
      TextView cancelPercentage = ViewBindings.findChildViewById(rootView, id);
      if (cancelPercentage == null) {
        break missingId;
      }

      id = R.id.cancel_percentage_icon;
      TextView cancelPercentageIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelPercentageIcon == null) {
        break missingId;
      }

      id = R.id.cancel_policy_button;
      Button cancelPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelPolicyButton == null) {
        break missingId;
      }

      id = R.id.cancelTitle;
      TextView cancelTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelTitle == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built as soon as its view is found, before any later lookup runs.
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.lastMinCancelLayout;
      LinearLayout lastMinCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastMinCancelLayout == null) {
        break missingId;
      }

      id = R.id.lastMinCancel_percentage;
      TextView lastMinCancelPercentage = ViewBindings.findChildViewById(rootView, id);
      if (lastMinCancelPercentage == null) {
        break missingId;
      }

      id = R.id.lastMinCancel_percentage_icon;
      TextView lastMinCancelPercentageIcon = ViewBindings.findChildViewById(rootView, id);
      if (lastMinCancelPercentageIcon == null) {
        break missingId;
      }

      id = R.id.lastMinCancelTitle;
      TextView lastMinCancelTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastMinCancelTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.notFoundText;
      TextView notFoundText = ViewBindings.findChildViewById(rootView, id);
      if (notFoundText == null) {
        break missingId;
      }

      id = R.id.penaltyList;
      // The generic lookup casts to ExpandableListView on assignment, so a view of another class
      // under this id throws ClassCastException, not the missing-view exception.
      ExpandableListView penaltyList = ViewBindings.findChildViewById(rootView, id);
      if (penaltyList == null) {
        break missingId;
      }

      id = R.id.penalty_point_now;
      TextView penaltyPointNow = ViewBindings.findChildViewById(rootView, id);
      if (penaltyPointNow == null) {
        break missingId;
      }

      id = R.id.pointLayout;
      LinearLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.pointTitle;
      TextView pointTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rateLayout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      // rootLayout is looked up like any other child here, so it can itself be the missing view
      // reported.
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.wrapLayout;
      LinearLayout wrapLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrapLayout == null) {
        break missingId;
      }

      // The root cast comes last here, so a root that is not a ConstraintLayout is only detected
      // after all 22 lookups have passed.
      return new ActivityPenaltyHistoryBinding((ConstraintLayout) rootView, cancelLayout,
          cancelPercentage, cancelPercentageIcon, cancelPolicyButton, cancelTitle, binding_header,
          lastMinCancelLayout, lastMinCancelPercentage, lastMinCancelPercentageIcon,
          lastMinCancelTitle, linearLayout, notFoundText, penaltyList, penaltyPointNow, pointLayout,
          pointTitle, progressBar, rateLayout, rootLayout, textView41, textView45, wrapLayout);
    }
    // For example, a missing penalty_point_now yields "Missing required view with ID:
    // jp.co.pelvelia:id/penalty_point_now".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, so a catch for that type also catches this missing-view
    // failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
