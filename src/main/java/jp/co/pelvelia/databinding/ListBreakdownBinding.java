/*
 * Binds the list_breakdown layout, a LinearLayout root with two required TextViews, date and
 * kingaku. inflate builds the tree and hands it to bind. bind checks both ids in that order and
 * returns a binding, or throws naming the first one absent.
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

public final class ListBreakdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView kingaku;

  private ListBreakdownBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView kingaku) {
    this.rootView = rootView;
    this.date = date;
    this.kingaku = kingaku;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root gets parent's layout params without being added. A
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBreakdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // date is looked up before kingaku. When both are absent, only date is reported.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.kingaku;
      TextView kingaku = ViewBindings.findChildViewById(rootView, id);
      if (kingaku == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new ListBreakdownBinding((LinearLayout) rootView, date, kingaku);
    }
    // The leftover id from the failed step is resolved to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
