/*
 * Gives typed access to the views of the change-password layout, so callers use fields instead of
 * repeated ID lookups. Either inflate overload builds the tree from
 * R.layout.activity_change_password and hands its root to bind. bind looks up all twenty-one
 * required children, wraps the header view in its own nested binding, and calls the constructor
 * only when every lookup succeeds. Every field is final and set once, so a returned binding never
 * holds a null field. A missing view instead ends bind with an exception that names it.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import jp.co.pelvelia.R;

// jp.co.pelvelia.databinding.ActivityChangePasswordBinding

public final class ActivityChangePasswordBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, as ViewBinding requires. It is the very view
     * passed to bind, cast to ConstraintLayout, not a copy or a child such as contentBody.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView caution;

    @NonNull
    public final TextView cautionDot;

    @NonNull
    public final ConstraintLayout contentBody;

    @NonNull
    public final EditText emailConfirmEdit;

    @NonNull
    public final Guideline guidelineHeader;

    /**
     * Unlike the other fields, this is a nested binding rather than a View. bind finds the header
     * by R.id.header and wraps it, so the header's own children are reached through this object.
     */
    @NonNull
    public final ViewCommonHeaderBinding header;

    @NonNull
    public final TextInputLayout passwordConfirmEditLayout;

    @NonNull
    public final LinearLayout passwordConfirmEditLayoutLinear;

    @NonNull
    public final TextView passwordConfirmLabel;

    @NonNull
    public final EditText passwordEdit;

    @NonNull
    public final TextInputLayout passwordEditLayout;

    /**
     * Bound from the camelCase ID passwordErrorTextView, while most neighbours use snake_case IDs.
     * The name in bind must match the layout exactly.
     */
    @NonNull
    public final TextView passwordErrorTextView;

    @NonNull
    public final TextView passwordErrorTextView2;

    @NonNull
    public final TextView passwordLabel;

    @NonNull
    public final CheckBox passwordToggle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout registerBackground;

    @NonNull
    public final Space spacer;

    @NonNull
    public final Space spacerConfirm;

    @NonNull
    public final Button submit;

    @NonNull
    public final TextView textDescription;

    private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView caution,
            @NonNull TextView cautionDot,
            @NonNull ConstraintLayout contentBody,
            @NonNull EditText emailConfirmEdit,
            @NonNull Guideline guidelineHeader,
            @NonNull ViewCommonHeaderBinding header,
            @NonNull TextInputLayout passwordConfirmEditLayout,
            @NonNull LinearLayout passwordConfirmEditLayoutLinear,
            @NonNull TextView passwordConfirmLabel,
            @NonNull EditText passwordEdit,
            @NonNull TextInputLayout passwordEditLayout,
            @NonNull TextView passwordErrorTextView,
            @NonNull TextView passwordErrorTextView2,
            @NonNull TextView passwordLabel,
            @NonNull CheckBox passwordToggle,
            @NonNull ProgressBar progressBar,
            @NonNull ConstraintLayout registerBackground,
            @NonNull Space spacer,
            @NonNull Space spacerConfirm,
            @NonNull Button submit,
            @NonNull TextView textDescription) {
        this.rootView = rootView;
        this.caution = caution;
        this.cautionDot = cautionDot;
        this.contentBody = contentBody;
        this.emailConfirmEdit = emailConfirmEdit;
        this.guidelineHeader = guidelineHeader;
        this.header = header;
        this.passwordConfirmEditLayout = passwordConfirmEditLayout;
        this.passwordConfirmEditLayoutLinear = passwordConfirmEditLayoutLinear;
        this.passwordConfirmLabel = passwordConfirmLabel;
        this.passwordEdit = passwordEdit;
        this.passwordEditLayout = passwordEditLayout;
        this.passwordErrorTextView = passwordErrorTextView;
        this.passwordErrorTextView2 = passwordErrorTextView2;
        this.passwordLabel = passwordLabel;
        this.passwordToggle = passwordToggle;
        this.progressBar = progressBar;
        this.registerBackground = registerBackground;
        this.spacer = spacer;
        this.spacerConfirm = spacerConfirm;
        this.submit = submit;
        this.textDescription = textDescription;
    }

    /**
     * Returns the layout's top-level view, the one to place on screen or add to a parent. Field
     * views all live beneath it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is built without parent-supplied LayoutParams and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with a fixed false lets LayoutInflater derive LayoutParams from parent
        // without attaching. The layout's own root is returned rather than parent (which inflate
        // returns when it attaches), so bind always gets the right view.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout containing all twenty-one IDs below. Lookups run in
     * field order, so when several views are absent only the earliest is reported: with both
     * caution_dot and submit missing, the message names caution_dot.
     */
    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block; its ID is reported below.
        int id;
        // id is reassigned before each lookup so that, after a break, it still holds the ID that
        // failed. The return inside the block is the only normal exit.
        missingId: {
            id = R.id.caution;
            // ViewBindings.findChildViewById searches rootView's descendants and returns null when
            // none has the ID. The result is typed by the variable it is assigned to, so a view of
            // another class under this ID fails with ClassCastException.
            TextView caution = ViewBindings.findChildViewById(rootView, id);
            if (caution == null) {
                break missingId;
            }

            id = R.id.caution_dot;
            TextView cautionDot = ViewBindings.findChildViewById(rootView, id);
            if (cautionDot == null) {
                break missingId;
            }

            id = R.id.content_body;
            ConstraintLayout contentBody = ViewBindings.findChildViewById(rootView, id);
            if (contentBody == null) {
                break missingId;
            }

            id = R.id.email_confirm_edit;
            EditText emailConfirmEdit = ViewBindings.findChildViewById(rootView, id);
            if (emailConfirmEdit == null) {
                break missingId;
            }

            id = R.id.guideline_header;
            Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHeader == null) {
                break missingId;
            }

            id = R.id.header;
            // Fetched as a plain View because it is handed whole to the header's own binding
            // rather than stored directly.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so any failure inside it surfaces
            // ahead of the checks for later IDs such as password_confirm_edit_layout.
            ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

            id = R.id.password_confirm_edit_layout;
            TextInputLayout passwordConfirmEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordConfirmEditLayout == null) {
                break missingId;
            }

            id = R.id.password_confirm_edit_layout_linear;
            LinearLayout passwordConfirmEditLayoutLinear = ViewBindings.findChildViewById(rootView, id);
            if (passwordConfirmEditLayoutLinear == null) {
                break missingId;
            }

            id = R.id.password_confirm_label;
            TextView passwordConfirmLabel = ViewBindings.findChildViewById(rootView, id);
            if (passwordConfirmLabel == null) {
                break missingId;
            }

            id = R.id.password_edit;
            EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = R.id.password_edit_layout;
            TextInputLayout passwordEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditLayout == null) {
                break missingId;
            }

            id = R.id.passwordErrorTextView;
            TextView passwordErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (passwordErrorTextView == null) {
                break missingId;
            }

            id = R.id.passwordErrorTextView2;
            TextView passwordErrorTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (passwordErrorTextView2 == null) {
                break missingId;
            }

            id = R.id.password_label;
            TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
            if (passwordLabel == null) {
                break missingId;
            }

            id = R.id.password_toggle;
            CheckBox passwordToggle = ViewBindings.findChildViewById(rootView, id);
            if (passwordToggle == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.register_background;
            ConstraintLayout registerBackground = ViewBindings.findChildViewById(rootView, id);
            if (registerBackground == null) {
                break missingId;
            }

            id = R.id.spacer;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.spacer_confirm;
            Space spacerConfirm = ViewBindings.findChildViewById(rootView, id);
            if (spacerConfirm == null) {
                break missingId;
            }

            id = R.id.submit;
            Button submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. Another root type would
            // fail here with ClassCastException even after every child was found.
            return new ActivityChangePasswordBinding((ConstraintLayout) rootView, caution, cautionDot,
                    contentBody, emailConfirmEdit, guidelineHeader, binding_header,
                    passwordConfirmEditLayout, passwordConfirmEditLayoutLinear, passwordConfirmLabel,
                    passwordEdit, passwordEditLayout, passwordErrorTextView, passwordErrorTextView2,
                    passwordLabel, passwordToggle, progressBar, registerBackground, spacer, spacerConfirm,
                    submit, textDescription);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message shows the layout's ID rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a missing view as this NullPointerException, raised at bind time, never as a
        // null field used later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
