/*
 * Binds the list_spinner layout: a LinearLayout root containing one TextView, text_field. Both
 * inflate overloads build the tree and pass it to bind. bind returns a binding only if text_field
 * is found, and throws a NullPointerException naming that id otherwise.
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

public final class ListSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textField;

  private ListSpinnerBinding(@NonNull LinearLayout rootView, @NonNull TextView textField) {
    this.rootView = rootView;
    this.textField = textField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the binding rooted at this layout. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.list_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSpinnerBinding bind(@NonNull View rootView) {
    // The lookup result is cast to TextView at assignment, so a text_field of another view class
    // fails here with ClassCastException.
    TextView textField = ViewBindings.findChildViewById(rootView, R.id.text_field);
    if (textField == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_field);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // getRoot later returns this same LinearLayout.
    return new ListSpinnerBinding((LinearLayout) rootView, textField);
  }
}
