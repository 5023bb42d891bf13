/*
 * Binds R.layout.fragment_register_ekyc, a ConstraintLayout root holding an included header, a
 * ProgressBar and a WebView. inflate expands the layout and forwards it to bind, which looks up
 * three ids in order. bind returns a binding only when all three exist; otherwise it throws a
 * NullPointerException naming the first missing id. The header is wrapped in a
 * ViewCommonHeaderBinding, so its inner views are reached through that object.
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

public final class FragmentRegisterEkycBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView registerekycwebview;

  private FragmentRegisterEkycBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCommonHeaderBinding header, @NonNull ProgressBar progressBar,
      @NonNull WebView registerekycwebview) {
    this.rootView = rootView;
    this.header = header;
    this.progressBar = progressBar;
    this.registerekycwebview = registerekycwebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterEkycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching afterwards
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_register_ekyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterEkycBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is updated before each lookup, a break leaves it naming the missing view; with
    // the header present but the WebView absent, the message names registerekycwebview.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Wrapped before the remaining lookups; any exception from this nested bind escapes
      // unchanged and bypasses the message below.
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.registerekycwebview;
      WebView registerekycwebview = ViewBindings.findChildViewById(rootView, id);
      if (registerekycwebview == null) {
        break missingId;
      }

      return new FragmentRegisterEkycBinding((ConstraintLayout) rootView, binding_header,
          progressBar, registerekycwebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
