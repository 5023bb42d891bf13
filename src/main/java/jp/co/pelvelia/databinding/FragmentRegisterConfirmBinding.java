/*
 * Binds R.layout.fragment_register_confirm: a root ConstraintLayout holding two included layouts,
 * each wrapped in its own nested binding, plus a Guideline and a ProgressBar. inflate expands the
 * layout and hands it to bind, which checks four ids in order and either builds the binding or
 * throws, naming the first absent one.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class FragmentRegisterConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewRegisterConfirmBinding content;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentRegisterConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewRegisterConfirmBinding content, @NonNull Guideline guidelineHeader,
      @NonNull ViewCommonHeaderBinding header, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.content = content;
    this.guidelineHeader = guidelineHeader;
    this.header = header;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back; parent only shapes its layout
    // params, and attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup, so after a break it holds the first missing id; if content
    // and progressBar are both absent, the message names content.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Built before the remaining checks; if a later id is missing, this object is simply
      // dropped, and if this bind itself throws, that exception escapes directly.
      ViewRegisterConfirmBinding binding_content = ViewRegisterConfirmBinding.bind(content);

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Only reached when all four views exist; the cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentRegisterConfirmBinding((ConstraintLayout) rootView, binding_content,
          guidelineHeader, binding_header, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
