/*
 * Binds the six required children of R.layout.fragment_cancel under a FrameLayout root: a
 * cancel_reason TextView and its LinearLayout, an EditText with id comment, an other_message
 * TextView, a ProgressBar and a send Button. inflate creates the tree and delegates to bind, which
 * returns a binding only when every id resolves. Otherwise bind throws a NullPointerException
 * naming the first id it could not find.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class FragmentCancelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelReason;

  @NonNull
  public final LinearLayout cancelReasonLayout;

  /**
   * comment is the only editable view in this binding; the remaining text fields are plain
   * TextViews.
   */
  @NonNull
  public final EditText comment;

  @NonNull
  public final TextView otherMessage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button send;

  private FragmentCancelBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelReason,
      @NonNull LinearLayout cancelReasonLayout, @NonNull EditText comment,
      @NonNull TextView otherMessage, @NonNull ProgressBar progressBar, @NonNull Button send) {
    this.rootView = rootView;
    this.cancelReason = cancelReason;
    this.cancelReasonLayout = cancelReasonLayout;
    this.comment = comment;
    this.otherMessage = otherMessage;
    this.progressBar = progressBar;
    this.send = send;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only supplies layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Lookup order is cancel_reason, cancel_reason_layout, comment, other_message, progressBar,
    // send. If comment and send are both absent, the error names comment.
    missingId: {
      id = R.id.cancel_reason;
      TextView cancelReason = ViewBindings.findChildViewById(rootView, id);
      if (cancelReason == null) {
        break missingId;
      }

      id = R.id.cancel_reason_layout;
      LinearLayout cancelReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelReasonLayout == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.other_message;
      TextView otherMessage = ViewBindings.findChildViewById(rootView, id);
      if (otherMessage == null) {
        break missingId;
      }

      // R.id.progressBar is shared with other layouts; this finds only the bar under this
      // fragment's root.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentCancelBinding((FrameLayout) rootView, cancelReason, cancelReasonLayout,
          comment, otherMessage, progressBar, send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
