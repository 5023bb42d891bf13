/*
 * Wraps the list_station layout, a LinearLayout root holding a single station_name TextView, in a
 * typed holder. Both inflate overloads end in bind, which finds the child by id and either returns
 * a holder with every field set or throws naming the missing id.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

/**
 * ListStationBinding Xmlヘッダーファイル
 *
 */
public final class ListStationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView stationName;

    private ListStationBinding(@NonNull LinearLayout rootView, @NonNull TextView stationName) {
        this.rootView = rootView;
        this.stationName = stationName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than parent, which
        // is what bind needs; a non-null parent still supplies matching layout params.
        View root = inflater.inflate(R.layout.list_station, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListStationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.station_name;
            TextView stationName = ViewBindings.findChildViewById(rootView, id);
            if (stationName == null) {
                break missingId;
            }

            return new ListStationBinding((LinearLayout) rootView, stationName);
        }
        // Reached only through the break, with id still holding R.id.station_name, so the message
        // reads like "Missing required view with ID: package:id/station_name".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
