/*
 * Binds the campaign dialog layout: a ConstraintLayout root holding a close Button and an
 * ImageView. Either inflate overload inflates the layout and passes its root to bind. bind finds
 * both children by id and builds the instance, or throws naming the first absent id.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class DialogCampaignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCampaignClose;

  @NonNull
  public final ImageView imgCampaign;

  /**
   * Private, so the only way to get an instance is through bind, after both lookups have
   * succeeded.
   */
  private DialogCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCampaignClose, @NonNull ImageView imgCampaign) {
    this.rootView = rootView;
    this.btnCampaignClose = btnCampaignClose;
    this.imgCampaign = imgCampaign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_campaign, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCampaignBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // btnCampaignClose is checked first, so if both views are absent the exception names
    // btnCampaignClose, not imgCampaign.
    missingId: {
      id = R.id.btnCampaignClose;
      Button btnCampaignClose = ViewBindings.findChildViewById(rootView, id);
      if (btnCampaignClose == null) {
        break missingId;
      }

      id = R.id.imgCampaign;
      ImageView imgCampaign = ViewBindings.findChildViewById(rootView, id);
      if (imgCampaign == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogCampaignBinding((ConstraintLayout) rootView, btnCampaignClose, imgCampaign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
