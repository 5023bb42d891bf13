/*
 * Ties the views of the fragment_register_success layout to typed fields for direct access.
 * inflate creates the view tree and passes its root to bind. bind checks thirteen ids in a fixed
 * order, wraps the header view in a ViewCommonHeaderBinding, and calls the private constructor
 * only after all have been found. A missing view makes bind throw with the id's resource name
 * instead of returning a binding.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

/**
 * Built only through bind because the constructor is private; every field is final and non-null
 * once an instance exists.
 */
public final class FragmentRegisterSuccessBinding implements ViewBinding {
  /**
   * The view passed to bind, exposed only through getRoot; bind casts it, so the layout root must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBankDescription;

  @NonNull
  public final Button btnJobCandidate;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guidelineHeader;

  /**
   * Holds the nested binding made from the header view, so header widgets are reached through it
   * rather than through a View field.
   */
  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  /**
   * Typed as Space, so the view under the textView9 id must be a Space or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Space textView9;

  @NonNull
  public final TextView txtStaffCd;

  /**
   * Called only from bind once every lookup has returned a view, which is why all parameters can
   * be non-null.
   */
  private FragmentRegisterSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBankDescription, @NonNull Button btnJobCandidate,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guidelineHeader,
      @NonNull ViewCommonHeaderBinding header, @NonNull ImageView imageView2,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView2,
      @NonNull TextView textView4, @NonNull TextView textView6, @NonNull TextView textView8,
      @NonNull Space textView9, @NonNull TextView txtStaffCd) {
    this.rootView = rootView;
    this.btnBankDescription = btnBankDescription;
    this.btnJobCandidate = btnJobCandidate;
    this.constraintLayout = constraintLayout;
    this.guidelineHeader = guidelineHeader;
    this.header = header;
    this.imageView2 = imageView2;
    this.progressBar = progressBar;
    this.scrollView2 = scrollView2;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.txtStaffCd = txtStaffCd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater returns parent and bind
    // would search it instead of the layout root; a non-null parent still shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_register_success, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterSuccessBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the missing view.
    int id;
    // Any null lookup leaves this labeled block and skips to the throw; because the order is
    // fixed, a layout lacking both imageView2 and txt_staff_cd reports imageView2.
    missingId: {
      id = R.id.btn_bank_description;
      Button btnBankDescription = ViewBindings.findChildViewById(rootView, id);
      if (btnBankDescription == null) {
        break missingId;
      }

      id = R.id.btn_job_candidate;
      Button btnJobCandidate = ViewBindings.findChildViewById(rootView, id);
      if (btnJobCandidate == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a View and wrapped right after the null check; checking the header's inner
      // views is left to ViewCommonHeaderBinding.bind.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      Space textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.txt_staff_cd;
      TextView txtStaffCd = ViewBindings.findChildViewById(rootView, id);
      if (txtStaffCd == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the root cast throws ClassCastException
      // for any other root type.
      return new FragmentRegisterSuccessBinding((ConstraintLayout) rootView, btnBankDescription,
          btnJobCandidate, constraintLayout, guidelineHeader, binding_header, imageView2,
          progressBar, scrollView2, textView4, textView6, textView8, textView9, txtStaffCd);
    }
    // getResourceName turns the int id into a package:type/entry name, so a missing
    // btn_job_candidate gives a message ending in id/btn_job_candidate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
