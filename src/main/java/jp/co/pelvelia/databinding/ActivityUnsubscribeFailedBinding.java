/*
 * Holds typed references to the views of activity_unsubscribe_failed. inflate inflates the layout,
 * adds it to the parent only when asked, and passes the root to bind. bind looks up each view in
 * order below the root and throws with the resource name of the first missing one. The header is
 * an included layout: bind finds its root by id and wraps it in its own ViewCommonHeaderBinding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

/**
 * Typed references for activity_unsubscribe_failed: the header, the explanation, the two choice
 * buttons and the progress bar.
 */
public final class ActivityUnsubscribeFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The button that goes on with the unsubscribe; its handler is set by the caller.
   */
  @NonNull
  public final Button doUnsubscribe;

  /**
   * The button that abandons the unsubscribe; its handler is set by the caller.
   */
  @NonNull
  public final Button giveUpUnsubscribe;

  /**
   * A nested binding, not a View, so the header's own views are reached through it, such as
   * header.txtHeader or header.back.
   */
  @NonNull
  public final ViewCommonHeaderBinding header;

  /**
   * The caller toggles its visibility while a request runs.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textDescription;

  /**
   * Private, so bind is the only way in, and only once every view is found.
   */
  private ActivityUnsubscribeFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button doUnsubscribe, @NonNull Button giveUpUnsubscribe,
      @NonNull ViewCommonHeaderBinding header, @NonNull ProgressBar progressBar,
      @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.doUnsubscribe = doUnsubscribe;
    this.giveUpUnsubscribe = giveUpUnsubscribe;
    this.header = header;
    this.progressBar = progressBar;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnsubscribeFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Activity form: the root comes back unattached for setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsubscribeFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root itself returns. The parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.activity_unsubscribe_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsubscribeFailedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its id can be reported.
    int id;
    // Breaking out of this block skips the constructor and reaches the error below.
    missingId: {
      id = R.id.do_unsubscribe;
      Button doUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (doUnsubscribe == null) {
        break missingId;
      }

      id = R.id.give_up_unsubscribe;
      Button giveUpUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (giveUpUnsubscribe == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View, since only the included layout's root is needed here.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's inner views are resolved by ViewCommonHeaderBinding.bind, not in this method.
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      // The layout writes this id as progressBar rather than in snake_case, and the field name
      // follows it unchanged.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The argument order must match the
      // constructor.
      return new ActivityUnsubscribeFailedBinding((ConstraintLayout) rootView, doUnsubscribe,
          giveUpUnsubscribe, binding_header, progressBar, textDescription);
    }
    // getResourceName turns the id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
