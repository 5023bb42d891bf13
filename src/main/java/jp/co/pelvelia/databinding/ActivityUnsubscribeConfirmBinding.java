/*
 * Holds typed references to the views of activity_unsubscribe_confirm. inflate inflates the
 * layout, adds it to the parent only when asked, and passes the root to bind. bind searches below
 * that root for the login button and then the message text, and throws with the resource name of
 * the first one it can't find. Only when both are found is the binding built.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

/**
 * Typed references for activity_unsubscribe_confirm: the completion message and the button back to
 * the login screen.
 */
public final class ActivityUnsubscribeConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The caller attaches the click handler that leads back to login.
   */
  @NonNull
  public final Button moveLoginbutton;

  @NonNull
  public final TextView textMessage;

  /**
   * Private, so only bind creates a binding, and only after both views are found.
   */
  private ActivityUnsubscribeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button moveLoginbutton, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.moveLoginbutton = moveLoginbutton;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnsubscribeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Activity form: the root comes back unattached for setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsubscribeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root itself returns. The parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.activity_unsubscribe_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsubscribeConfirmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its id can be reported.
    int id;
    // Breaking out of this block skips the constructor and reaches the error below.
    missingId: {
      id = R.id.move_loginbutton;
      Button moveLoginbutton = ViewBindings.findChildViewById(rootView, id);
      if (moveLoginbutton == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      return new ActivityUnsubscribeConfirmBinding((ConstraintLayout) rootView, moveLoginbutton,
          textMessage);
    }
    // getResourceName turns the id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
