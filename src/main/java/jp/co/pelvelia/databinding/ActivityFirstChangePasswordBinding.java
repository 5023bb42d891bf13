/*
 * Binds the activity_first_change_password layout, whose root is a LinearLayout, to fields for its
 * toolbar parts, two password inputs and send button. The inflate methods and bind share one path:
 * inflate without attaching, optionally add the root to the parent, then bind. bind checks six
 * views in a fixed order and throws on the first absent one, so a returned binding never holds a
 * null field.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ActivityFirstChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainToolbarLayout;

  @NonNull
  public final TextView mainToolbarTitle;

  @NonNull
  public final EditText passwordConf1;

  @NonNull
  public final EditText passwordConf2;

  @NonNull
  public final Button send;

  @NonNull
  public final Toolbar toolbar;

  /**
   * passwordConf1 and passwordConf2 share a type, so swapping them here or at the call in bind
   * would still compile yet bind the wrong inputs.
   */
  private ActivityFirstChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainToolbarLayout, @NonNull TextView mainToolbarTitle,
      @NonNull EditText passwordConf1, @NonNull EditText passwordConf2, @NonNull Button send,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mainToolbarLayout = mainToolbarLayout;
    this.mainToolbarTitle = mainToolbarTitle;
    this.passwordConf1 = passwordConf1;
    this.passwordConf2 = passwordConf2;
    this.send = send;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; passing attachToParent true needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.activity_first_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order; if both password inputs are absent, the message names
    // password_conf1, the first one checked.
    missingId: {
      id = R.id.main_toolbar_layout;
      LinearLayout mainToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarLayout == null) {
        break missingId;
      }

      id = R.id.main_toolbar_title;
      TextView mainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarTitle == null) {
        break missingId;
      }

      id = R.id.password_conf1;
      EditText passwordConf1 = ViewBindings.findChildViewById(rootView, id);
      if (passwordConf1 == null) {
        break missingId;
      }

      id = R.id.password_conf2;
      EditText passwordConf2 = ViewBindings.findChildViewById(rootView, id);
      if (passwordConf2 == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is assigned to a Toolbar local, so a view with this id of another class throws
      // ClassCastException here instead of leaving the block.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ActivityFirstChangePasswordBinding((LinearLayout) rootView, mainToolbarLayout,
          mainToolbarTitle, passwordConf1, passwordConf2, send, toolbar);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
