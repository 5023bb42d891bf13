/*
 * Binds the views of the fragment_register_search_station layout to typed fields so callers can
 * reach them without repeated lookups. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up each required descendant by id in a fixed order, wraps the header
 * view in its own ViewCommonHeaderBinding, and only then builds an instance through the private
 * constructor. If any lookup returns null, bind throws instead of returning, so a built binding
 * never holds a null field.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import jp.co.pelvelia.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is final and set once.
 */
public final class FragmentRegisterSearchStationBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and reached only through getRoot; bind casts it, so the
   * layout's top-level view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout description;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final Guideline guidelineHeader;

  /**
   * Holds a nested binding built from the header view rather than the view itself, so widgets
   * inside the header are reached through that binding's fields.
   */
  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final LinearLayout nameLabelArea;

  @NonNull
  public final ConstraintLayout registerContent;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final ConstraintLayout searchBtnLayout;

  @NonNull
  public final ListView searchResult;

  @NonNull
  public final EditText searchWord;

  @NonNull
  public final ConstraintLayout searchWordArea;

  @NonNull
  public final TextInputLayout searchWordField;

  @NonNull
  public final Space spacer1;

  @NonNull
  public final TextView stationNameLabel;

  /**
   * Called only from bind, after every lookup has succeeded, which is what lets every parameter be
   * non-null here.
   */
  private FragmentRegisterSearchStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout description, @NonNull View divider, @NonNull TextView errorMsg,
      @NonNull Guideline guidelineHeader, @NonNull ViewCommonHeaderBinding header,
      @NonNull LinearLayout nameLabelArea, @NonNull ConstraintLayout registerContent,
      @NonNull Button searchBtn, @NonNull ConstraintLayout searchBtnLayout,
      @NonNull ListView searchResult, @NonNull EditText searchWord,
      @NonNull ConstraintLayout searchWordArea, @NonNull TextInputLayout searchWordField,
      @NonNull Space spacer1, @NonNull TextView stationNameLabel) {
    this.rootView = rootView;
    this.description = description;
    this.divider = divider;
    this.errorMsg = errorMsg;
    this.guidelineHeader = guidelineHeader;
    this.header = header;
    this.nameLabelArea = nameLabelArea;
    this.registerContent = registerContent;
    this.searchBtn = searchBtn;
    this.searchBtnLayout = searchBtnLayout;
    this.searchResult = searchResult;
    this.searchWord = searchWord;
    this.searchWordArea = searchWordArea;
    this.searchWordField = searchWordField;
    this.spacer1 = spacer1;
    this.stationNameLabel = stationNameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterSearchStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterSearchStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return parent and
    // bind would then search the wrong view; passing parent still lets it build layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.fragment_register_search_station, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterSearchStationBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any null lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the throw. Lookups run top to bottom, so if both divider and search_btn were
    // missing, the error would name divider.
    missingId: {
      id = R.id.description;
      // findChildViewById searches the root's descendants and returns null when none has the id;
      // the assignment also casts the result, so a view of another type fails with
      // ClassCastException.
      ConstraintLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View and wrapped only after the null check, leaving the header's own
      // children to ViewCommonHeaderBinding.bind.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.name_label_area;
      LinearLayout nameLabelArea = ViewBindings.findChildViewById(rootView, id);
      if (nameLabelArea == null) {
        break missingId;
      }

      id = R.id.register_content;
      ConstraintLayout registerContent = ViewBindings.findChildViewById(rootView, id);
      if (registerContent == null) {
        break missingId;
      }

      id = R.id.search_btn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_btn_layout;
      ConstraintLayout searchBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBtnLayout == null) {
        break missingId;
      }

      id = R.id.search_result;
      ListView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.search_word;
      EditText searchWord = ViewBindings.findChildViewById(rootView, id);
      if (searchWord == null) {
        break missingId;
      }

      id = R.id.search_word_area;
      ConstraintLayout searchWordArea = ViewBindings.findChildViewById(rootView, id);
      if (searchWordArea == null) {
        break missingId;
      }

      id = R.id.search_word_field;
      TextInputLayout searchWordField = ViewBindings.findChildViewById(rootView, id);
      if (searchWordField == null) {
        break missingId;
      }

      id = R.id.spacer1;
      Space spacer1 = ViewBindings.findChildViewById(rootView, id);
      if (spacer1 == null) {
        break missingId;
      }

      id = R.id.station_name_label;
      TextView stationNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (stationNameLabel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new FragmentRegisterSearchStationBinding((ConstraintLayout) rootView, description,
          divider, errorMsg, guidelineHeader, binding_header, nameLabelArea, registerContent,
          searchBtn, searchBtnLayout, searchResult, searchWord, searchWordArea, searchWordField,
          spacer1, stationNameLabel);
    }
    // getResourceName turns the int id into a package:type/entry name, so a missing error_msg
    // gives a message ending in id/error_msg rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
