/*
 * Binds the list_salary_section layout: a LinearLayout root with one TextView. bind looks for it
 * under job_section_text, the same id the job section layout uses, and throws a
 * NullPointerException naming that id if it is missing.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ListSalarySectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jobSectionText;

  private ListSalarySectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView jobSectionText) {
    this.rootView = rootView;
    this.jobSectionText = jobSectionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSalarySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSalarySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned binding rooted at this layout. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.list_salary_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSalarySectionBinding bind(@NonNull View rootView) {
    // Only this one view is checked, so the id is passed directly and no labelled block is needed.
    TextView jobSectionText = ViewBindings.findChildViewById(rootView, R.id.job_section_text);
    if (jobSectionText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.job_section_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast throws ClassCastException if the layout root is not a LinearLayout.
    return new ListSalarySectionBinding((LinearLayout) rootView, jobSectionText);
  }
}
