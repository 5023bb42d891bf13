/*
 * Builds typed view references for the verify-complete layout. Both inflate overloads inflate the
 * layout without attaching it and may then add it to the parent. They then pass the root to bind,
 * which looks up the header, message text and button by id and wraps them together with the root.
 * The header is bound through ViewCommonHeaderBinding, so its own children are reached through the
 * header field. The first required id that is not found ends binding with a NullPointerException
 * that names that id.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

/**
 * Typed references for activity_verify_complete: the header, the completion message and the button
 * that goes on to the main screen.
 */
public final class ActivityVerifyCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final Button toRegisterWorkDay;

  private ActivityVerifyCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCommonHeaderBinding header, @NonNull TextView textMessage,
      @NonNull Button toRegisterWorkDay) {
    this.rootView = rootView;
    this.header = header;
    this.textMessage = textMessage;
    this.toRegisterWorkDay = toRegisterWorkDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the returned root
    // equal to the layout's own root, so bind receives it. When attachToParent is true, the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_verify_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCompleteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The found header view is handed to ViewCommonHeaderBinding.bind, and this binding keeps
      // that nested result rather than the raw view.
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.to_register_work_day;
      Button toRegisterWorkDay = ViewBindings.findChildViewById(rootView, id);
      if (toRegisterWorkDay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and any other root type fails
      // here with a ClassCastException.
      return new ActivityVerifyCompleteBinding((ConstraintLayout) rootView, binding_header,
          textMessage, toRegisterWorkDay);
    }
    // getResourceName gives the package-qualified name, one ending in ":id/text_message" for
    // example, which is easier to trace than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
