/*
 * Holds typed references to the views of the fragment_register_user_address layout, so calling
 * code reaches each one through a field instead of repeated id lookups. Both inflate methods
 * funnel into bind, which looks up every id under the root, checks each result and only then calls
 * the private constructor. A binding is therefore all-or-nothing: either every field is filled, or
 * bind throws a NullPointerException naming the first id it could not find. The fields are final,
 * so a binding always points at the view tree it was built from.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import jp.co.pelvelia.R;

/**
 * Implements ViewBinding so shared code can ask any binding for its root view; the 27 public
 * fields plus rootView are set only through bind.
 */
public final class FragmentRegisterUserAddressBinding implements ViewBinding {
  /**
   * The same View object that was passed to bind, cast to RelativeLayout, and exposed through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText additionalAddressEdit;

  @NonNull
  public final TextInputLayout additionalAddressEditLayout;

  @NonNull
  public final TextView additionalAddressLabel;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final TextInputLayout addressEditLayout;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final RelativeLayout contentBody;

  @NonNull
  public final ImageView contentImg;

  @NonNull
  public final RelativeLayout footer;

  /**
   * Held as a ViewCommonHeaderBinding rather than a View, so the header's own child views are
   * reached through this nested binding.
   */
  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final TextView nearestStationDescription1;

  @NonNull
  public final TextView nearestStationDescription1Head;

  @NonNull
  public final TextView nearestStationDescription2;

  @NonNull
  public final TextView nearestStationDescription2Head;

  @NonNull
  public final EditText nearestStationEdit;

  @NonNull
  public final TextInputLayout nearestStationEditLayout;

  @NonNull
  public final TextView nearestStationLabel;

  @NonNull
  public final Button nextPage;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final RelativeLayout registerContent;

  @NonNull
  public final ScrollView scrollViewBody;

  /**
   * Space views draw nothing, but bind still requires each spacer id to exist and fails if one is
   * absent.
   */
  @NonNull
  public final Space spacer1;

  @NonNull
  public final Space spacer2;

  @NonNull
  public final Space spacer3;

  @NonNull
  public final EditText zipcodeEdit;

  @NonNull
  public final TextInputLayout zipcodeEditLayout;

  @NonNull
  public final TextView zipcodeLabel;

