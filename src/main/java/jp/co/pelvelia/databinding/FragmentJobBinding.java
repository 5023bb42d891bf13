/*
 * Binds the views of the fragment_job layout: a ConstraintLayout root and ten children, namely
 * three MaterialButtons, two LinearLayouts, a TextView, a Button, a MaterialButtonToggleGroup, a
 * FrameLayout and a ViewPager2. Either inflate overload builds the tree and hands it to bind,
 * which resolves each child by id in a fixed order and constructs the binding only when all ten
 * are present. The first missing id aborts with a NullPointerException naming it, so callers never
 * see a binding with a null field.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import jp.co.pelvelia.R;

/**
 * <p>
 * This class provides access to all the views in a layout file.
 * </p>
 * <p>
 * Instances of this class are used to access views in layouts
 * and set listeners on views.
 * </p>
 */
public final class FragmentJobBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed as ConstraintLayout because bind casts the root view to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEvent;

  @NonNull
  public final MaterialButton button21;

  @NonNull
  public final MaterialButton button23;

  @NonNull
  public final LinearLayout floatingActionSearch;

  @NonNull
  public final TextView floatingActionSearchText;

  @NonNull
  public final LinearLayout jobContainer;

  @NonNull
  public final Button searchButtonArea;

  @NonNull
  public final MaterialButtonToggleGroup segmented2;

  @NonNull
  public final FrameLayout segmentedContainer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentJobBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnEvent,
      @NonNull MaterialButton button21, @NonNull MaterialButton button23,
      @NonNull LinearLayout floatingActionSearch,
      @NonNull TextView floatingActionSearchText, @NonNull LinearLayout jobContainer,
      @NonNull Button searchButtonArea,
      @NonNull MaterialButtonToggleGroup segmented2,
      @NonNull FrameLayout segmentedContainer, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnEvent = btnEvent;
    this.button21 = button21;
    this.button23 = button23;
    this.floatingActionSearch = floatingActionSearch;
    this.floatingActionSearchText = floatingActionSearchText;
    this.jobContainer = jobContainer;
    this.searchButtonArea = searchButtonArea;
    this.segmented2 = segmented2;
    this.segmentedContainer = segmentedContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to build params from,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is set, the view is added below
    // instead, so the value kept is the layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup stores its id before searching, so the break for a null result carries that id
    // out. With btn_event and button21 present but button23 missing, id equals R.id.button23 when
    // control leaves the block, and no later id is looked up.
    missingId: {
      // Layout ids written with underscores, such as btn_event, are held in camel-case fields such
      // as btnEvent.
      id = R.id.btn_event;
      MaterialButton btnEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnEvent == null) {
        break missingId;
      }

      id = R.id.button21;
      MaterialButton button21 = ViewBindings.findChildViewById(rootView, id);
      if (button21 == null) {
        break missingId;
      }

      id = R.id.button23;
      MaterialButton button23 = ViewBindings.findChildViewById(rootView, id);
      if (button23 == null) {
        break missingId;
      }

      id = R.id.floating_action_search;
      LinearLayout floatingActionSearch = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionSearch == null) {
        break missingId;
      }

      id = R.id.floating_action_search_text;
      TextView floatingActionSearchText = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionSearchText == null) {
        break missingId;
      }

      id = R.id.job_container;
      LinearLayout jobContainer = ViewBindings.findChildViewById(rootView, id);
      if (jobContainer == null) {
        break missingId;
      }

      id = R.id.searchButtonArea;
      Button searchButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonArea == null) {
        break missingId;
      }

      id = R.id.segmented2;
      MaterialButtonToggleGroup segmented2 = ViewBindings.findChildViewById(rootView, id);
      if (segmented2 == null) {
        break missingId;
      }

      id = R.id.segmented_container;
      FrameLayout segmentedContainer = ViewBindings.findChildViewById(rootView, id);
      if (segmentedContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast needs the inflated root to be a
      // ConstraintLayout.
      return new FragmentJobBinding((ConstraintLayout) rootView, btnEvent, button21, button23,
          floatingActionSearch,
          floatingActionSearchText, jobContainer, searchButtonArea, segmented2, segmentedContainer,
          viewPager);
    }
    // getResourceName gives the full package:type/entry form of the id, which is joined onto the
    // fixed prefix for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
