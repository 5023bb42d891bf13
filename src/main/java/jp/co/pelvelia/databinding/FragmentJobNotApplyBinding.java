/*
 * Binds the views of the fragment_job_not_apply layout: a RelativeLayout root holding a
 * CollapsibleCalendar from the collapsiblecalendarview library, two TextViews, an
 * ExpandableListView and a ProgressBar. Inflation runs through bind, which finds the five children
 * by id in a fixed order and builds the binding only when none is missing. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar;

import jp.co.pelvelia.R;

/**
 * <p>
 * This class provides access to all the views in a layout file.
 * </p>
 * <p>
 * Instances of this class are used to access views in layouts
 * and set listeners on views.
 * </p>
 */
public final class FragmentJobNotApplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CollapsibleCalendar calendarView;

  @NonNull
  public final TextView jobCountText;

  @NonNull
  public final ExpandableListView jobList;

  @NonNull
  public final TextView jobNotText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, after checking each of the five views, which is why no public field can
   * be null.
   */
  private FragmentJobNotApplyBinding(@NonNull RelativeLayout rootView,
      @NonNull CollapsibleCalendar calendarView, @NonNull TextView jobCountText,
      @NonNull ExpandableListView jobList, @NonNull TextView jobNotText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.jobCountText = jobCountText;
    this.jobList = jobList;
    this.jobNotText = jobNotText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobNotApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobNotApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater; the manual addView below keeps root as the
    // layout's own RelativeLayout for bind.
    View root = inflater.inflate(R.layout.fragment_job_not_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobNotApplyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The lookups run in the order calendarView, job_count_text, job_list, job_not_text,
    // progressBar. If only job_list is missing, id holds R.id.job_list at the break and the two
    // later ids are never searched.
    missingId: {
      id = R.id.calendarView;
      CollapsibleCalendar calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.job_count_text;
      TextView jobCountText = ViewBindings.findChildViewById(rootView, id);
      if (jobCountText == null) {
        break missingId;
      }

      id = R.id.job_list;
      ExpandableListView jobList = ViewBindings.findChildViewById(rootView, id);
      if (jobList == null) {
        break missingId;
      }

      id = R.id.job_not_text;
      TextView jobNotText = ViewBindings.findChildViewById(rootView, id);
      if (jobNotText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the layout's root element to be that class.
      return new FragmentJobNotApplyBinding((RelativeLayout) rootView, calendarView, jobCountText,
          jobList, jobNotText, progressBar);
    }
    // getResourceName renders id as its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
