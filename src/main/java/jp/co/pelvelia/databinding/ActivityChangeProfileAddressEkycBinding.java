/*
 * Gives typed access to a small layout holding a WebView, the shared header, and a loading overlay
 * with a spinner. inflate builds R.layout.activity_change_profile_address_ekyc and passes its root
 * to bind. bind finds all four required children, wraps the header in a nested binding, and throws
 * naming the first one absent.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

// jp.co.pelvelia.databinding.ActivityChangeProfileAddressEkycBinding

public final class ActivityChangeProfileAddressEkycBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebView changeprofileaddressekycwebview;

    @NonNull
    public final ViewCommonHeaderBinding header;

    /**
     * Typed only as View, so callers get just the base View API for it, such as visibility.
     */
    @NonNull
    public final View loadingOverlay;

    @NonNull
    public final ProgressBar loadingSpinner;

    /**
     * Reached only from bind after all four lookups returned non-null, which keeps every field
     * non-null.
     */
    private ActivityChangeProfileAddressEkycBinding(@NonNull ConstraintLayout rootView,
            @NonNull WebView changeprofileaddressekycwebview,
            @NonNull ViewCommonHeaderBinding header,
            @NonNull View loadingOverlay,
            @NonNull ProgressBar loadingSpinner) {
        this.rootView = rootView;
        this.changeprofileaddressekycwebview = changeprofileaddressekycwebview;
        this.header = header;
        this.loadingOverlay = loadingOverlay;
        this.loadingSpinner = loadingSpinner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeProfileAddressEkycBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeProfileAddressEkycBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, supplies LayoutParams only; attaching is done below so bind always
        // gets the layout root.
        View root = inflater.inflate(R.layout.activity_change_profile_address_ekyc, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeProfileAddressEkycBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block; its ID is reported below.
        int id;
        missingId: {
            // Lookups run in field order. If both the WebView and loading_spinner are missing, id
            // still holds changeprofileaddressekycwebview at the break, and that is the name
            // reported.
            id = R.id.changeprofileaddressekycwebview;
            WebView changeprofileaddressekycwebview = ViewBindings.findChildViewById(rootView, id);
            if (changeprofileaddressekycwebview == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

            id = R.id.loading_overlay;
            View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }

            id = R.id.loading_spinner;
            ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other type throws
            // ClassCastException here.
            return new ActivityChangeProfileAddressEkycBinding((ConstraintLayout) rootView,
                    changeprofileaddressekycwebview, binding_header, loadingOverlay, loadingSpinner);
        }
        // getResourceName gives the ID's package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
