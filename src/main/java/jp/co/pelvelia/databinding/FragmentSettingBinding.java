/*
 * Binds the fragment_setting layout to twenty-one typed fields. Many of them are LinearLayouts;
 * the rest are text and image views, a Button, a nested ConstraintLayout and a ProgressBar.
 * inflate builds the tree from the layout and passes it to bind, and bind can also be called on a
 * tree built elsewhere. bind finds every required child by id in a fixed order and builds the
 * binding only when all are present; otherwise it throws for the first missing one. Fields are
 * final and set once, so the binding is a fixed set of references into that single tree.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Root handed back by getRoot. bind casts its argument to FrameLayout, so the layout's root
   * element must be a FrameLayout for binding to succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout beginner;

  @NonNull
  public final Button buttonTransfer;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final LinearLayout envView;

  @NonNull
  public final ConstraintLayout envViewConst;

  @NonNull
  public final LinearLayout faceImgChangeArea;

  @NonNull
  public final LinearLayout faq;

  @NonNull
  public final ImageView imgFace;

  @NonNull
  public final LinearLayout inquiry;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final LinearLayout notice;

  @NonNull
  public final LinearLayout penaltyHistory;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final LinearLayout profile;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout terms;

  @NonNull
  public final TextView textKana;

  @NonNull
  public final TextView textName;

  @NonNull
  public final ImageView welpayImage;

  @NonNull
  public final TextView welpayZandaka;

  /**
   * Only bind calls this, after every lookup has succeeded, so all twenty-one arguments are
   * non-null; the constructor just stores them.
   */
  private FragmentSettingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout beginner,
      @NonNull Button buttonTransfer, @NonNull TextView currencySymbol,
      @NonNull LinearLayout envView, @NonNull ConstraintLayout envViewConst,
      @NonNull LinearLayout faceImgChangeArea, @NonNull LinearLayout faq, @NonNull ImageView imgFace,
      @NonNull LinearLayout inquiry, @NonNull LinearLayout linearMain, @NonNull LinearLayout logout,
      @NonNull LinearLayout notice, @NonNull LinearLayout penaltyHistory,
      @NonNull LinearLayout privacyPolicy, @NonNull LinearLayout profile,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout terms, @NonNull TextView textKana,
      @NonNull TextView textName, @NonNull ImageView welpayImage, @NonNull TextView welpayZandaka) {
    this.rootView = rootView;
    this.beginner = beginner;
    this.buttonTransfer = buttonTransfer;
    this.currencySymbol = currencySymbol;
    this.envView = envView;
    this.envViewConst = envViewConst;
    this.faceImgChangeArea = faceImgChangeArea;
    this.faq = faq;
    this.imgFace = imgFace;
    this.inquiry = inquiry;
    this.linearMain = linearMain;
    this.logout = logout;
    this.notice = notice;
    this.penaltyHistory = penaltyHistory;
    this.privacyPolicy = privacyPolicy;
    this.profile = profile;
    this.progressBar = progressBar;
    this.terms = terms;
    this.textKana = textKana;
    this.textName = textName;
    this.welpayImage = welpayImage;
    this.welpayZandaka = welpayZandaka;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree with no parent and no attaching, leaving the root without parent-derived
   * layout parameters.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root itself. A given parent
    // still shapes the root's layout parameters, and the explicit addView below does the attaching
    // when requested.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // This path needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block on the first null
    // leaves id naming exactly the view that was missing.
    missingId: {
      // The order here fixes which id appears in the error when several are absent: beginner is
      // checked first, welpay_zandaka last.
      id = R.id.beginner;
      LinearLayout beginner = ViewBindings.findChildViewById(rootView, id);
      if (beginner == null) {
        break missingId;
      }

      id = R.id.buttonTransfer;
      // The view under buttonTransfer must be a Button or a subclass. A plain TextView there would
      // fail this assignment with a ClassCastException instead of being reported as a missing id.
      Button buttonTransfer = ViewBindings.findChildViewById(rootView, id);
      if (buttonTransfer == null) {
        break missingId;
      }

      id = R.id.currencySymbol;
      TextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.envView;
      LinearLayout envView = ViewBindings.findChildViewById(rootView, id);
      if (envView == null) {
        break missingId;
      }

      id = R.id.envViewConst;
      // A ConstraintLayout nested inside the FrameLayout root; findChildViewById searches the
      // root's descendants, so nesting depth does not matter.
      ConstraintLayout envViewConst = ViewBindings.findChildViewById(rootView, id);
      if (envViewConst == null) {
        break missingId;
      }

      id = R.id.face_img_change_area;
      LinearLayout faceImgChangeArea = ViewBindings.findChildViewById(rootView, id);
      if (faceImgChangeArea == null) {
        break missingId;
      }

      id = R.id.faq;
      LinearLayout faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.img_face;
      ImageView imgFace = ViewBindings.findChildViewById(rootView, id);
      if (imgFace == null) {
        break missingId;
      }

      id = R.id.inquiry;
      LinearLayout inquiry = ViewBindings.findChildViewById(rootView, id);
      if (inquiry == null) {
        break missingId;
      }

      id = R.id.linearMain;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.notice;
      LinearLayout notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.penalty_history;
      LinearLayout penaltyHistory = ViewBindings.findChildViewById(rootView, id);
      if (penaltyHistory == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      LinearLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.profile;
      LinearLayout profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.terms;
      LinearLayout terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.text_kana;
      TextView textKana = ViewBindings.findChildViewById(rootView, id);
      if (textKana == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.welpayImage;
      ImageView welpayImage = ViewBindings.findChildViewById(rootView, id);
      if (welpayImage == null) {
        break missingId;
      }

      id = R.id.welpay_zandaka;
      TextView welpayZandaka = ViewBindings.findChildViewById(rootView, id);
      if (welpayZandaka == null) {
        break missingId;
      }

      // All lookups passed, so the cast of the root to FrameLayout is the only step left that can
      // fail.
      return new FragmentSettingBinding((FrameLayout) rootView, beginner, buttonTransfer,
          currencySymbol, envView, envViewConst, faceImgChangeArea, faq, imgFace, inquiry,
          linearMain, logout, notice, penaltyHistory, privacyPolicy, profile, progressBar, terms,
          textKana, textName, welpayImage, welpayZandaka);
    }
    // Turns the numeric id that failed into its resource name, so the message ends with, for
    // example, id/faq rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing outright keeps the non-null promise on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
