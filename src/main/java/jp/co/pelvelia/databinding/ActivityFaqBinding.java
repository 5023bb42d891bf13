/*
 * Binds the activity_faq layout's expandable list, header guideline and included header to fields,
 * so callers reach them without their own lookups. Inflation always ends in bind, which checks the
 * three views in turn and throws, naming the first one that is absent.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableListView faqList;

  /**
   * The field is typed as Guideline, so the id must name a Guideline; a view of another class with
   * this id fails at its assignment in bind with ClassCastException.
   */
  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final ViewCommonHeaderBinding header;

  private ActivityFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableListView faqList, @NonNull Guideline guidelineHeader,
      @NonNull ViewCommonHeaderBinding header) {
    this.rootView = rootView;
    this.faqList = faqList;
    this.guidelineHeader = guidelineHeader;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, so the returned root is
    // the layout's own root and not parent. The manual addView then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.faq_list;
      ExpandableListView faqList = ViewBindings.findChildViewById(rootView, id);
      if (faqList == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The field keeps this nested binding, not the raw header view.
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      return new ActivityFaqBinding((ConstraintLayout) rootView, faqList, guidelineHeader,
          binding_header);
    }
    // id still holds the value set just before the failed lookup, so the message names that view,
    // for example jp.co.pelvelia:id/faq_list when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
