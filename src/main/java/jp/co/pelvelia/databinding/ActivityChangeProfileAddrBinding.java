/*
 * Gives typed access to the views of the address-change layout: address, additional-address and
 * postal-code inputs with their labels, plus a change button and progress bar. inflate builds the
 * tree from R.layout.activity_change_profile_addr and passes its root to bind. bind checks
 * twenty-one required children in turn, wraps the header in a nested binding, and constructs the
 * object only if all are present. Fields are final and non-null once built. A missing ID ends bind
 * with an exception naming it.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

// jp.co.pelvelia.databinding.ActivityChangeProfileAddrBinding

public final class ActivityChangeProfileAddrBinding implements ViewBinding {

    /**
     * Private and reachable only through getRoot. It is the same view bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText additionalAddressEdit;

    @NonNull
    public final TextInputLayout additionalAddressEditLayout;

    @NonNull
    public final TextView additionalAddressLabel;

    @NonNull
    public final EditText addressEdit;

    @NonNull
    public final TextInputLayout addressEditLayout;

    @NonNull
    public final TextView addressLabel;

    @NonNull
    public final Button btnChange;

    @NonNull
    public final ConstraintLayout contentBody;

    @NonNull
    public final Guideline guidelineBtnEnd;

    @NonNull
    public final Guideline guidelineBtnStart;

    @NonNull
    public final Guideline guidelineHeader;

    /**
     * A nested binding, not a View. bind locates R.id.header and wraps it, so the header's
     * children are reached through this object.
     */
    @NonNull
    public final ViewCommonHeaderBinding header;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout registerBackground;

    @NonNull
    public final ConstraintLayout registerContent;

    /**
     * spacer1 and spacer2 share the Space type, so the order of their constructor arguments and
     * bind's lookups must stay aligned.
     */
    @NonNull
    public final Space spacer1;

    @NonNull
    public final Space spacer2;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final EditText zipcodeEdit;

    @NonNull
    public final TextInputLayout zipcodeEditLayout;

    @NonNull
    public final TextView zipcodeLabel;

    /**
     * Called only from bind once every lookup has succeeded. Many parameters share a type (three
     * EditText, three TextInputLayout, three Guideline, four ConstraintLayout), so reordering
     * arguments would compile and silently bind the wrong views.
     */
    private ActivityChangeProfileAddrBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText additionalAddressEdit,
            @NonNull TextInputLayout additionalAddressEditLayout,
            @NonNull TextView additionalAddressLabel,
            @NonNull EditText addressEdit,
            @NonNull TextInputLayout addressEditLayout,
            @NonNull TextView addressLabel,
            @NonNull Button btnChange,
            @NonNull ConstraintLayout contentBody,
            @NonNull Guideline guidelineBtnEnd,
            @NonNull Guideline guidelineBtnStart,
            @NonNull Guideline guidelineHeader,
            @NonNull ViewCommonHeaderBinding header,
            @NonNull ProgressBar progressBar,
            @NonNull ConstraintLayout registerBackground,
            @NonNull ConstraintLayout registerContent,
            @NonNull Space spacer1,
            @NonNull Space spacer2,
            @NonNull TextView textDescription,
            @NonNull EditText zipcodeEdit,
            @NonNull TextInputLayout zipcodeEditLayout,
            @NonNull TextView zipcodeLabel) {
        this.rootView = rootView;
        this.additionalAddressEdit = additionalAddressEdit;
        this.additionalAddressEditLayout = additionalAddressEditLayout;
        this.additionalAddressLabel = additionalAddressLabel;
        this.addressEdit = addressEdit;
        this.addressEditLayout = addressEditLayout;
        this.addressLabel = addressLabel;
        this.btnChange = btnChange;
        this.contentBody = contentBody;
        this.guidelineBtnEnd = guidelineBtnEnd;
        this.guidelineBtnStart = guidelineBtnStart;
        this.guidelineHeader = guidelineHeader;
        this.header = header;
        this.progressBar = progressBar;
        this.registerBackground = registerBackground;
        this.registerContent = registerContent;
        this.spacer1 = spacer1;
        this.spacer2 = spacer2;
        this.textDescription = textDescription;
        this.zipcodeEdit = zipcodeEdit;
        this.zipcodeEditLayout = zipcodeEditLayout;
        this.zipcodeLabel = zipcodeLabel;
    }

    /**
     * Returns the top-level ConstraintLayout of the inflated layout; every field view lies beneath
     * it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeProfileAddrBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no parent-derived LayoutParams and remains detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeProfileAddrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to build suitable LayoutParams. Attaching is always left
        // false here and done explicitly below, so bind receives the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_change_profile_addr, parent, false);
        // attachToParent true requires a non-null parent, since addView is invoked on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout containing all twenty-one IDs below. Checks follow field
     * order, and the first absent one is reported: if both btn_change and zipcode_label are
     * missing, the message names btn_change.
     */
    @NonNull
    public static ActivityChangeProfileAddrBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block; its ID is reported below.
        int id;
        // id always holds the ID of the lookup in progress, so after a break it identifies the
        // failed view. The return inside the block is the only success path.
        missingId: {
            id = R.id.additional_address_edit;
            // Searches rootView's descendants for the ID and yields null if none matches. A view
            // of another class under this ID would fail the implicit cast with ClassCastException.
            EditText additionalAddressEdit = ViewBindings.findChildViewById(rootView, id);
            if (additionalAddressEdit == null) {
                break missingId;
            }

            id = R.id.additional_address_edit_layout;
            TextInputLayout additionalAddressEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (additionalAddressEditLayout == null) {
                break missingId;
            }

            id = R.id.additional_address_label;
            TextView additionalAddressLabel = ViewBindings.findChildViewById(rootView, id);
            if (additionalAddressLabel == null) {
                break missingId;
            }

            id = R.id.address_edit;
            EditText addressEdit = ViewBindings.findChildViewById(rootView, id);
            if (addressEdit == null) {
                break missingId;
            }

            id = R.id.address_edit_layout;
            TextInputLayout addressEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressEditLayout == null) {
                break missingId;
            }

            id = R.id.address_label;
            TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
            if (addressLabel == null) {
                break missingId;
            }

            id = R.id.btn_change;
            Button btnChange = ViewBindings.findChildViewById(rootView, id);
            if (btnChange == null) {
                break missingId;
            }

            id = R.id.content_body;
            ConstraintLayout contentBody = ViewBindings.findChildViewById(rootView, id);
            if (contentBody == null) {
                break missingId;
            }

            id = R.id.guideline_btn_end;
            Guideline guidelineBtnEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBtnEnd == null) {
                break missingId;
            }

            id = R.id.guideline_btn_start;
            Guideline guidelineBtnStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBtnStart == null) {
                break missingId;
            }

            id = R.id.guideline_header;
            Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHeader == null) {
                break missingId;
            }

            id = R.id.header;
            // Retrieved as a plain View because the whole subtree is passed to the header's own
            // binding instead of being stored.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The nested bind happens before progressBar and the later IDs are checked, so a
            // failure inside it is reported first.
            ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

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

            id = R.id.register_content;
            ConstraintLayout registerContent = ViewBindings.findChildViewById(rootView, id);
            if (registerContent == null) {
                break missingId;
            }

            id = R.id.spacer1;
            Space spacer1 = ViewBindings.findChildViewById(rootView, id);
            if (spacer1 == null) {
                break missingId;
            }

            id = R.id.spacer2;
            Space spacer2 = ViewBindings.findChildViewById(rootView, id);
            if (spacer2 == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.zipcode_edit;
            EditText zipcodeEdit = ViewBindings.findChildViewById(rootView, id);
            if (zipcodeEdit == null) {
                break missingId;
            }

            id = R.id.zipcode_edit_layout;
            TextInputLayout zipcodeEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (zipcodeEditLayout == null) {
                break missingId;
            }

            id = R.id.zipcode_label;
            TextView zipcodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (zipcodeLabel == null) {
                break missingId;
            }

            // Casting assumes the layout's root is a ConstraintLayout; otherwise this throws
            // ClassCastException after all children were found.
            return new ActivityChangeProfileAddrBinding((ConstraintLayout) rootView, additionalAddressEdit,
                    additionalAddressEditLayout, additionalAddressLabel, addressEdit, addressEditLayout,
                    addressLabel, btnChange, contentBody, guidelineBtnEnd, guidelineBtnStart,
                    guidelineHeader, binding_header, progressBar, registerBackground, registerContent,
                    spacer1, spacer2, textDescription, zipcodeEdit, zipcodeEditLayout, zipcodeLabel);
        }
        // getResourceName converts the integer ID to its package:type/entry name, making the
        // message point at the layout ID directly.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view reaches the caller as this NullPointerException during bind, never as a
        // null field used later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
