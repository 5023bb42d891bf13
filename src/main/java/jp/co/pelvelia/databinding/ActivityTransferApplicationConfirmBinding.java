/*
 * Wraps the transfer application confirm layout and exposes fifteen public view fields. These are
 * eight TextViews, three LinearLayouts, the transferRequest Button, two plain Views and the nested
 * header binding, alongside the private root ConstraintLayout. inflate builds the tree from
 * R.layout.activity_transfer_application_confirm and passes it to bind. bind looks up every view
 * in a fixed order and either builds the holder in one constructor call or throws, naming the
 * first missing id. Callers read and write the views directly through the final fields and reach
 * the root through getRoot.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ActivityTransferApplicationConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Odd-looking names such as bankNama and the numbered textView fields are taken as they stand
   * from the ids in the layout, with underscores turned into camel case (bank_nama becomes
   * bankNama).
   */
  @NonNull
  public final TextView bankNama;

  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final TextView kouzaMeigi;

  @NonNull
  public final TextView kouzaNo;

  @NonNull
  public final TextView kouzaStatus;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView resultKingaku;

  @NonNull
  public final TextView shitenName;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final LinearLayout transferItems;

  @NonNull
  public final Button transferRequest;

  /**
   * view33 and view34 are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View view33;

  @NonNull
  public final View view34;

  /**
   * The parameters must arrive in the same order as the fields. Eight of them are TextViews, so
   * swapping two still compiles but leaves the fields pointing at the wrong views.
   */
  private ActivityTransferApplicationConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bankNama, @NonNull ViewCommonHeaderBinding header,
      @NonNull TextView kouzaMeigi, @NonNull TextView kouzaNo, @NonNull TextView kouzaStatus,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull TextView resultKingaku, @NonNull TextView shitenName, @NonNull TextView textView62,
      @NonNull TextView textView63, @NonNull LinearLayout transferItems,
      @NonNull Button transferRequest, @NonNull View view33, @NonNull View view34) {
    this.rootView = rootView;
    this.bankNama = bankNama;
    this.header = header;
    this.kouzaMeigi = kouzaMeigi;
    this.kouzaNo = kouzaNo;
    this.kouzaStatus = kouzaStatus;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.resultKingaku = resultKingaku;
    this.shitenName = shitenName;
    this.textView62 = textView62;
    this.textView63 = textView63;
    this.transferItems = transferItems;
    this.transferRequest = transferRequest;
    this.view33 = view33;
    this.view34 = view34;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferApplicationConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferApplicationConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false and then calling addView separately keeps the
    // returned root equal to the layout's own root. With true, the inflater would return parent
    // instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_transfer_application_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all fourteen child views in the order below. Each lookup is typed by the variable it
   * is assigned to, so a view whose id matches but whose class does not (for example, if
   * transfer_request were not a Button) fails with ClassCastException, not with the missing-id
   * error.
   */
  @NonNull
  public static ActivityTransferApplicationConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView bankNama = ViewBindings.findChildViewById(rootView, R.id.bank_nama);
      if (bankNama == null) {
        id = R.id.bank_nama;
        break missingId;
      }
      View header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }
      // The header is wrapped before the remaining lookups run, so any failure inside
      // ViewCommonHeaderBinding.bind surfaces before kouza_meigi and the later ids are checked.
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);
      TextView kouzaMeigi = ViewBindings.findChildViewById(rootView, R.id.kouza_meigi);
      if (kouzaMeigi == null) {
        id = R.id.kouza_meigi;
        break missingId;
      }
      TextView kouzaNo = ViewBindings.findChildViewById(rootView, R.id.kouza_no);
      if (kouzaNo == null) {
        id = R.id.kouza_no;
        break missingId;
      }
      TextView kouzaStatus = ViewBindings.findChildViewById(rootView, R.id.kouza_status);
      if (kouzaStatus == null) {
        id = R.id.kouza_status;
        break missingId;
      }
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, R.id.linearLayout3);
      if (linearLayout3 == null) {
        id = R.id.linearLayout3;
        break missingId;
      }
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, R.id.linearLayout4);
      if (linearLayout4 == null) {
        id = R.id.linearLayout4;
        break missingId;
      }
      TextView resultKingaku = ViewBindings.findChildViewById(rootView, R.id.result_kingaku);
      if (resultKingaku == null) {
        id = R.id.result_kingaku;
        break missingId;
      }
      TextView shitenName = ViewBindings.findChildViewById(rootView, R.id.shiten_name);
      if (shitenName == null) {
        id = R.id.shiten_name;
        break missingId;
      }
      TextView textView62 = ViewBindings.findChildViewById(rootView, R.id.textView62);
      if (textView62 == null) {
        id = R.id.textView62;
        break missingId;
      }
      TextView textView63 = ViewBindings.findChildViewById(rootView, R.id.textView63);
      if (textView63 == null) {
        id = R.id.textView63;
        break missingId;
      }
      LinearLayout transferItems = ViewBindings.findChildViewById(rootView, R.id.transfer_items);
      if (transferItems == null) {
        id = R.id.transfer_items;
        break missingId;
      }
      Button transferRequest = ViewBindings.findChildViewById(rootView, R.id.transfer_request);
      if (transferRequest == null) {
        id = R.id.transfer_request;
        break missingId;
      }
      View view33 = ViewBindings.findChildViewById(rootView, R.id.view33);
      if (view33 == null) {
        id = R.id.view33;
        break missingId;
      }
      View view34 = ViewBindings.findChildViewById(rootView, R.id.view34);
      if (view34 == null) {
        id = R.id.view34;
        break missingId;
      }
      // Every looked-up view has passed its null check by this point. The cast requires the root
      // element of the layout to be a ConstraintLayout.
      return new ActivityTransferApplicationConfirmBinding((ConstraintLayout) rootView, bankNama,
          binding_header, kouzaMeigi, kouzaNo, kouzaStatus, linearLayout3, linearLayout4,
          resultKingaku, shitenName, textView62, textView63, transferItems, transferRequest, view33,
          view34);
    }
    // Only the first missing id is reported. If kouza_no and view34 are both absent, for example,
    // the message names kouza_no, because the block breaks before view34 is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