  private FragmentRegisterUserAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText additionalAddressEdit,
      @NonNull TextInputLayout additionalAddressEditLayout,
      @NonNull TextView additionalAddressLabel, @NonNull EditText addressEdit,
      @NonNull TextInputLayout addressEditLayout, @NonNull TextView addressLabel,
      @NonNull RelativeLayout contentBody, @NonNull ImageView contentImg,
      @NonNull RelativeLayout footer, @NonNull ViewCommonHeaderBinding header,
      @NonNull TextView nearestStationDescription1,
      @NonNull TextView nearestStationDescription1Head,
      @NonNull TextView nearestStationDescription2,
      @NonNull TextView nearestStationDescription2Head, @NonNull EditText nearestStationEdit,
      @NonNull TextInputLayout nearestStationEditLayout, @NonNull TextView nearestStationLabel,
      @NonNull Button nextPage, @NonNull TextView progressTxt,
      @NonNull RelativeLayout registerContent, @NonNull ScrollView scrollViewBody,
      @NonNull Space spacer1, @NonNull Space spacer2, @NonNull Space spacer3,
      @NonNull EditText zipcodeEdit, @NonNull TextInputLayout zipcodeEditLayout,
      @NonNull TextView zipcodeLabel) {
    this.rootView = rootView;
    this.additionalAddressEdit = additionalAddressEdit;
    this.additionalAddressEditLayout = additionalAddressEditLayout;
    this.additionalAddressLabel = additionalAddressLabel;
    this.addressEdit = addressEdit;
    this.addressEditLayout = addressEditLayout;
    this.addressLabel = addressLabel;
    this.contentBody = contentBody;
    this.contentImg = contentImg;
    this.footer = footer;
    this.header = header;
    this.nearestStationDescription1 = nearestStationDescription1;
    this.nearestStationDescription1Head = nearestStationDescription1Head;
    this.nearestStationDescription2 = nearestStationDescription2;
    this.nearestStationDescription2Head = nearestStationDescription2Head;
    this.nearestStationEdit = nearestStationEdit;
    this.nearestStationEditLayout = nearestStationEditLayout;
    this.nearestStationLabel = nearestStationLabel;
    this.nextPage = nextPage;
    this.progressTxt = progressTxt;
    this.registerContent = registerContent;
    this.scrollViewBody = scrollViewBody;
    this.spacer1 = spacer1;
    this.spacer2 = spacer2;
    this.spacer3 = spacer3;
    this.zipcodeEdit = zipcodeEdit;
    this.zipcodeEditLayout = zipcodeEditLayout;
    this.zipcodeLabel = zipcodeLabel;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers get the layout type without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from one, so the layout_ attributes on the root
   * element are not applied until the view is added to a container.
   */
  @NonNull
  public static FragmentRegisterUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the root even if attachToParent is false.
   */
  @NonNull
  public static FragmentRegisterUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, because LayoutInflater returns the
    // parent rather than the new root when it attaches, and bind must receive the inflated root
    // itself.
    View root = inflater.inflate(R.layout.fragment_register_user_address, parent, false);
    // When attachToParent is true, parent must be non-null; the null-parent overload above always
    // passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order, returns a full binding if all are
   * found, and otherwise throws for the first id that is missing.
   */
  @NonNull
  public static FragmentRegisterUserAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed check breaks out of this labeled block, skipping the constructor call and landing
    // on the error code with id still holding the id that failed.
    missingId: {
      // id is assigned before each lookup so that, on failure, it names exactly the view that was
      // not found.
      id = R.id.additional_address_edit;
      // The lookup result is cast to the declared type at assignment, so a view with this id but a
      // different class fails with ClassCastException, not the missing-id error.
      EditText additionalAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (additionalAddressEdit == null) {
        break missingId;
      }

      id = R.id.additional_address_edit_layout;
      TextInputLayout additionalAddressEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalAddressEditLayout == null) {
        break missingId;
      }

      id = R.id.additional_address_label;
      TextView additionalAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (additionalAddressLabel == null) {
        break missingId;
      }

      id = R.id.address_edit;
      EditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.address_edit_layout;
      TextInputLayout addressEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressEditLayout == null) {
        break missingId;
      }

      id = R.id.address_label;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.content_body;
      RelativeLayout contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.content_img;
      ImageView contentImg = ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      // Only the header's presence is checked here; its type is left as View because it is handed
      // on whole to the nested binding below.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's inner views are resolved by ViewCommonHeaderBinding.bind, so failures inside
      // the header come from that call rather than from this method's missing-id path.
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.nearest_station_description_1;
      TextView nearestStationDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (nearestStationDescription1 == null) {
        break missingId;
      }

      id = R.id.nearest_station_description_1_head;
      TextView nearestStationDescription1Head = ViewBindings.findChildViewById(rootView, id);
      if (nearestStationDescription1Head == null) {
        break missingId;
      }

      id = R.id.nearest_station_description_2;
      TextView nearestStationDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (nearestStationDescription2 == null) {
        break missingId;
      }

      id = R.id.nearest_station_description_2_head;
      TextView nearestStationDescription2Head = ViewBindings.findChildViewById(rootView, id);
      if (nearestStationDescription2Head == null) {
        break missingId;
      }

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

      // The id nextPage is camel case, unlike the other ids, so it must be referenced exactly as
      // written.
      id = R.id.nextPage;
      Button nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      id = R.id.progress_txt;
      TextView progressTxt = ViewBindings.findChildViewById(rootView, id);
      if (progressTxt == null) {
        break missingId;
      }

      id = R.id.register_content;
      RelativeLayout registerContent = ViewBindings.findChildViewById(rootView, id);
      if (registerContent == null) {
        break missingId;
      }

      id = R.id.scroll_view_body;
      ScrollView scrollViewBody = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewBody == null) {
        break missingId;
      }

      id = R.id.spacer1;
      Space spacer1 = ViewBindings.findChildViewById(rootView, id);
      if (spacer1 == null) {
        break missingId;
      }

      id = R.id.spacer2;
      Space spacer2 = ViewBindings.findChildViewById(rootView, id);
      if (spacer2 == null) {
        break missingId;
      }

      id = R.id.spacer3;
      Space spacer3 = ViewBindings.findChildViewById(rootView, id);
      if (spacer3 == null) {
        break missingId;
      }

      id = R.id.zipcode_edit;
      EditText zipcodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeEdit == null) {
        break missingId;
      }

      id = R.id.zipcode_edit_layout;
      TextInputLayout zipcodeEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeEditLayout == null) {
        break missingId;
      }

      id = R.id.zipcode_label;
      TextView zipcodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeLabel == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; any other root class fails this cast after all
      // child lookups have already succeeded.
      return new FragmentRegisterUserAddressBinding((RelativeLayout) rootView,
          additionalAddressEdit, additionalAddressEditLayout, additionalAddressLabel, addressEdit,
          addressEditLayout, addressLabel, contentBody, contentImg, footer, binding_header,
          nearestStationDescription1, nearestStationDescription1Head, nearestStationDescription2,
          nearestStationDescription2Head, nearestStationEdit, nearestStationEditLayout,
          nearestStationLabel, nextPage, progressTxt, registerContent, scrollViewBody, spacer1,
          spacer2, spacer3, zipcodeEdit, zipcodeEditLayout, zipcodeLabel);
    }
    // The id is turned into its full resource name, of the form package:id/zipcode_label, for the
    // message. Example: if both spacer1 and zipcode_edit are absent, the message names spacer1,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
