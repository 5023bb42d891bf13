/*
 * Wraps the unsubscribe layout: the root ConstraintLayout, two Buttons (do_unsubscribe and
 * not_unsubscribe), three Guidelines, the nested header binding, a ProgressBar and two TextViews.
 * inflate builds the tree from R.layout.activity_unsubscribe and delegates to bind. bind searches
 * the nine views in a fixed order and either builds the holder or throws, naming the first missing
 * id. Because the fields are public and final, the screen's code reaches both buttons and the
 * progress bar directly, with no lookups of its own.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ActivityUnsubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button doUnsubscribe;

  /**
   * Three Guideline fields are exposed. Guidelines are layout helpers of ConstraintLayout, so
   * holding them lets callers read or move the positions the other views are constrained to.
   */
  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final Guideline guidelineTextEnd;

  @NonNull
  public final Guideline guidelineTextStart;

  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final Button notUnsubscribe;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView2;

  /**
   * Several parameters share a type, three Guidelines, two Buttons and two TextViews. The call in
   * bind must keep them in this order, or a field would silently refer to the wrong view.
   */
  private ActivityUnsubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button doUnsubscribe, @NonNull Guideline guidelineHeader,
      @NonNull Guideline guidelineTextEnd, @NonNull Guideline guidelineTextStart,
      @NonNull ViewCommonHeaderBinding header, @NonNull Button notUnsubscribe,
      @NonNull ProgressBar progressBar, @NonNull TextView textView16, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.doUnsubscribe = doUnsubscribe;
    this.guidelineHeader = guidelineHeader;
    this.guidelineTextEnd = guidelineTextEnd;
    this.guidelineTextStart = guidelineTextStart;
    this.header = header;
    this.notUnsubscribe = notUnsubscribe;
    this.progressBar = progressBar;
    this.textView16 = textView16;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the root separately keeps root equal to the layout's
    // own root element, which bind then expects to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_unsubscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsubscribeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order listed. The first null stores its id and breaks, so later
      // views are not searched; if do_unsubscribe is missing, for example, nothing else is
      // checked.
      Button doUnsubscribe = ViewBindings.findChildViewById(rootView, R.id.do_unsubscribe);
      if (doUnsubscribe == null) {
        id = R.id.do_unsubscribe;
        break missingId;
      }
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, R.id.guideline_header);
      if (guidelineHeader == null) {
        id = R.id.guideline_header;
        break missingId;
      }
      Guideline guidelineTextEnd = ViewBindings.findChildViewById(rootView, R.id.guideline_text_end);
      if (guidelineTextEnd == null) {
        id = R.id.guideline_text_end;
        break missingId;
      }
      Guideline guidelineTextStart = ViewBindings.findChildViewById(rootView, R.id.guideline_text_start);
      if (guidelineTextStart == null) {
        id = R.id.guideline_text_start;
        break missingId;
      }
      // The header is looked up as a plain View and wrapped by ViewCommonHeaderBinding on the next
      // line, so its inner views are reached through the header field.
      View header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);
      Button notUnsubscribe = ViewBindings.findChildViewById(rootView, R.id.not_unsubscribe);
      if (notUnsubscribe == null) {
        id = R.id.not_unsubscribe;
        break missingId;
      }
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }
      TextView textView16 = ViewBindings.findChildViewById(rootView, R.id.textView16);
      if (textView16 == null) {
        id = R.id.textView16;
        break missingId;
      }
      // The last required lookup. Passing it means all nine views were found.
      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);
      if (textView2 == null) {
        id = R.id.textView2;
        break missingId;
      }
      // The arguments follow the constructor's parameter order exactly. The cast throws
      // ClassCastException if the root element is not a ConstraintLayout.
      return new ActivityUnsubscribeBinding((ConstraintLayout) rootView, doUnsubscribe,
          guidelineHeader, guidelineTextEnd, guidelineTextStart, binding_header, notUnsubscribe,
          progressBar, textView16, textView2);
    }
    // getResourceName expands the stored numeric id into a readable resource name, so the
    // NullPointerException names the first missing view, such as textView16 when only it and
    // textView2 are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
