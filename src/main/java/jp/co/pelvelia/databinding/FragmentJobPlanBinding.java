/*
 * Binds the views of the fragment_job_plan layout: a FrameLayout root with a TextView, an
 * ExpandableListView and a ProgressBar. Both inflate overloads hand the new tree to bind, which
 * resolves the three ids in order and returns a binding only when all are found; otherwise it
 * throws a NullPointerException naming the missing one.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
public final class FragmentJobPlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView jobNotText;

  @NonNull
  public final ExpandableListView jobPlanList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; bind reaches it only after all three lookups return a view.
   */
  private FragmentJobPlanBinding(@NonNull FrameLayout rootView, @NonNull TextView jobNotText,
      @NonNull ExpandableListView jobPlanList, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.jobNotText = jobNotText;
    this.jobPlanList = jobPlanList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to the addView below, so root
    // remains the FrameLayout that bind casts.
    View root = inflater.inflate(R.layout.fragment_job_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobPlanBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A null result breaks out with id unchanged. If job_not_text is found but job_plan_list is
    // not, the exception names job_plan_list and progressBar is never searched.
    missingId: {
      id = R.id.job_not_text;
      TextView jobNotText = ViewBindings.findChildViewById(rootView, id);
      if (jobNotText == null) {
        break missingId;
      }

      id = R.id.job_plan_list;
      ExpandableListView jobPlanList = ViewBindings.findChildViewById(rootView, id);
      if (jobPlanList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentJobPlanBinding((FrameLayout) rootView, jobNotText, jobPlanList,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
