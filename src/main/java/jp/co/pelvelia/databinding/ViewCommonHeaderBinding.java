/*
 * Binds the view_common_header layout: an AppBarLayout root containing back and back_dummy images,
 * a toolbar, a LinearLayout, a header TextView and a border view. inflate always delegates to
 * bind, which resolves each child id in a fixed order. It returns a fully populated instance, or
 * throws a NullPointerException naming the first id it failed to find. All fields are final and
 * set once in the private constructor, so an instance holds no null view.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.pelvelia.R;

/**
 * HeaderLayout
 */
public final class ViewCommonHeaderBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backDummy;

  @NonNull
  public final LinearLayout mainToolbarLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Same object as rootView, exposed as a public field in addition to getRoot.
   */
  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final View viewAppBarBorder;

  private ViewCommonHeaderBinding(@NonNull AppBarLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backDummy, @NonNull LinearLayout mainToolbarLayout,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarArea, @NonNull TextView txtHeader,
      @NonNull View viewAppBarBorder) {
    this.rootView = rootView;
    this.back = back;
    this.backDummy = backDummy;
    this.mainToolbarLayout = mainToolbarLayout;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
    this.txtHeader = txtHeader;
    this.viewAppBarBorder = viewAppBarBorder;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated header rather than parent, so bind
    // receives the AppBarLayout. parent must be non-null whenever attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.view_common_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id pointing at the view that was
    // not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_dummy;
      ImageView backDummy = ViewBindings.findChildViewById(rootView, id);
      if (backDummy == null) {
        break missingId;
      }

      id = R.id.main_toolbar_layout;
      LinearLayout mainToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself serves as toolbarArea and needs no lookup or null check. The cast runs
      // before the txt_header search, so a root of another type throws ClassCastException even if
      // later views are missing.
      AppBarLayout toolbarArea = (AppBarLayout) rootView;

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.viewAppBarBorder;
      View viewAppBarBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewAppBarBorder == null) {
        break missingId;
      }

      return new ViewCommonHeaderBinding((AppBarLayout) rootView, back, backDummy, mainToolbarLayout,
          toolbar, toolbarArea, txtHeader, viewAppBarBorder);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
