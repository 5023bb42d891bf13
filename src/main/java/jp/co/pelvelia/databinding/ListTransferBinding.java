/*
 * Binds the list_transfer layout, a ConstraintLayout root with an arrow ImageView, a divider View
 * and two TextViews, month and kingaku. Inflation and binding follow one path: inflate produces
 * the root, and bind resolves the four children by id and builds the holder, or throws on the
 * first absent one.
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

/**
 * ListTransferBinding Xmlヘッダーファイル
 *
 */
public final class ListTransferBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowImage;

    /**
     * Plain View type, so the divider_line element may be of any view class without the assignment
     * in bind failing.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final TextView kingaku;

    @NonNull
    public final TextView month;

    private ListTransferBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImage,
            @NonNull View dividerLine, @NonNull TextView kingaku, @NonNull TextView month) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.dividerLine = dividerLine;
        this.kingaku = kingaku;
        this.month = month;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListTransferBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no ViewGroup to build layout params from, so the root's
        // layout_ attributes are not applied until it is added to some container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding by hand means bind always receives the ConstraintLayout
        // itself; inflating attached would return parent instead.
        View root = inflater.inflate(R.layout.list_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListTransferBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.arrow_image;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.divider_line;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            // If arrow_image and divider_line are present but kingaku is not, the block exits here
            // with id equal to R.id.kingaku, and month is never looked up.
            id = R.id.kingaku;
            TextView kingaku = ViewBindings.findChildViewById(rootView, id);
            if (kingaku == null) {
                break missingId;
            }

            id = R.id.month;
            TextView month = ViewBindings.findChildViewById(rootView, id);
            if (month == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; any other root class fails here
            // even after all four lookups have succeeded.
            return new ListTransferBinding((ConstraintLayout) rootView, arrowImage, dividerLine,
                    kingaku, month);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
