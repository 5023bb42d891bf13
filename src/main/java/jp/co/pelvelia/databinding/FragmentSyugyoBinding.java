/*
 * Binds the fragment_syugyo layout, whose root is a RelativeLayout, to its two text views, a
 * ListView and a ProgressBar. inflate creates the tree and passes it to bind. bind looks up the
 * four views by id and throws for the first one absent; otherwise every field is set once and
 * stays fixed.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class FragmentSyugyoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView jobNotText;

  @NonNull
  public final TextView jobText;

  @NonNull
  public final ListView listview;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentSyugyoBinding(@NonNull RelativeLayout rootView, @NonNull TextView jobNotText,
      @NonNull TextView jobText, @NonNull ListView listview, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.jobNotText = jobNotText;
    this.jobText = jobText;
    this.listview = listview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyugyoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyugyoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, the parent, which must then be non-null,
    // gets the root through addView.
    View root = inflater.inflate(R.layout.fragment_syugyo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyugyoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.job_not_text;
      TextView jobNotText = ViewBindings.findChildViewById(rootView, id);
      if (jobNotText == null) {
        break missingId;
      }

      id = R.id.job_text;
      TextView jobText = ViewBindings.findChildViewById(rootView, id);
      if (jobText == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The other bindings also look up their bar under this same R.id.progressBar constant. Each
      // search is limited to the given rootView, so each binding gets its own layout's bar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentSyugyoBinding((RelativeLayout) rootView, jobNotText, jobText, listview,
          progressBar);
    }
    // Reports the missing view by resource name, built from the id the failed lookup left behind;
    // the message ends in id/listview when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
