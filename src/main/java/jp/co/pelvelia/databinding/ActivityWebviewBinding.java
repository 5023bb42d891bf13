/*
 * Wraps the inflated web-view screen layout in an object whose final fields hold its FrameLayout
 * root, five ImageView controls and three LinearLayout containers, so callers can reach these
 * views without repeated lookups. Both inflate overloads load the layout and pass its root to
 * bind. bind looks up each required child by id in a fixed order and builds the instance only when
 * every one is found. Otherwise it throws, naming the first id that was not found. Instances hold
 * no other state and their fields never change after construction.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView reload;

  @NonNull
  public final ImageView share;

  @NonNull
  public final LinearLayout webView;

  @NonNull
  public final LinearLayout webviewNavigation;

  @NonNull
  public final LinearLayout webviewTool;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before calling this.
   */
  private ActivityWebviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView close, @NonNull ImageView next, @NonNull ImageView reload,
      @NonNull ImageView share, @NonNull LinearLayout webView,
      @NonNull LinearLayout webviewNavigation, @NonNull LinearLayout webviewTool) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.next = next;
    this.reload = reload;
    this.share = share;
    this.webView = webView;
    this.webviewNavigation = webviewNavigation;
    this.webviewTool = webviewTool;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs,
    // rather than the parent; the parent is still used to build layout params, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step sets id before it searches, so a break carries the right id out of the block; for
    // example, if back and close exist but next does not, id holds R.id.next when control reaches
    // the error below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.reload;
      ImageView reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.webView;
      LinearLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webview_navigation;
      LinearLayout webviewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (webviewNavigation == null) {
        break missingId;
      }

      id = R.id.webview_tool;
      LinearLayout webviewTool = ViewBindings.findChildViewById(rootView, id);
      if (webviewTool == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWebviewBinding((FrameLayout) rootView, back, close, next, reload, share,
          webView, webviewNavigation, webviewTool);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
