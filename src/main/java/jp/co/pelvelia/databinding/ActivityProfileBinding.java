/*
 * Holds typed references to the views with IDs in the activity_profile layout, so callers use
 * fields instead of repeated lookups. Both inflate methods build the tree from
 * R.layout.activity_profile and pass its root to bind. bind finds each required child by ID in a
 * fixed order and throws on the first one it cannot find. When every lookup succeeds, bind hands
 * the views, plus a ViewCommonHeaderBinding built over the included header, to the private
 * constructor, which stores them in final fields. getRoot returns the same view bind was given,
 * cast to ConstraintLayout.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is
 * final, so a binding always refers to the views of one inflated tree; inflating the layout again
 * needs a new binding.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The view given to bind, exposed only through getRoot; bind casts it, so the layout's root must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bankArea;

  @NonNull
  public final LinearLayout contentArea;

  @NonNull
  public final LinearLayout emailArea;

  @NonNull
  public final LinearLayout employAreaArea;

  @NonNull
  public final LinearLayout faceImgChangeArea;

  /**
   * Guideline is a ConstraintLayout positioning helper, but it is looked up and checked like any
   * other view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineHeader;

  /**
   * Not a view but a second binding, built by ViewCommonHeaderBinding.bind over the view with ID
   * header; the header's own children are reached through its fields rather than through this
   * class.
   */
  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgFace;

  @NonNull
  public final LinearLayout jobArea;

  @NonNull
  public final LinearLayout nearestStationArea;

  @NonNull
  public final LinearLayout passwordArea;

  @NonNull
  public final LinearLayout personalDataArea;

  @NonNull
  public final LinearLayout personalDataAreaAddr;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollViewBody;

  @NonNull
  public final TextView textAddressLabel;

  @NonNull
  public final TextView textKana;

  /**
   * Typed as plain View, like the view13, view2 and viewDevide fields, so only View methods such
   * as setVisibility are available without a cast.
   */
  @NonNull
  public final View topDevider;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtAreaLabel;

  @NonNull
  public final TextView txtBankAccountLabel;

  @NonNull
  public final TextView txtBankInfo;

  @NonNull
  public final TextView txtBirthLabel;

  @NonNull
  public final TextView txtBirthday;

  @NonNull
  public final TextView txtChangeFaceImg;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtEmailLabel;

  @NonNull
  public final TextView txtGendar;

  @NonNull
  public final TextView txtGendarLabel;

  @NonNull
  public final TextView txtJob;

  @NonNull
  public final TextView txtJobLabel;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPassword;

  @NonNull
  public final TextView txtPasswordLabel;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtPhoneLabel;

  @NonNull
  public final TextView txtStaffId;

  @NonNull
  public final TextView txtStation;

  @NonNull
  public final TextView txtStationLabel;

  @NonNull
  public final TextView txtUnsubscribe;

  @NonNull
  public final TextView txtUserId;

  @NonNull
  public final View view13;

  @NonNull
  public final View view2;

  @NonNull
  public final View view23;

  @NonNull
  public final View view24;

  @NonNull
  public final View view25;

  @NonNull
  public final View view26;

  @NonNull
  public final View view4;

  @NonNull
  public final View view8;

  @NonNull
  public final View viewDevide2;

  @NonNull
  public final View viewDevide3;

  /**
   * Takes one argument per field in declaration order and only assigns them, with no checks of its
   * own; the non-null promise of the fields rests on bind, which calls this only after every
   * lookup returned a view.
   */
  private ActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bankArea,
      @NonNull LinearLayout contentArea, @NonNull LinearLayout emailArea,
      @NonNull LinearLayout employAreaArea, @NonNull LinearLayout faceImgChangeArea,
      @NonNull Guideline guidelineHeader, @NonNull ViewCommonHeaderBinding header,
      @NonNull ImageView imgCamera, @NonNull ImageView imgFace, @NonNull LinearLayout jobArea,
      @NonNull LinearLayout nearestStationArea, @NonNull LinearLayout passwordArea,
      @NonNull LinearLayout personalDataArea, @NonNull LinearLayout personalDataAreaAddr,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollViewBody,
      @NonNull TextView textAddressLabel, @NonNull TextView textKana, @NonNull View topDevider,
      @NonNull TextView txtAddress, @NonNull TextView txtArea, @NonNull TextView txtAreaLabel,
      @NonNull TextView txtBankAccountLabel, @NonNull TextView txtBankInfo,
      @NonNull TextView txtBirthLabel, @NonNull TextView txtBirthday,
      @NonNull TextView txtChangeFaceImg, @NonNull TextView txtEmail,
      @NonNull TextView txtEmailLabel, @NonNull TextView txtGendar,
      @NonNull TextView txtGendarLabel, @NonNull TextView txtJob, @NonNull TextView txtJobLabel,
      @NonNull TextView txtName, @NonNull TextView txtPassword,
      @NonNull TextView txtPasswordLabel, @NonNull TextView txtPhone,
      @NonNull TextView txtPhoneLabel, @NonNull TextView txtStaffId, @NonNull TextView txtStation,
      @NonNull TextView txtStationLabel, @NonNull TextView txtUnsubscribe,
      @NonNull TextView txtUserId, @NonNull View view13, @NonNull View view2, @NonNull View view23,
      @NonNull View view24, @NonNull View view25, @NonNull View view26, @NonNull View view4,
      @NonNull View view8, @NonNull View viewDevide2, @NonNull View viewDevide3) {
    this.rootView = rootView;
    this.bankArea = bankArea;
    this.contentArea = contentArea;
    this.emailArea = emailArea;
    this.employAreaArea = employAreaArea;
    this.faceImgChangeArea = faceImgChangeArea;
    this.guidelineHeader = guidelineHeader;
    this.header = header;
    this.imgCamera = imgCamera;
    this.imgFace = imgFace;
    this.jobArea = jobArea;
    this.nearestStationArea = nearestStationArea;
    this.passwordArea = passwordArea;
    this.personalDataArea = personalDataArea;
    this.personalDataAreaAddr = personalDataAreaAddr;
    this.progressBar = progressBar;
    this.scrollViewBody = scrollViewBody;
    this.textAddressLabel = textAddressLabel;
    this.textKana = textKana;
    this.topDevider = topDevider;
    this.txtAddress = txtAddress;
    this.txtArea = txtArea;
    this.txtAreaLabel = txtAreaLabel;
    this.txtBankAccountLabel = txtBankAccountLabel;
    this.txtBankInfo = txtBankInfo;
    this.txtBirthLabel = txtBirthLabel;
    this.txtBirthday = txtBirthday;
    this.txtChangeFaceImg = txtChangeFaceImg;
    this.txtEmail = txtEmail;
    this.txtEmailLabel = txtEmailLabel;
    this.txtGendar = txtGendar;
    this.txtGendarLabel = txtGendarLabel;
    this.txtJob = txtJob;
    this.txtJobLabel = txtJobLabel;
    this.txtName = txtName;
    this.txtPassword = txtPassword;
    this.txtPasswordLabel = txtPasswordLabel;
    this.txtPhone = txtPhone;
    this.txtPhoneLabel = txtPhoneLabel;
    this.txtStaffId = txtStaffId;
    this.txtStation = txtStation;
    this.txtStationLabel = txtStationLabel;
    this.txtUnsubscribe = txtUnsubscribe;
    this.txtUserId = txtUserId;
    this.view13 = view13;
    this.view2 = view2;
    this.view23 = view23;
    this.view24 = view24;
    this.view25 = view25;
    this.view26 = view26;
    this.view4 = view4;
    this.view8 = view8;
    this.viewDevide2 = viewDevide2;
    this.viewDevide3 = viewDevide3;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use it
   * as that type without a cast; it is the view a caller would pass to setContentView or add to a
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from one and stays detached until
   * the caller attaches it, for example with setContentView.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the overload below never calls
    // addView on the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the LayoutParams for the inflated root even when attachToParent is
   * false; when attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because LayoutInflater.inflate would otherwise return parent
    // instead of the layout's root; attaching is done by hand below, so bind always receives the
    // ConstraintLayout root.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflating and calling bind on an existing tree apply the
    // same checks.
    return bind(root);
  }

  /**
   * Works on a tree already inflated from activity_profile; rootView must be that tree's root,
   * since the lookups search only the views below it and the final step casts it to
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of this block so its resource name can be reported.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the ID that was not
    // found. The lookups run in a fixed order and stop at the first gap: with both bank_area and
    // view8 absent, only bank_area is reported.
    missingId: {
      id = R.id.bank_area;
      // findChildViewById returns null when no view below rootView has this ID; the result is
      // assigned straight to LinearLayout, so a view with this ID but another class fails with
      // ClassCastException instead of the missing-view error.
      LinearLayout bankArea = ViewBindings.findChildViewById(rootView, id);
      if (bankArea == null) {
        break missingId;
      }

      id = R.id.content_area;
      LinearLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.email_area;
      LinearLayout emailArea = ViewBindings.findChildViewById(rootView, id);
      if (emailArea == null) {
        break missingId;
      }

      id = R.id.employ_area_area;
      LinearLayout employAreaArea = ViewBindings.findChildViewById(rootView, id);
      if (employAreaArea == null) {
        break missingId;
      }

      id = R.id.face_img_change_area;
      LinearLayout faceImgChangeArea = ViewBindings.findChildViewById(rootView, id);
      if (faceImgChangeArea == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is the root of an included layout, so it is fetched as a plain View and its
      // children are bound separately on the next line.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the lookups below, so any exception from the header binding propagates out of
      // bind before a later missing view such as img_camera could be reported.
      ViewCommonHeaderBinding headerBinding = ViewCommonHeaderBinding.bind(header);

      id = R.id.img_camera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.img_face;
      ImageView imgFace = ViewBindings.findChildViewById(rootView, id);
      if (imgFace == null) {
        break missingId;
      }

      id = R.id.job_area;
      LinearLayout jobArea = ViewBindings.findChildViewById(rootView, id);
      if (jobArea == null) {
        break missingId;
      }

      id = R.id.nearest_station_area;
      LinearLayout nearestStationArea = ViewBindings.findChildViewById(rootView, id);
      if (nearestStationArea == null) {
        break missingId;
      }

      id = R.id.password_area;
      LinearLayout passwordArea = ViewBindings.findChildViewById(rootView, id);
      if (passwordArea == null) {
        break missingId;
      }

      id = R.id.personal_data_area;
      LinearLayout personalDataArea = ViewBindings.findChildViewById(rootView, id);
      if (personalDataArea == null) {
        break missingId;
      }

      id = R.id.personal_data_area_addr;
      LinearLayout personalDataAreaAddr = ViewBindings.findChildViewById(rootView, id);
      if (personalDataAreaAddr == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This and every later lookup still start from rootView, not from inside the ScrollView, so
      // views nested in it are found the same way as the rest.
      id = R.id.scroll_view_body;
      ScrollView scrollViewBody = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewBody == null) {
        break missingId;
      }

      id = R.id.text_address_label;
      TextView textAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (textAddressLabel == null) {
        break missingId;
      }

      id = R.id.text_kana;
      TextView textKana = ViewBindings.findChildViewById(rootView, id);
      if (textKana == null) {
        break missingId;
      }

      id = R.id.top_devider;
      View topDevider = ViewBindings.findChildViewById(rootView, id);
      if (topDevider == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_area;
      TextView txtArea = ViewBindings.findChildViewById(rootView, id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txt_area_label;
      TextView txtAreaLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtAreaLabel == null) {
        break missingId;
      }

      id = R.id.txt_bank_account_label;
      TextView txtBankAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtBankAccountLabel == null) {
        break missingId;
      }

      id = R.id.txt_bank_info;
      TextView txtBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtBankInfo == null) {
        break missingId;
      }

      id = R.id.txt_birth_label;
      TextView txtBirthLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthLabel == null) {
        break missingId;
      }

      id = R.id.txt_birthday;
      TextView txtBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthday == null) {
        break missingId;
      }

      id = R.id.txt_change_face_img;
      TextView txtChangeFaceImg = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeFaceImg == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_email_label;
      TextView txtEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailLabel == null) {
        break missingId;
      }

      id = R.id.txt_gendar;
      TextView txtGendar = ViewBindings.findChildViewById(rootView, id);
      if (txtGendar == null) {
        break missingId;
      }

      id = R.id.txt_gendar_label;
      TextView txtGendarLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtGendarLabel == null) {
        break missingId;
      }

      id = R.id.txt_job;
      TextView txtJob = ViewBindings.findChildViewById(rootView, id);
      if (txtJob == null) {
        break missingId;
      }

      id = R.id.txt_job_label;
      TextView txtJobLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtJobLabel == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_password;
      TextView txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txt_password_label;
      TextView txtPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordLabel == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_phone_label;
      TextView txtPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneLabel == null) {
        break missingId;
      }

      id = R.id.txt_staff_id;
      TextView txtStaffId = ViewBindings.findChildViewById(rootView, id);
      if (txtStaffId == null) {
        break missingId;
      }

      id = R.id.txt_station;
      TextView txtStation = ViewBindings.findChildViewById(rootView, id);
      if (txtStation == null) {
        break missingId;
      }

      id = R.id.txt_station_label;
      TextView txtStationLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtStationLabel == null) {
        break missingId;
      }

      id = R.id.txt_unsubscribe;
      TextView txtUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (txtUnsubscribe == null) {
        break missingId;
      }

      id = R.id.txt_user_id;
      TextView txtUserId = ViewBindings.findChildViewById(rootView, id);
      if (txtUserId == null) {
        break missingId;
      }

      // view13, view2 and the other view and view_devide IDs are required like the rest, so each
      // must stay in the layout even though this class only stores them.
      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view23;
      View view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      id = R.id.view24;
      View view24 = ViewBindings.findChildViewById(rootView, id);
      if (view24 == null) {
        break missingId;
      }

      id = R.id.view25;
      View view25 = ViewBindings.findChildViewById(rootView, id);
      if (view25 == null) {
        break missingId;
      }

      id = R.id.view26;
      View view26 = ViewBindings.findChildViewById(rootView, id);
      if (view26 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view_devide_2;
      View viewDevide2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDevide2 == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds does control reach the constructor call below.
      id = R.id.view_devide_3;
      View viewDevide3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDevide3 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Arguments must follow the constructor's
      // parameter order exactly: many share the type TextView or View, so a swap still compiles
      // but leaves fields pointing at the wrong views. The cast throws ClassCastException if the
      // root is another ViewGroup type.
      return new ActivityProfileBinding((ConstraintLayout) rootView, bankArea, contentArea,
          emailArea, employAreaArea, faceImgChangeArea, guidelineHeader, headerBinding, imgCamera,
          imgFace, jobArea, nearestStationArea, passwordArea, personalDataArea, personalDataAreaAddr,
          progressBar, scrollViewBody, textAddressLabel, textKana, topDevider, txtAddress, txtArea,
          txtAreaLabel, txtBankAccountLabel, txtBankInfo, txtBirthLabel, txtBirthday,
          txtChangeFaceImg, txtEmail, txtEmailLabel, txtGendar, txtGendarLabel, txtJob, txtJobLabel,
          txtName, txtPassword, txtPasswordLabel, txtPhone, txtPhoneLabel, txtStaffId, txtStation,
          txtStationLabel, txtUnsubscribe, txtUserId, view13, view2, view23, view24, view25, view26,
          view4, view8, viewDevide2, viewDevide3);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // name, so a missing txt_email gives a name ending in id/txt_email; it throws
    // Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing ID travels in the exception message and no binding is returned, so a caller that
    // lets this escape never holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
