/*
 * Binds the four views of the fragment_tutorial layout, whose root must be a LinearLayout, to
 * final fields. Callers use either inflate overload, or pass an existing root to bind. bind looks
 * up each id in turn and throws, naming the id, at the first one that is absent.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextPage;

  @NonNull
  public final TextView tutorialBody;

  @NonNull
  public final ImageView tutorialImage;

  @NonNull
  public final TextView tutorialTitle;

  /**
   * Private, so only bind builds an instance, and only after all four lookups succeed.
   * tutorialBody and tutorialTitle are both TextView, so swapping them in the call would still
   * compile.
   */
  private FragmentTutorialBinding(@NonNull LinearLayout rootView, @NonNull Button nextPage,
      @NonNull TextView tutorialBody, @NonNull ImageView tutorialImage,
      @NonNull TextView tutorialTitle) {
    this.rootView = rootView;
    this.nextPage = nextPage;
    this.tutorialBody = tutorialBody;
    this.tutorialImage = tutorialImage;
    this.tutorialTitle = tutorialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; addView below attaches the root when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.next_page;
      Button nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      id = R.id.tutorial_body;
      TextView tutorialBody = ViewBindings.findChildViewById(rootView, id);
      if (tutorialBody == null) {
        break missingId;
      }

      id = R.id.tutorial_image;
      ImageView tutorialImage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImage == null) {
        break missingId;
      }

      id = R.id.tutorial_title;
      TextView tutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookups, so a root of another class with every id
      // present fails here with ClassCastException.
      return new FragmentTutorialBinding((LinearLayout) rootView, nextPage, tutorialBody,
          tutorialImage, tutorialTitle);
    }
    // If tutorial_image is absent, id still holds R.id.tutorial_image, and its full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
