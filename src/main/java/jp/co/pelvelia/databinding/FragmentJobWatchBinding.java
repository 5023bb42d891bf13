/*
 * Binds the views of the fragment_job_watch layout: a RelativeLayout root holding a
 * CollapsibleCalendar, two TextViews, an ExpandableListView, a ProgressBar and a RecyclerView. The
 * inflate overloads create the tree and pass it to bind, which looks up the six child ids in order
 * and calls the private constructor only when every one resolves. The first id with no matching
 * view ends the lookup with a NullPointerException carrying its resource name, so no instance ever
 * has a null field.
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
import androidx.recyclerview.widget.RecyclerView;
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
public final class FragmentJobWatchBinding implements ViewBinding {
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

  @NonNull
  public final RecyclerView timelineRecyclerView;

  /**
   * Reached only from bind, so each argument has already been checked for null.
   */
  private FragmentJobWatchBinding(@NonNull RelativeLayout rootView,
      @NonNull CollapsibleCalendar calendarView, @NonNull TextView jobCountText,
      @NonNull ExpandableListView jobList, @NonNull TextView jobNotText,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView timelineRecyclerView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.jobCountText = jobCountText;
    this.jobList = jobList;
    this.jobNotText = jobNotText;
    this.progressBar = progressBar;
    this.timelineRecyclerView = timelineRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root rather than the parent. When
    // attaching is requested, the root is added to a non-null parent below.
    View root = inflater.inflate(R.layout.fragment_job_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobWatchBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Six lookups run in a fixed order, and the last is timeline_recycler_view. If it alone is
    // missing, the other five are found, id is R.id.timeline_recycler_view at the break, and the
    // message names it.
    missingId: {
      id = R.id.calendarView;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the id.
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

      id = R.id.timeline_recycler_view;
      RecyclerView timelineRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timelineRecyclerView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout at the root of the layout.
      return new FragmentJobWatchBinding((RelativeLayout) rootView, calendarView, jobCountText,
          jobList, jobNotText, progressBar, timelineRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
