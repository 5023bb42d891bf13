/*
 * Binds the view_common_header_left_text layout, a ConstraintLayout header holding a back
 * TextView, header and right texts, four Guidelines and two plain views. bind looks up nine child
 * ids one after another inside a labeled block. The first absent id breaks out and is reported in
 * a NullPointerException; only when all nine are found is the root cast and the private
 * constructor called. Both inflate overloads end in bind, so every instance carries non-null
 * references to each view however it was obtained.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ViewCommonHeaderLeftTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView here, unlike the ImageView bound to the same R.id.back in ViewCommonHeaderBinding,
   * so code shared between the two headers cannot treat back as one type.
   */
  @NonNull
  public final TextView back;

  /**
   * Guidelines are looked up like any other view, so each must be present in the layout or bind
   * throws.
   */
  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline9;

  /**
   * Typed only as View, so callers must cast it to use anything beyond View methods.
   */
  @NonNull
  public final View other;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final View view3;

  private ViewCommonHeaderLeftTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView back, @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull Guideline guideline10, @NonNull Guideline guideline9, @NonNull View other,
      @NonNull TextView txtHeader, @NonNull TextView txtRight, @NonNull View view3) {
    this.rootView = rootView;
    this.back = back;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.guideline10 = guideline10;
    this.guideline9 = guideline9;
    this.other = other;
    this.txtHeader = txtHeader;
    this.txtRight = txtRight;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonHeaderLeftTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonHeaderLeftTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the returned view is the
    // ConstraintLayout root rather than the parent. Attaching is done afterwards only when
    // requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_common_header_left_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonHeaderLeftTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order decides which id is reported: with both guide_right and txt_right missing, the
    // break happens at guide_right, so that name appears in the exception.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.other;
      View other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_right;
      TextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ViewCommonHeaderLeftTextBinding((ConstraintLayout) rootView, back, guideLeft,
          guideRight, guideline10, guideline9, other, txtHeader, txtRight, view3);
    }
    // id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
