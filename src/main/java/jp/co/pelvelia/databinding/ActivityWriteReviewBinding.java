/*
 * Binds the write-review screen layout and keeps 18 required child views in final fields, plus its
 * ConstraintLayout root. One of those fields is the header, wrapped in its own nested binding.
 * Both inflate overloads inflate the layout and hand the root to bind. bind finds each id in a
 * fixed order, from content_area through top_devider. It builds the object only when all 18 are
 * present, and otherwise throws naming the first id that is absent. The header is the only child
 * that goes through a second binding step, ViewCommonHeaderBinding.bind, and this happens as soon
 * as it is found.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ActivityWriteReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentArea;

  @NonNull
  public final Guideline guidelineHeader;

  /**
   * Typed as the header layout's own binding rather than a View, so the header's children are
   * reached through this field instead of by further lookups.
   */
  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final ImageView imageOption1;

  @NonNull
  public final ImageView imageOption2;

  @NonNull
  public final ImageView imageOption3;

  @NonNull
  public final TextView kinmuDay;

  @NonNull
  public final TextView kyujinMidashi;

  @NonNull
  public final LinearLayout option1Layout;

  @NonNull
  public final LinearLayout option2Layout;

  @NonNull
  public final LinearLayout option3Layout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText reviewComment;

  @NonNull
  public final TextView reviewCommentCount;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final ScrollView scrollViewBody;

  @NonNull
  public final Button sendReview;

  /**
   * Typed as a plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View topDevider;

  /**
   * Private and positional with 19 parameters: five are LinearLayouts and three are TextViews, so
   * a swapped argument at the call in bind still compiles and silently binds the wrong view.
   */
  private ActivityWriteReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentArea, @NonNull Guideline guidelineHeader,
      @NonNull ViewCommonHeaderBinding header, @NonNull ImageView imageOption1,
      @NonNull ImageView imageOption2, @NonNull ImageView imageOption3, @NonNull TextView kinmuDay,
      @NonNull TextView kyujinMidashi, @NonNull LinearLayout option1Layout,
      @NonNull LinearLayout option2Layout, @NonNull LinearLayout option3Layout,
      @NonNull ProgressBar progressBar, @NonNull EditText reviewComment,
      @NonNull TextView reviewCommentCount, @NonNull LinearLayout reviewLayout,
      @NonNull ScrollView scrollViewBody, @NonNull Button sendReview, @NonNull View topDevider) {
    this.rootView = rootView;
    this.contentArea = contentArea;
    this.guidelineHeader = guidelineHeader;
    this.header = header;
    this.imageOption1 = imageOption1;
    this.imageOption2 = imageOption2;
    this.imageOption3 = imageOption3;
    this.kinmuDay = kinmuDay;
    this.kyujinMidashi = kyujinMidashi;
    this.option1Layout = option1Layout;
    this.option2Layout = option2Layout;
    this.option3Layout = option3Layout;
    this.progressBar = progressBar;
    this.reviewComment = reviewComment;
    this.reviewCommentCount = reviewCommentCount;
    this.reviewLayout = reviewLayout;
    this.scrollViewBody = scrollViewBody;
    this.sendReview = sendReview;
    this.topDevider = topDevider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind requires; the
    // parent, if any, only supplies layout params until it is attached below.
    View root = inflater.inflate(R.layout.activity_write_review, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The order of lookups decides which id the error names when several views are absent; for
    // example, if only send_review and top_devider are absent, the first 16 lookups succeed and
    // the break leaves id set to R.id.send_review.
    missingId: {
      id = R.id.content_area;
      LinearLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View, because its children are reached through the nested binding
      // built next, not through this View's type.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built before the remaining checks run; if a later view such as imageOption1 is absent,
      // this binding is simply dropped, and the exception still names that later id.
      ViewCommonHeaderBinding headerBinding = ViewCommonHeaderBinding.bind(header);

      id = R.id.imageOption1;
      ImageView imageOption1 = ViewBindings.findChildViewById(rootView, id);
      if (imageOption1 == null) {
        break missingId;
      }

      id = R.id.imageOption2;
      ImageView imageOption2 = ViewBindings.findChildViewById(rootView, id);
      if (imageOption2 == null) {
        break missingId;
      }

      id = R.id.imageOption3;
      ImageView imageOption3 = ViewBindings.findChildViewById(rootView, id);
      if (imageOption3 == null) {
        break missingId;
      }

      id = R.id.kinmu_day;
      TextView kinmuDay = ViewBindings.findChildViewById(rootView, id);
      if (kinmuDay == null) {
        break missingId;
      }

      id = R.id.kyujin_midashi;
      TextView kyujinMidashi = ViewBindings.findChildViewById(rootView, id);
      if (kyujinMidashi == null) {
        break missingId;
      }

      id = R.id.option1_layout;
      LinearLayout option1Layout = ViewBindings.findChildViewById(rootView, id);
      if (option1Layout == null) {
        break missingId;
      }

      id = R.id.option2_layout;
      LinearLayout option2Layout = ViewBindings.findChildViewById(rootView, id);
      if (option2Layout == null) {
        break missingId;
      }

      id = R.id.option3_layout;
      LinearLayout option3Layout = ViewBindings.findChildViewById(rootView, id);
      if (option3Layout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.review_comment;
      EditText reviewComment = ViewBindings.findChildViewById(rootView, id);
      if (reviewComment == null) {
        break missingId;
      }

      id = R.id.review_comment_count;
      TextView reviewCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewCommentCount == null) {
        break missingId;
      }

      id = R.id.review_layout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view_body;
      ScrollView scrollViewBody = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewBody == null) {
        break missingId;
      }

      id = R.id.send_review;
      Button sendReview = ViewBindings.findChildViewById(rootView, id);
      if (sendReview == null) {
        break missingId;
      }

      id = R.id.top_devider;
      View topDevider = ViewBindings.findChildViewById(rootView, id);
      if (topDevider == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, and the cast
      // requires the layout root to be a ConstraintLayout, or a ClassCastException is thrown.
      return new ActivityWriteReviewBinding((ConstraintLayout) rootView, contentArea,
          guidelineHeader, headerBinding, imageOption1, imageOption2, imageOption3, kinmuDay,
          kyujinMidashi, option1Layout, option2Layout, option3Layout, progressBar, reviewComment,
          reviewCommentCount, reviewLayout, scrollViewBody, sendReview, topDevider);
    }
    // Converts the id left by the break into its resource name, so the exception message shows
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
