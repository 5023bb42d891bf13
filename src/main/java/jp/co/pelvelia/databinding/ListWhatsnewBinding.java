/*
 * Binds the list_whatsnew row, a ConstraintLayout with a divider View, the newsTitle and
 * updateTime TextViews and a right arrow ImageView. inflate creates the root and delegates to
 * bind, which looks up the four children by id and returns a fully populated holder, or throws
 * naming the first absent one.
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
 * ListWhatsnewBinding Xmlヘッダーファイル
 *
 */
public final class ListWhatsnewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Plain View type: whatever class the divider element uses, the lookup succeeds as long as the
     * id exists.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView newsTitle;

    @NonNull
    public final ImageView rightArrowImage;

    @NonNull
    public final TextView updateTime;

    private ListWhatsnewBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull TextView newsTitle, @NonNull ImageView rightArrowImage,
            @NonNull TextView updateTime) {
        this.rootView = rootView;
        this.divider = divider;
        this.newsTitle = newsTitle;
        this.rightArrowImage = rightArrowImage;
        this.updateTime = updateTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListWhatsnewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root comes back detached and without layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListWhatsnewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the ConstraintLayout itself; with true
        // it would return parent, and bind would start from parent.
        View root = inflater.inflate(R.layout.list_whatsnew, parent, false);
        if (attachToParent) {
            // Valid only with a non-null parent; attachToParent true with a null parent ends in a
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListWhatsnewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Reached only if divider was found; if news_title is absent, id now equals
            // R.id.news_title and the message names it.
            id = R.id.news_title;
            TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
            if (newsTitle == null) {
                break missingId;
            }

            id = R.id.right_arrow_image;
            ImageView rightArrowImage = ViewBindings.findChildViewById(rootView, id);
            if (rightArrowImage == null) {
                break missingId;
            }

            id = R.id.update_time;
            TextView updateTime = ViewBindings.findChildViewById(rootView, id);
            if (updateTime == null) {
                break missingId;
            }

            return new ListWhatsnewBinding((ConstraintLayout) rootView, divider, newsTitle,
                    rightArrowImage, updateTime);
        }
        // getResourceName turns the numeric id into a readable name, so the message shows
        // something like package:id/update_time rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
