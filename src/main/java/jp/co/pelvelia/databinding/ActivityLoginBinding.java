/*
 * Gives the login screen typed references to the views of R.layout.activity_login: two EditTexts,
 * two Buttons, two TextViews, a ProgressBar and an ImageView, plus the root under two names. The
 * inflate methods build the layout and pass its root to bind. bind looks up each child by id in
 * order and throws a NullPointerException naming the first missing one. Otherwise it calls the
 * private constructor, so every field is non-null.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView forgetId;

    @NonNull
    public final TextView forgetPassword;

    @NonNull
    public final Button login;

    @NonNull
    public final EditText loginId;

    @NonNull
    public final EditText loginPassword;

    @NonNull
    public final Button newRegist;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Always the same object as rootView; bind takes it from the root instead of searching, so it
     * is present whenever the root is a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView splashImg;

    /**
     * Private, so only bind creates instances. Several parameters share a type, so the call in
     * bind must keep this order for each view to land in its own field.
     */
    private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView forgetId,
        @NonNull TextView forgetPassword, @NonNull Button login, @NonNull EditText loginId,
        @NonNull EditText loginPassword, @NonNull Button newRegist,
        @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootLayout,
        @NonNull ImageView splashImg) {
      this.rootView = rootView;
      this.forgetId = forgetId;
      this.forgetPassword = forgetPassword;
      this.login = login;
      this.loginId = loginId;
      this.loginPassword = loginPassword;
      this.newRegist = newRegist;
      this.progressBar = progressBar;
      this.rootLayout = rootLayout;
      this.splashImg = splashImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches, so bind receives the layout root and not the parent;
      // attaching, if requested, happens next and requires a non-null parent.
      View root = inflater.inflate(R.layout.activity_login, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing view.
      int id;
      missingId: {
        id = R.id.forget_id;
        TextView forgetId = ViewBindings.findChildViewById(rootView, id);
        if (forgetId == null) {
          break missingId;
        }

        id = R.id.forget_password;
        TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
        if (forgetPassword == null) {
          break missingId;
        }

        id = R.id.login;
        Button login = ViewBindings.findChildViewById(rootView, id);
        if (login == null) {
          break missingId;
        }

        id = R.id.login_id;
        EditText loginId = ViewBindings.findChildViewById(rootView, id);
        if (loginId == null) {
          break missingId;
        }

        id = R.id.login_password;
        EditText loginPassword = ViewBindings.findChildViewById(rootView, id);
        if (loginPassword == null) {
          break missingId;
        }

        id = R.id.new_regist;
        Button newRegist = ViewBindings.findChildViewById(rootView, id);
        if (newRegist == null) {
          break missingId;
        }

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        // No lookup is done here, because findChildViewById searches beneath rootView. The root is
        // cast directly, so a root that is not a ConstraintLayout throws ClassCastException at
        // this line, before splashImg is checked.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        id = R.id.splash_img;
        ImageView splashImg = ViewBindings.findChildViewById(rootView, id);
        if (splashImg == null) {
          break missingId;
        }

        // The same root is cast again for rootView, so getRoot and rootLayout return one object.
        return new ActivityLoginBinding((ConstraintLayout) rootView, forgetId, forgetPassword,
            login, loginId, loginPassword, newRegist, progressBar, rootLayout, splashImg);
      }
      // Builds a message such as jp.co.pelvelia:id/splash_img and throws it as
      // NullPointerException.
      String missingId = rootView.getResources().getResourceName(id);
      // A NullPointerException ensures that bind never returns null, in line with its @NonNull
      // result.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
