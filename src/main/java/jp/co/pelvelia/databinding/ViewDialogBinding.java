/*
 * Binds the view_dialog layout: a LinearLayout root with a title area (title, help and close), a
 * scrolling body with text, an OriginWebView, a detail button and a button area. bind searches for
 * ten child ids in a fixed order, keeping the current id so the first one not found can be named
 * in a NullPointerException. When all are found it casts the root and calls the private
 * constructor. The inflate overloads only produce a view and pass it to bind, so every route
 * yields the same fully populated binding.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;
import jp.co.pelvelia.origin.OriginWebView;

public final class ViewDialogBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView body;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final LinearLayout buttonArea;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button detail;

  @NonNull
  public final ImageView help;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleArea;

  /**
   * The generic result of findChildViewById is assigned straight to this type, so a view of
   * another class carrying this id fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final OriginWebView webView;

  private ViewDialogBinding(@NonNull LinearLayout rootView, @NonNull ScrollView body,
      @NonNull TextView bodyText, @NonNull LinearLayout buttonArea, @NonNull ImageView close,
      @NonNull Button detail, @NonNull ImageView help, @NonNull RelativeLayout parentLayout,
      @NonNull TextView title, @NonNull LinearLayout titleArea, @NonNull OriginWebView webView) {
    this.rootView = rootView;
    this.body = body;
    this.bodyText = bodyText;
    this.buttonArea = buttonArea;
    this.close = close;
    this.detail = detail;
    this.help = help;
    this.parentLayout = parentLayout;
    this.title = title;
    this.titleArea = titleArea;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true it must be non-null,
    // since addView is called on it next.
    View root = inflater.inflate(R.layout.view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If several views are absent, only the earliest in this order is reported, e.g. body before
    // webView.
    missingId: {
      id = R.id.body;
      ScrollView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.button_area;
      LinearLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.detail;
      Button detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_area;
      LinearLayout titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.webView;
      OriginWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast is the last check and fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ViewDialogBinding((LinearLayout) rootView, body, bodyText, buttonArea, close,
          detail, help, parentLayout, title, titleArea, webView);
    }
    // Converts the numeric id left in id into its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
