/*
 * Holds typed references to the eleven views of the fragment_review layout under a FrameLayout
 * root. The inflate methods create the view tree and pass its root to bind, and bind also accepts
 * a tree that was inflated elsewhere. bind looks up each id in a fixed order and builds the
 * binding only when all eleven are found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

/**
 * Instances come only from bind, so every public field refers to a view that existed under the
 * root when binding ran.
 */
public final class FragmentReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout apply;

  @NonNull
  public final LinearLayout llBad;

  @NonNull
  public final LinearLayout llGood;

  @NonNull
  public final LinearLayout llVeryGood;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final ListView reviewList;

  @NonNull
  public final TextView reviewNotText;

  @NonNull
  public final TextView tvBadValue;

  @NonNull
  public final TextView tvGoodValue;

  @NonNull
  public final TextView tvVeryGoodValue;

  /**
   * Private; bind calls it only after all eleven null checks pass.
   */
  private FragmentReviewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout apply,
      @NonNull LinearLayout llBad, @NonNull LinearLayout llGood, @NonNull LinearLayout llVeryGood,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout reviewLayout,
      @NonNull ListView reviewList, @NonNull TextView reviewNotText, @NonNull TextView tvBadValue,
      @NonNull TextView tvGoodValue, @NonNull TextView tvVeryGoodValue) {
    this.rootView = rootView;
    this.apply = apply;
    this.llBad = llBad;
    this.llGood = llGood;
    this.llVeryGood = llVeryGood;
    this.progressBar = progressBar;
    this.reviewLayout = reviewLayout;
    this.reviewList = reviewList;
    this.reviewNotText = reviewNotText;
    this.tvBadValue = tvBadValue;
    this.tvGoodValue = tvGoodValue;
    this.tvVeryGoodValue = tvVeryGoodValue;
  }

  /**
   * Returns the root as a FrameLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied until it is added
   * to a container.
   */
  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, because with attaching it would return parent
    // instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.fragment_review, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in order apply, ll_bad, ll_good, ll_very_good, progressBar, review_layout,
   * review_list, review_not_text and then the three tv_ values, stopping at the first one that is
   * missing.
   */
  @NonNull
  public static FragmentReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor and reaches the throw with id set to the
    // failing lookup.
    missingId: {
      id = R.id.apply;
      LinearLayout apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.ll_bad;
      LinearLayout llBad = ViewBindings.findChildViewById(rootView, id);
      if (llBad == null) {
        break missingId;
      }

      id = R.id.ll_good;
      LinearLayout llGood = ViewBindings.findChildViewById(rootView, id);
      if (llGood == null) {
        break missingId;
      }

      id = R.id.ll_very_good;
      LinearLayout llVeryGood = ViewBindings.findChildViewById(rootView, id);
      if (llVeryGood == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.review_layout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.review_list;
      ListView reviewList = ViewBindings.findChildViewById(rootView, id);
      if (reviewList == null) {
        break missingId;
      }

      id = R.id.review_not_text;
      TextView reviewNotText = ViewBindings.findChildViewById(rootView, id);
      if (reviewNotText == null) {
        break missingId;
      }

      id = R.id.tv_bad_value;
      TextView tvBadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBadValue == null) {
        break missingId;
      }

      id = R.id.tv_good_value;
      TextView tvGoodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodValue == null) {
        break missingId;
      }

      id = R.id.tv_very_good_value;
      TextView tvVeryGoodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVeryGoodValue == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentReviewBinding((FrameLayout) rootView, apply, llBad, llGood, llVeryGood,
          progressBar, reviewLayout, reviewList, reviewNotText, tvBadValue, tvGoodValue,
          tvVeryGoodValue);
    }
    // Example: if ll_good is absent while apply and ll_bad are present, id still holds ll_good,
    // and the message ends with its full name of the form package:id/ll_good.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
