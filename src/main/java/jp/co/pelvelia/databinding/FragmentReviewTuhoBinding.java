/*
 * Holds typed references to the nine views of the fragment_review_tuho layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which looks up each id under the given
 * root, checks it for null, and builds the binding only when every id is found. The first missing
 * id stops binding with a NullPointerException that names it, so callers never get a binding with
 * null fields.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

/**
 * All fields are final and set once in the private constructor, so a binding stays tied to the
 * tree it was built from.
 */
public final class FragmentReviewTuhoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout contentArea;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollViewBody;

  @NonNull
  public final Button sendReviewTuho;

  @NonNull
  public final TextView staffHyoukaMemo;

  @NonNull
  public final EditText tuhoComment;

  @NonNull
  public final TextView tuhoCommentCount;

  @NonNull
  public final TextView userInfo;

  /**
   * Reached only from bind after all nine lookups succeed.
   */
  private FragmentReviewTuhoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commentLayout, @NonNull LinearLayout contentArea,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollViewBody,
      @NonNull Button sendReviewTuho, @NonNull TextView staffHyoukaMemo,
      @NonNull EditText tuhoComment, @NonNull TextView tuhoCommentCount,
      @NonNull TextView userInfo) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.contentArea = contentArea;
    this.progressBar = progressBar;
    this.scrollViewBody = scrollViewBody;
    this.sendReviewTuho = sendReviewTuho;
    this.staffHyoukaMemo = staffHyoukaMemo;
    this.tuhoComment = tuhoComment;
    this.tuhoCommentCount = tuhoCommentCount;
    this.userInfo = userInfo;
  }

  /**
   * Narrows the return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentReviewTuhoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewTuhoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that the value passed to bind is the inflated root
    // and not parent.
    View root = inflater.inflate(R.layout.fragment_review_tuho, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up comment_layout first and user_info last; the first failed lookup decides which id the
   * error reports.
   */
  @NonNull
  public static FragmentReviewTuhoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block with id still set to the id being checked, and execution continues
    // at the error code.
    missingId: {
      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.content_area;
      LinearLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_view_body;
      ScrollView scrollViewBody = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewBody == null) {
        break missingId;
      }

      id = R.id.send_review_tuho;
      Button sendReviewTuho = ViewBindings.findChildViewById(rootView, id);
      if (sendReviewTuho == null) {
        break missingId;
      }

      id = R.id.staff_hyouka_memo;
      TextView staffHyoukaMemo = ViewBindings.findChildViewById(rootView, id);
      if (staffHyoukaMemo == null) {
        break missingId;
      }

      id = R.id.tuho_comment;
      // Assigning to EditText casts the found view, so a view of another class under this id
      // throws ClassCastException instead of the missing-id error.
      EditText tuhoComment = ViewBindings.findChildViewById(rootView, id);
      if (tuhoComment == null) {
        break missingId;
      }

      id = R.id.tuho_comment_count;
      TextView tuhoCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tuhoCommentCount == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new FragmentReviewTuhoBinding((ConstraintLayout) rootView, commentLayout, contentArea,
          progressBar, scrollViewBody, sendReviewTuho, staffHyoukaMemo, tuhoComment,
          tuhoCommentCount, userInfo);
    }
    // Example: if only tuho_comment_count is missing, the message ends with a name of the form
    // package:id/tuho_comment_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
