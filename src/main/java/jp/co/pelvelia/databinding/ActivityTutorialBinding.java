/*
 * Wraps the tutorial layout: the root ConstraintLayout, a Material TabLayout with id indicator,
 * and a ViewPager with id pager. inflate builds the tree from R.layout.activity_tutorial and
 * passes it to bind. bind requires both child views, checking indicator before pager, and throws
 * naming the first one it cannot find. Unlike most of this package's screens, it has no header
 * binding.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.co.pelvelia.R;

public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The TabLayout comes from the Material components library, so the layout must declare that
   * class for the indicator id, or the lookup in bind fails its cast.
   */
  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ViewPager pager;

  private ActivityTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout indicator,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If indicator is absent, the pager is never searched, and the exception names indicator.
      TabLayout indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
      if (indicator == null) {
        id = R.id.indicator;
        break missingId;
      }
      ViewPager pager = ViewBindings.findChildViewById(rootView, R.id.pager);
      if (pager == null) {
        id = R.id.pager;
        break missingId;
      }
      // The cast requires the layout's root element to be a ConstraintLayout; both child views are
      // non-null here.
      return new ActivityTutorialBinding((ConstraintLayout) rootView, indicator, pager);
    }
    // Reached only through a break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
