/*
 * Holds typed references to the three views of the fragment_salary layout under a RelativeLayout
 * root. The inflate methods and direct callers all go through bind, which checks each id and
 * throws a NullPointerException naming the first missing one rather than returning a partial
 * binding.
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

import jp.co.pelvelia.R;

public final class FragmentSalaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView jobNotText;

  @NonNull
  public final ExpandableListView listview;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so every instance comes from bind with all three fields non-null.
   */
  private FragmentSalaryBinding(@NonNull RelativeLayout rootView, @NonNull TextView jobNotText,
      @NonNull ExpandableListView listview, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.jobNotText = jobNotText;
    this.listview = listview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches via addView below rather than through the inflater, so bind receives the inflated
    // root.
    View root = inflater.inflate(R.layout.fragment_salary, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks job_not_text, then listview, then progressBar; if listview and progressBar are both
   * missing, the error names listview.
   */
  @NonNull
  public static FragmentSalaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed check breaks out here with id holding that view's id.
    missingId: {
      id = R.id.job_not_text;
      TextView jobNotText = ViewBindings.findChildViewById(rootView, id);
      if (jobNotText == null) {
        break missingId;
      }

      id = R.id.listview;
      ExpandableListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or the cast fails after the lookups succeed.
      return new FragmentSalaryBinding((RelativeLayout) rootView, jobNotText, listview,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
