/*
 * Binds the list_syugyo row layout: a LinearLayout root and eleven child views, among them
 * TextViews, two ImageViews, a Button and two plain View elements. Callers either inflate or pass
 * an existing root to bind, which resolves every child by id in a fixed order and hands them to
 * the private constructor. A single absent child stops the lookups and throws, so callers never
 * receive a partially filled holder.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

/**
 * ListSyugyoBinding Xmlヘッダーファイル
 *
 */
public final class ListSyugyoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView confImage;

    @NonNull
    public final TextView confLabel;

    /**
     * Typed as plain View, so any view class carrying conf_view is accepted; callers get only the
     * View API unless they cast.
     */
    @NonNull
    public final View confView;

    @NonNull
    public final TextView genbaName;

    @NonNull
    public final Button jobtimecheckBtn;

    @NonNull
    public final TextView kinmuDay;

    @NonNull
    public final ImageView kinmuImage;

    @NonNull
    public final TextView kyujinMidashi;

    @NonNull
    public final View line;

    @NonNull
    public final TextView stationName;

    @NonNull
    public final TextView syoukaiNo;

    /**
     * Private, so bind is the only way to build one; because bind returns only after all eleven
     * lookups succeed, each field is non-null for the holder's whole life.
     */
    private ListSyugyoBinding(@NonNull LinearLayout rootView, @NonNull ImageView confImage,
            @NonNull TextView confLabel, @NonNull View confView, @NonNull TextView genbaName,
            @NonNull Button jobtimecheckBtn,
            @NonNull TextView kinmuDay , @NonNull ImageView kinmuImage,
            @NonNull TextView kyujinMidashi, @NonNull View line, @NonNull TextView stationName,
            @NonNull TextView syoukaiNo) {
        this.rootView = rootView;
        this.confImage = confImage;
        this.confLabel = confLabel;
        this.confView = confView;
        this.genbaName = genbaName;
        this.jobtimecheckBtn = jobtimecheckBtn;
        this.kinmuDay = kinmuDay;
        this.kinmuImage = kinmuImage;
        this.kyujinMidashi = kyujinMidashi;
        this.line = line;
        this.stationName = stationName;
        this.syoukaiNo = syoukaiNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListSyugyoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListSyugyoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached even when attachToParent is true, so root is the
        // LinearLayout itself and not parent; attaching is done by hand on the next lines.
        View root = inflater.inflate(R.layout.list_syugyo, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListSyugyoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every failed lookup breaks out of this block with id set to the view it was looking for;
        // only a full pass reaches the return.
        missingId: {
            id = R.id.conf_image;
            // findChildViewById is generic, so its result is cast to ImageView on assignment: a
            // conf_image view of another class throws ClassCastException here rather than the
            // missing-view error.
            ImageView confImage = ViewBindings.findChildViewById(rootView, id);
            if (confImage == null) {
                break missingId;
            }

            // Order decides which error is reported: if conf_label and syoukai_no are both absent,
            // the exception names conf_label because it is checked first.
            id = R.id.conf_label;
            TextView confLabel = ViewBindings.findChildViewById(rootView, id);
            if (confLabel == null) {
                break missingId;
            }

            id = R.id.conf_view;
            View confView = ViewBindings.findChildViewById(rootView, id);
            if (confView == null) {
                break missingId;
            }

            id = R.id.genba_name;
            TextView genbaName = ViewBindings.findChildViewById(rootView, id);
            if (genbaName == null) {
                break missingId;
            }

            id = R.id.jobtimecheck_btn;
            Button jobtimecheckBtn = ViewBindings.findChildViewById(rootView, id);
            if (jobtimecheckBtn == null) {
                break missingId;
            }

            id = R.id.kinmu_day;
            TextView kinmuDay = ViewBindings.findChildViewById(rootView, id);
            if (kinmuDay == null) {
                break missingId;
            }

            id = R.id.kinmu_image;
            ImageView kinmuImage = ViewBindings.findChildViewById(rootView, id);
            if (kinmuImage == null) {
                break missingId;
            }

            id = R.id.kyujin_midashi;
            TextView kyujinMidashi = ViewBindings.findChildViewById(rootView, id);
            if (kyujinMidashi == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.station_name;
            TextView stationName = ViewBindings.findChildViewById(rootView, id);
            if (stationName == null) {
                break missingId;
            }

            id = R.id.syoukai_no;
            TextView syoukaiNo = ViewBindings.findChildViewById(rootView, id);
            if (syoukaiNo == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; calling bind on a view that has all eleven ids but
            // a different root class fails with ClassCastException here.
            return new ListSyugyoBinding((LinearLayout) rootView, confImage, confLabel, confView,
                    genbaName, jobtimecheckBtn, kinmuDay ,kinmuImage, kyujinMidashi, line, stationName,
                    syoukaiNo);
        }
        // id still names the lookup that failed, so a missing kinmu_day yields a message ending in
        // a name of the form package:id/kinmu_day.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
