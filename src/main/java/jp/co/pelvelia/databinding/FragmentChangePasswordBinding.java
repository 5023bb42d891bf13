/*
 * Binds R.layout.fragment_change_password, whose LinearLayout root holds two EditTexts and a send
 * Button. bind resolves password_conf1, password_conf2 and send in that order, and builds the
 * binding only when all three exist. inflate inflates the layout and passes its root straight to
 * bind.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * passwordConf1 and passwordConf2 bind purely by id. Swapping the ids in the layout would swap
   * which field holds which view, without any error here.
   */
  @NonNull
  public final EditText passwordConf1;

  @NonNull
  public final EditText passwordConf2;

  @NonNull
  public final Button send;

  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText passwordConf1, @NonNull EditText passwordConf2, @NonNull Button send) {
    this.rootView = rootView;
    this.passwordConf1 = passwordConf1;
    this.passwordConf2 = passwordConf2;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params, because attachToRoot is false. addView
    // then attaches the view, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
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

      // R.id.send is also used by FragmentCancelBinding. Since ids are app-wide, each binding sees
      // only the send button under the root it was given.
      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, passwordConf1,
          passwordConf2, send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
