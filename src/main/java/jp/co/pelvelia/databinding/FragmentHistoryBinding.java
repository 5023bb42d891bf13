/*
 * Binds the views of the fragment_history layout: a FrameLayout root plus three MaterialButtons,
 * three plain Views, a MaterialButtonToggleGroup and a ViewPager2, each held in a final field.
 * Both inflate overloads end in bind, which looks up the eight child ids in a fixed order and
 * calls the private constructor only once all of them are found, so every instance holds non-null
 * references from the start. A missing child ends the lookup at that id and throws a
 * NullPointerException that names it.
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
public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnTabPastWork;

  @NonNull
  public final MaterialButton btnTabSalary;

  @NonNull
  public final MaterialButton btnTabWorkConfirmation;

  @NonNull
  public final View indicatorPastWork;

  @NonNull
  public final View indicatorSalary;

  @NonNull
  public final View indicatorWorkConfirmation;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only caller, and bind calls it only after every lookup has returned a
   * view.
   */
  private FragmentHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnTabPastWork, @NonNull MaterialButton btnTabSalary,
      @NonNull MaterialButton btnTabWorkConfirmation, @NonNull View indicatorPastWork,
      @NonNull View indicatorSalary, @NonNull View indicatorWorkConfirmation,
      @NonNull MaterialButtonToggleGroup toggleGroup, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnTabPastWork = btnTabPastWork;
    this.btnTabSalary = btnTabSalary;
    this.btnTabWorkConfirmation = btnTabWorkConfirmation;
    this.indicatorPastWork = indicatorPastWork;
    this.indicatorSalary = indicatorSalary;
    this.indicatorWorkConfirmation = indicatorWorkConfirmation;
    this.toggleGroup = toggleGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching through the inflater would
    // make it return the parent instead of the layout's own root, and bind casts that root to
    // FrameLayout.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block, skipping the constructor with id still holding
    // the id not found. If btnTabPastWork is found but btnTabSalary is not, id is
    // R.id.btnTabSalary and the message names that view.
    missingId: {
      id = R.id.btnTabPastWork;
      // findChildViewById searches the children of rootView rather than rootView itself, and it
      // yields null, not an exception, when nothing matches.
      MaterialButton btnTabPastWork = ViewBindings.findChildViewById(rootView, id);
      if (btnTabPastWork == null) {
        break missingId;
      }

      id = R.id.btnTabSalary;
      MaterialButton btnTabSalary = ViewBindings.findChildViewById(rootView, id);
      if (btnTabSalary == null) {
        break missingId;
      }

      id = R.id.btnTabWorkConfirmation;
      MaterialButton btnTabWorkConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (btnTabWorkConfirmation == null) {
        break missingId;
      }

      id = R.id.indicatorPastWork;
      View indicatorPastWork = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPastWork == null) {
        break missingId;
      }

      id = R.id.indicatorSalary;
      View indicatorSalary = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSalary == null) {
        break missingId;
      }

      id = R.id.indicatorWorkConfirmation;
      View indicatorWorkConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (indicatorWorkConfirmation == null) {
        break missingId;
      }

      id = R.id.toggleGroup;
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; any other root class throws
      // ClassCastException here.
      return new FragmentHistoryBinding((FrameLayout) rootView, btnTabPastWork, btnTabSalary,
          btnTabWorkConfirmation, indicatorPastWork, indicatorSalary, indicatorWorkConfirmation,
          toggleGroup, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
