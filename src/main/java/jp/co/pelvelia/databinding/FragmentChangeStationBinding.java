/*
 * Binds R.layout.fragment_change_station under a ConstraintLayout root. Most children are stored
 * as typed views, but the header id is found as a plain View and passed to
 * ViewCommonHeaderBinding.bind; the header field holds that call's result, not the view. bind
 * checks the nine ids in field order and calls the private constructor only after every lookup,
 * including the nested bind, has returned. The first absent id is named in a NullPointerException.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import jp.co.pelvelia.R;

public final class FragmentChangeStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * footer is a ConstraintLayout bound by its own id, nested under the root, and is separate from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout footer;

  /**
   * The Guideline is a ConstraintLayout helper view but is still a required child here. If
   * guideline_header is dropped from the layout, bind fails.
   */
  @NonNull
  public final Guideline guidelineHeader;

  /**
   * Holds a ViewCommonHeaderBinding instead of a View, so code that reaches the header goes
   * through that binding's members.
   */
  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final EditText nearestStationEdit;

  /**
   * nearestStationEditLayout and nearestStationEdit come from separate ids, and both must exist
   * for bind to succeed.
   */
  @NonNull
  public final TextInputLayout nearestStationEditLayout;

  @NonNull
  public final TextView nearestStationLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView textDescription;

  private FragmentChangeStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout footer, @NonNull Guideline guidelineHeader,
      @NonNull ViewCommonHeaderBinding header, @NonNull EditText nearestStationEdit,
      @NonNull TextInputLayout nearestStationEditLayout, @NonNull TextView nearestStationLabel,
      @NonNull ProgressBar progressBar, @NonNull Button submit, @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.footer = footer;
    this.guidelineHeader = guidelineHeader;
    this.header = header;
    this.nearestStationEdit = nearestStationEdit;
    this.nearestStationEditLayout = nearestStationEditLayout;
    this.nearestStationLabel = nearestStationLabel;
    this.progressBar = progressBar;
    this.submit = submit;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, since attachToRoot is false; addView does that below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeStationBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.header;
      // Typed as View because only the nested binding needs the header's concrete type. A null
      // result still takes the missingId path, with id set to R.id.header.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This runs before nearest_station_edit is checked. Any exception it raises propagates
      // directly, skipping the missingId message, so a bad header surfaces ahead of any later
      // absent id.
      ViewCommonHeaderBinding headerBinding = ViewCommonHeaderBinding.bind(header);

      id = R.id.nearest_station_edit;
      EditText nearestStationEdit = ViewBindings.findChildViewById(rootView, id);
      if (nearestStationEdit == null) {
        break missingId;
      }

      id = R.id.nearest_station_edit_layout;
      TextInputLayout nearestStationEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearestStationEditLayout == null) {
        break missingId;
      }

      id = R.id.nearest_station_label;
      TextView nearestStationLabel = ViewBindings.findChildViewById(rootView, id);
      if (nearestStationLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root is another
      // type. It runs only after all lookups and the nested bind have succeeded.
      return new FragmentChangeStationBinding((ConstraintLayout) rootView, footer, guidelineHeader,
          headerBinding, nearestStationEdit, nearestStationEditLayout, nearestStationLabel,
          progressBar, submit, textDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
