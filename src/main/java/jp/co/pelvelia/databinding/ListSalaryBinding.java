/*
 * Binds the list_salary layout, a LinearLayout root with three TextViews: cnt, kingaku and month.
 * Both inflate overloads reach bind, which checks the three in that order. It throws a
 * NullPointerException naming the first one that is absent, and otherwise returns a binding with
 * all three set.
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

public final class ListSalaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cnt;

  @NonNull
  public final TextView kingaku;

  @NonNull
  public final TextView month;

  private ListSalaryBinding(@NonNull LinearLayout rootView, @NonNull TextView cnt,
      @NonNull TextView kingaku, @NonNull TextView month) {
    this.rootView = rootView;
    this.cnt = cnt;
    this.kingaku = kingaku;
    this.month = month;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSalaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.list_salary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSalaryBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // For example, with cnt present but kingaku absent, the break leaves id as R.id.kingaku. month
    // is then skipped, and the throw below names kingaku.
    missingId: {
      id = R.id.cnt;
      TextView cnt = ViewBindings.findChildViewById(rootView, id);
      if (cnt == null) {
        break missingId;
      }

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

      // Casting to LinearLayout throws ClassCastException for any other root type.
      return new ListSalaryBinding((LinearLayout) rootView, cnt, kingaku, month);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
