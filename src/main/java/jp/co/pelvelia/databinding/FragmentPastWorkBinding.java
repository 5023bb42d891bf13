/*
 * Holds typed references to the fragment_past_work layout's expandable list, progress bar and one
 * TextView, so callers need no repeated lookups. An instance comes from inflate, which builds the
 * tree and passes it on, or from bind on a tree the caller already holds. bind checks each
 * required child and throws at the first one that is absent.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class FragmentPastWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView jobNotText;

  @NonNull
  public final ExpandableListView listview;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentPastWorkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView jobNotText,
      @NonNull ExpandableListView listview, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.jobNotText = jobNotText;
    this.listview = listview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still giving the parent lets the inflater build layout parameters
    // that suit the parent without adding the view; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_past_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastWorkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this block to the code after it, where id still holds the id
    // that was not found; for example, if job_not_text is found but listview is not, the message
    // names listview and progressBar is never checked.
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

      return new FragmentPastWorkBinding((ConstraintLayout) rootView, jobNotText, listview,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
