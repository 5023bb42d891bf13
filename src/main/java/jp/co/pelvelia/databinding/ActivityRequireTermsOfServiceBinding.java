/*
 * Binds the activity_require_terms_of_service layout to typed fields: a Button, a Guideline, a
 * ProgressBar, a WebView and the included header, which is wrapped in its own
 * ViewCommonHeaderBinding. Both inflate methods inflate the layout and hand the root to bind. bind
 * fetches the five children by ID in a fixed order, stops at the first one missing and throws a
 * NullPointerException naming it, and otherwise calls the private constructor, which only stores
 * the references.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ActivityRequireTermsOfServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Guideline guidelineHeader;

  /**
   * A nested binding rather than a view; the header's children are reached through its fields.
   */
  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView wbvRequireTerms;

  private ActivityRequireTermsOfServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAccept, @NonNull Guideline guidelineHeader,
      @NonNull ViewCommonHeaderBinding header, @NonNull ProgressBar progressBar,
      @NonNull WebView wbvRequireTerms) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.guidelineHeader = guidelineHeader;
    this.header = header;
    this.progressBar = progressBar;
    this.wbvRequireTerms = wbvRequireTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequireTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequireTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for bind; attaching happens
    // just below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_require_terms_of_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequireTermsOfServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of this block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.header;
      // Located as a plain View and then bound by ViewCommonHeaderBinding.bind before the
      // ProgressBar and WebView are checked, so an exception from the header binding surfaces
      // first.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewCommonHeaderBinding headerBinding = ViewCommonHeaderBinding.bind(header);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.wbvRequireTerms;
      WebView wbvRequireTerms = ViewBindings.findChildViewById(rootView, id);
      if (wbvRequireTerms == null) {
        break missingId;
      }

      return new ActivityRequireTermsOfServiceBinding((ConstraintLayout) rootView, btnAccept,
          guidelineHeader, headerBinding, progressBar, wbvRequireTerms);
    }
    // id still holds the ID from the lookup that broke out, for example R.id.wbvRequireTerms when
    // the WebView is absent, and getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
