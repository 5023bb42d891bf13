/*
 * Binds the list_review layout: a ConstraintLayout root with two TextViews, comment and user_info,
 * and two ImageViews, comment_tuho and user_icon. inflate creates the tree and defers to bind,
 * which looks up the four children in a fixed order. bind throws a NullPointerException for the
 * first child it cannot find, so a returned binding has every field set.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ListReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ImageView commentTuho;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userInfo;

  private ListReviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView comment,
      @NonNull ImageView commentTuho, @NonNull ImageView userIcon, @NonNull TextView userInfo) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentTuho = commentTuho;
    this.userIcon = userIcon;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result rooted at this layout. When attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.list_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListReviewBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Lookups run comment, comment_tuho, user_icon, then user_info, and id tracks the current one.
    // For example, if user_icon is missing, the exception names it and user_info is not searched.
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      // Both ImageView lookups are cast at assignment, so a view with this id of another class
      // fails here with ClassCastException.
      id = R.id.comment_tuho;
      ImageView commentTuho = ViewBindings.findChildViewById(rootView, id);
      if (commentTuho == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. The root cast throws if the
      // layout root is not a ConstraintLayout.
      return new ListReviewBinding((ConstraintLayout) rootView, comment, commentTuho, userIcon,
          userInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id naming the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
