/*
 * Binds the views of the fragment_news layout: a FrameLayout root, two MaterialButtons, a
 * MaterialButtonToggleGroup and a ViewPager2. bind resolves the four child ids in a fixed order
 * and builds the binding only when all are present. A missing one throws a NullPointerException
 * naming its id, and both inflate overloads return through bind.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button21;

  @NonNull
  public final MaterialButton button22;

  @NonNull
  public final MaterialButtonToggleGroup segmented2;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind with four non-null views.
   */
  private FragmentNewsBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button21,
      @NonNull MaterialButton button22, @NonNull MaterialButtonToggleGroup segmented2,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.button21 = button21;
    this.button22 = button22;
    this.segmented2 = segmented2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the result is the layout's root. Attaching, when
    // requested, is done by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // If button21 and button22 are found but segmented2 is not, id holds R.id.segmented2 at the
    // break. The ViewPager2 is then never searched, and the exception names segmented2.
    missingId: {
      id = R.id.button21;
      MaterialButton button21 = ViewBindings.findChildViewById(rootView, id);
      if (button21 == null) {
        break missingId;
      }

      id = R.id.button22;
      MaterialButton button22 = ViewBindings.findChildViewById(rootView, id);
      if (button22 == null) {
        break missingId;
      }

      id = R.id.segmented2;
      MaterialButtonToggleGroup segmented2 = ViewBindings.findChildViewById(rootView, id);
      if (segmented2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentNewsBinding((FrameLayout) rootView, button21, button22, segmented2,
          viewPager);
    }
    // Runs only after a break; getResourceName expands the id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
