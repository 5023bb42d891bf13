/*
 * Wraps the terms-of-service layout: a root ConstraintLayout, a header Guideline, a nested
 * ViewCommonHeaderBinding for the included header, and the wbvTerms WebView. inflate builds the
 * tree from R.layout.activity_terms_of_service and hands it to bind. bind looks up each required
 * view in a fixed order and either builds the holder or throws, naming the first id it could not
 * find. The constructor is private and every field is final, so instances come only from inflate
 * or bind.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ActivityTermsOfServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final WebView wbvTerms;

  private ActivityTermsOfServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHeader, @NonNull ViewCommonHeaderBinding header,
      @NonNull WebView wbvTerms) {
    this.rootView = rootView;
    this.guidelineHeader = guidelineHeader;
    this.header = header;
    this.wbvTerms = wbvTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached, so the
    // caller must place getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_terms_of_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsOfServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, R.id.guideline_header);
      if (guidelineHeader == null) {
        id = R.id.guideline_header;
        break missingId;
      }
      // The header is found as a plain View and then wrapped by ViewCommonHeaderBinding.bind, so
      // the views inside the include are reached through the header field and not looked up by
      // this class.
      View header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);
      WebView wbvTerms = ViewBindings.findChildViewById(rootView, R.id.wbvTerms);
      if (wbvTerms == null) {
        id = R.id.wbvTerms;
        break missingId;
      }
      return new ActivityTermsOfServiceBinding((ConstraintLayout) rootView, guidelineHeader,
          binding_header, wbvTerms);
    }
    // Reached only after a break. Because the block exits at the first null, id names the earliest
    // missing view in lookup order; if both header and wbvTerms are absent, for example, the
    // message names header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
