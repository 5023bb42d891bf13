/*
 * Holds typed references to the views of activity_main. inflate inflates the layout, adds it to
 * the parent only when asked, then hands it to bind. bind looks up each required id in a fixed
 * order below the root and builds the binding, or throws with the name of the first id it can't
 * find. MainActivity reads bottomNavi, mainToolbarTitle, toolbarArea, notice, alertArea and
 * container from it.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.co.pelvelia.R;

/**
 * Typed references for activity_main: the shared toolbar with its back, help and notice buttons,
 * the alert area, the fragment container, the progress bar and the bottom navigation.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * MainActivity hides this when the news page opens.
   */
  @NonNull
  public final LinearLayout alertArea;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final ImageView back;

  /**
   * Its selection drives MainActivity's tab switching.
   */
  @NonNull
  public final BottomNavigationView bottomNavi;

  /**
   * Fragments are swapped into it through R.id.container, the same id as this view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView help;

  @NonNull
  public final ProgressBar mainProgressBar;

  @NonNull
  public final LinearLayout mainToolbarLayout;

  /**
   * Holds the current screen's title, which MainActivity passes on to the news page.
   */
  @NonNull
  public final TextView mainToolbarTitle;

  /**
   * Opens the notice history on click.
   */
  @NonNull
  public final ImageView notice;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Made visible again on each tab switch.
   */
  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final View view;

  /**
   * Private, so every binding is built by bind after all its views are found.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout alertArea,
      @NonNull TextView alertText, @NonNull ImageView back, @NonNull BottomNavigationView bottomNavi,
      @NonNull FrameLayout container, @NonNull ImageView help, @NonNull ProgressBar mainProgressBar,
      @NonNull LinearLayout mainToolbarLayout, @NonNull TextView mainToolbarTitle,
      @NonNull ImageView notice, @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarArea,
      @NonNull View view) {
    this.rootView = rootView;
    this.alertArea = alertArea;
    this.alertText = alertText;
    this.back = back;
    this.bottomNavi = bottomNavi;
    this.container = container;
    this.help = help;
    this.mainProgressBar = mainProgressBar;
    this.mainToolbarLayout = mainToolbarLayout;
    this.mainToolbarTitle = mainToolbarTitle;
    this.notice = notice;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The form an activity uses: the root comes back unattached, and MainActivity passes it to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the root view itself comes back for bind. The parent,
    // when given, supplies only the layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done here by hand, after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its id can be reported.
    int id;
    // Leaving the labelled block early skips the constructor and falls through to the error below.
    missingId: {
      id = R.id.alert_area;
      LinearLayout alertArea = ViewBindings.findChildViewById(rootView, id);
      if (alertArea == null) {
        break missingId;
      }

      id = R.id.alert_text;
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_navi;
      BottomNavigationView bottomNavi = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavi == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.main_progress_bar;
      ProgressBar mainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBar == null) {
        break missingId;
      }

      id = R.id.main_toolbar_layout;
      LinearLayout mainToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarLayout == null) {
        break missingId;
      }

      id = R.id.main_toolbar_title;
      TextView mainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarTitle == null) {
        break missingId;
      }

      id = R.id.notice;
      ImageView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_area;
      AppBarLayout toolbarArea = ViewBindings.findChildViewById(rootView, id);
      if (toolbarArea == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The argument order must match the
      // private constructor.
      return new ActivityMainBinding((ConstraintLayout) rootView, alertArea, alertText, back,
          bottomNavi, container, help, mainProgressBar, mainToolbarLayout, mainToolbarTitle, notice,
          toolbar, toolbarArea, view);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view fails here at bind time instead of on later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
