/*
 * Gives the inquiry screen typed references to the views of R.layout.activity_inquiry, so callers
 * can reach them without repeated lookups. The two inflate methods build the layout and hand its
 * root to bind, and bind can also be called directly on a root that already exists. bind looks up
 * each required child by id in a fixed order and wraps the included header in its own binding.
 * Only after every lookup succeeds does it call the private constructor, so a built instance never
 * has a missing field. If a view is absent, bind stops at the first one and throws a
 * NullPointerException naming that id.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still get the root through
 * getRoot; every other view is a public final field assigned once.
 */
public final class ActivityInquiryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View aboveToFaqArea;

    @NonNull
    public final View belowToFaqArea;

    @NonNull
    public final View deviderInquerySelectAbove;

    @NonNull
    public final View deviderInquerySelectAbove2;

    @NonNull
    public final View deviderInquerySelectBelow;

    /**
     * Guidelines are ConstraintLayout anchors that draw nothing, yet bind requires them like any
     * other view, so removing one from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guidelineArrowStartInner1;

    @NonNull
    public final Guideline guidelineHeader;

    @NonNull
    public final Guideline guidelineTextStart;

    @NonNull
    public final Guideline guidelineTextStartInner1;

    @NonNull
    public final Guideline guidelineTextStartInqueryContent;

    /**
     * A nested binding, not a view: the header's children are reached through it, and its root is
     * the view found under R.id.header.
     */
    @NonNull
    public final ViewCommonHeaderBinding header;

    @NonNull
    public final ConstraintLayout inqueryArea;

    @NonNull
    public final EditText inqueryContent;

    @NonNull
    public final ConstraintLayout inqueryContentArea;

    @NonNull
    public final TextView inqueryLabel;

    @NonNull
    public final Spinner inquiryContentSelect;

    @NonNull
    public final View loadingOverlay;

    /**
     * Typed as a ConstraintLayout, not a ProgressBar; the ProgressBar widget is the separate field
     * progressBarSpinner.
     */
    @NonNull
    public final ConstraintLayout progressBar;

    @NonNull
    public final ProgressBar progressBarSpinner;

    @NonNull
    public final Button sendInquery;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView toFaq;

    @NonNull
    public final ConstraintLayout toFaqArea;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. Many parameters
     * share a type (six Views, five Guidelines, four ConstraintLayouts besides the root, three
     * TextViews), so the compiler will not catch two of them passed in swapped order; the call in
     * bind must list them in exactly this order.
     */
    private ActivityInquiryBinding(@NonNull ConstraintLayout rootView,
        @NonNull View aboveToFaqArea, @NonNull View belowToFaqArea,
        @NonNull View deviderInquerySelectAbove, @NonNull View deviderInquerySelectAbove2,
        @NonNull View deviderInquerySelectBelow, @NonNull Guideline guidelineArrowStartInner1,
        @NonNull Guideline guidelineHeader, @NonNull Guideline guidelineTextStart,
        @NonNull Guideline guidelineTextStartInner1,
        @NonNull Guideline guidelineTextStartInqueryContent, @NonNull ViewCommonHeaderBinding header,
        @NonNull ConstraintLayout inqueryArea, @NonNull EditText inqueryContent,
        @NonNull ConstraintLayout inqueryContentArea, @NonNull TextView inqueryLabel,
        @NonNull Spinner inquiryContentSelect, @NonNull View loadingOverlay,
        @NonNull ConstraintLayout progressBar, @NonNull ProgressBar progressBarSpinner,
        @NonNull Button sendInquery, @NonNull TextView textView, @NonNull TextView toFaq,
        @NonNull ConstraintLayout toFaqArea) {
      this.rootView = rootView;
      this.aboveToFaqArea = aboveToFaqArea;
      this.belowToFaqArea = belowToFaqArea;
      this.deviderInquerySelectAbove = deviderInquerySelectAbove;
      this.deviderInquerySelectAbove2 = deviderInquerySelectAbove2;
      this.deviderInquerySelectBelow = deviderInquerySelectBelow;
      this.guidelineArrowStartInner1 = guidelineArrowStartInner1;
      this.guidelineHeader = guidelineHeader;
      this.guidelineTextStart = guidelineTextStart;
      this.guidelineTextStartInner1 = guidelineTextStartInner1;
      this.guidelineTextStartInqueryContent = guidelineTextStartInqueryContent;
      this.header = header;
      this.inqueryArea = inqueryArea;
      this.inqueryContent = inqueryContent;
      this.inqueryContentArea = inqueryContentArea;
      this.inqueryLabel = inqueryLabel;
      this.inquiryContentSelect = inquiryContentSelect;
      this.loadingOverlay = loadingOverlay;
      this.progressBar = progressBar;
      this.progressBarSpinner = progressBarSpinner;
      this.sendInquery = sendInquery;
      this.textView = textView;
      this.toFaq = toFaq;
      this.toFaqArea = toFaqArea;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent the inflater has nothing to build layout params from, and the root is left
      // unattached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater is always told not to attach, because attaching inside inflate returns the
      // parent instead of the layout root, and bind needs the root. Passing parent still lets the
      // inflater build layout params that suit that parent.
      View root = inflater.inflate(R.layout.activity_inquiry, parent, false);
      if (attachToParent) {
        // A null parent with attachToParent true throws NullPointerException here, so a parent
        // must be given whenever attaching is requested.
        parent.addView(root);
      }
      // The lookups run on the freshly inflated tree, so a layout missing any required id fails
      // here rather than at first use of the field.
      return bind(root);
    }

    @NonNull
    public static ActivityInquiryBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing view.
      int id;
      missingId: {
        id = R.id.above_to_faq_area;
        // findChildViewById searches the tree under rootView; null means no view there carries
        // this id.
        View aboveToFaqArea = ViewBindings.findChildViewById(rootView, id);
        if (aboveToFaqArea == null) {
          break missingId;
        }

        id = R.id.below_to_faq_area;
        View belowToFaqArea = ViewBindings.findChildViewById(rootView, id);
        if (belowToFaqArea == null) {
          break missingId;
        }

        id = R.id.devider_inquery_select_above;
        View deviderInquerySelectAbove = ViewBindings.findChildViewById(rootView, id);
        if (deviderInquerySelectAbove == null) {
          break missingId;
        }

        id = R.id.devider_inquery_select_above2;
        View deviderInquerySelectAbove2 = ViewBindings.findChildViewById(rootView, id);
        if (deviderInquerySelectAbove2 == null) {
          break missingId;
        }

        id = R.id.devider_inquery_select_below;
        View deviderInquerySelectBelow = ViewBindings.findChildViewById(rootView, id);
        if (deviderInquerySelectBelow == null) {
          break missingId;
        }

        id = R.id.guideline_arrow_start_inner_1;
        // findChildViewById is generic and the assignment fixes its result type, so a view with
        // this id but of another class throws ClassCastException instead of breaking out to the
        // missing-id message.
        Guideline guidelineArrowStartInner1 = ViewBindings.findChildViewById(rootView, id);
        if (guidelineArrowStartInner1 == null) {
          break missingId;
        }

        id = R.id.guideline_header;
        Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
        if (guidelineHeader == null) {
          break missingId;
        }

        id = R.id.guideline_text_start;
        Guideline guidelineTextStart = ViewBindings.findChildViewById(rootView, id);
        if (guidelineTextStart == null) {
          break missingId;
        }

        id = R.id.guideline_text_start_inner_1;
        Guideline guidelineTextStartInner1 = ViewBindings.findChildViewById(rootView, id);
        if (guidelineTextStartInner1 == null) {
          break missingId;
        }

        id = R.id.guideline_text_start_inquery_content;
        Guideline guidelineTextStartInqueryContent = ViewBindings.findChildViewById(rootView, id);
        if (guidelineTextStartInqueryContent == null) {
          break missingId;
        }

        id = R.id.header;
        // Found as a plain View because the header comes from a separate layout; its children are
        // not looked up here.
        View header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
          break missingId;
        }
        // Wrapping it in ViewCommonHeaderBinding gives typed access to the header's own views
        // through the header field.
        ViewCommonHeaderBinding headerBinding = ViewCommonHeaderBinding.bind(header);

        id = R.id.inquery_area;
        ConstraintLayout inqueryArea = ViewBindings.findChildViewById(rootView, id);
        if (inqueryArea == null) {
          break missingId;
        }

        id = R.id.inquery_content;
        EditText inqueryContent = ViewBindings.findChildViewById(rootView, id);
        if (inqueryContent == null) {
          break missingId;
        }

        id = R.id.inquery_content_area;
        ConstraintLayout inqueryContentArea = ViewBindings.findChildViewById(rootView, id);
        if (inqueryContentArea == null) {
          break missingId;
        }

        id = R.id.inquery_label;
        TextView inqueryLabel = ViewBindings.findChildViewById(rootView, id);
        if (inqueryLabel == null) {
          break missingId;
        }

        id = R.id.inquiry_content_select;
        Spinner inquiryContentSelect = ViewBindings.findChildViewById(rootView, id);
        if (inquiryContentSelect == null) {
          break missingId;
        }

        id = R.id.loadingOverlay;
        View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
        if (loadingOverlay == null) {
          break missingId;
        }

        id = R.id.progressBar;
        ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.progressBarSpinner;
        ProgressBar progressBarSpinner = ViewBindings.findChildViewById(rootView, id);
        if (progressBarSpinner == null) {
          break missingId;
        }

        id = R.id.send_inquery;
        Button sendInquery = ViewBindings.findChildViewById(rootView, id);
        if (sendInquery == null) {
          break missingId;
        }

        id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
          break missingId;
        }

        id = R.id.to_faq;
        TextView toFaq = ViewBindings.findChildViewById(rootView, id);
        if (toFaq == null) {
          break missingId;
        }

        id = R.id.to_faq_area;
        ConstraintLayout toFaqArea = ViewBindings.findChildViewById(rootView, id);
        if (toFaqArea == null) {
          break missingId;
        }

        // Reached only when every lookup succeeded. The cast assumes the layout root is a
        // ConstraintLayout; a root of another class throws ClassCastException here, after all
        // children were found.
        return new ActivityInquiryBinding((ConstraintLayout) rootView, aboveToFaqArea,
            belowToFaqArea, deviderInquerySelectAbove, deviderInquerySelectAbove2,
            deviderInquerySelectBelow, guidelineArrowStartInner1, guidelineHeader,
            guidelineTextStart, guidelineTextStartInner1, guidelineTextStartInqueryContent,
            headerBinding, inqueryArea, inqueryContent, inqueryContentArea, inqueryLabel,
            inquiryContentSelect, loadingOverlay, progressBar, progressBarSpinner, sendInquery,
            textView, toFaq, toFaqArea);
      }
      // Turns the numeric id into its package:type/entry name for the message, for example
      // jp.co.pelvelia:id/to_faq.
      String missingId = rootView.getResources().getResourceName(id);
      // A NullPointerException keeps bind from ever returning null, which matches its @NonNull
      // result.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
