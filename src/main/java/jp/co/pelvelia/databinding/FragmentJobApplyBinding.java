package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
public final class FragmentJobApplyBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so the layout's root element must stay of that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView eventWebview;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentJobApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView eventWebview, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.eventWebview = eventWebview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the returned view is always the inflated root;
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_job_apply, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobApplyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // eventWebview is checked before progressBar, so if both are missing the exception names
    // eventWebview.
    missingId: {
      id = R.id.eventWebview;
      WebView eventWebview = ViewBindings.findChildViewById(rootView, id);
      if (eventWebview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentJobApplyBinding((ConstraintLayout) rootView, eventWebview, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
