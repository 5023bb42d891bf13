/*
 * Gives typed access to the three required views of the activity_penalty_explain layout: the
 * header, wrapped in a nested ViewCommonHeaderBinding, the next button and a WebView. inflate
 * builds the tree and passes its root to bind, which finds each view by id and throws if any is
 * absent.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ActivityPenaltyExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final WebView paneltyexplainwebview;

  private ActivityPenaltyExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCommonHeaderBinding header, @NonNull Button nextButton,
      @NonNull WebView paneltyexplainwebview) {
    this.rootView = rootView;
    this.header = header;
    this.nextButton = nextButton;
    this.paneltyexplainwebview = paneltyexplainwebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPenaltyExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPenaltyExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so parent only shapes the root's layout params; addView attaches the root
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_penalty_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPenaltyExplainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookup order is header, next_button, paneltyexplainwebview, so the first absent view in that
    // order is the one reported.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is created before the button and WebView are looked up.
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.paneltyexplainwebview;
      WebView paneltyexplainwebview = ViewBindings.findChildViewById(rootView, id);
      if (paneltyexplainwebview == null) {
        break missingId;
      }

      // This binding keeps no rootLayout field, so the root ConstraintLayout is reached only
      // through getRoot(); the cast throws ClassCastException for a root of another type.
      return new ActivityPenaltyExplainBinding((ConstraintLayout) rootView, binding_header,
          nextButton, paneltyexplainwebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
