/*
 * Binds the list_job_section layout: a LinearLayout root with one TextView, job_section_text. The
 * inflate overloads create the tree and call bind, which either finds that TextView or throws a
 * NullPointerException naming the missing id.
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

public final class ListJobSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jobSectionText;

  private ListJobSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView jobSectionText) {
    this.rootView = rootView;
    this.jobSectionText = jobSectionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListJobSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListJobSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's root instead of the parent. When
    // attachToParent is true, parent must be non-null because the root is added to it on the next
    // line.
    View root = inflater.inflate(R.layout.list_job_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListJobSectionBinding bind(@NonNull View rootView) {
    // With a single view there is no labelled block; the id constant goes directly to both the
    // lookup and the error message.
    TextView jobSectionText = ViewBindings.findChildViewById(rootView, R.id.job_section_text);
    if (jobSectionText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.job_section_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if rootView is not a LinearLayout.
    return new ListJobSectionBinding((LinearLayout) rootView, jobSectionText);
  }
}
