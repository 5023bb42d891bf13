/*
 * Holds typed references to a root FrameLayout and its nine LinearLayout entries, so callers reach
 * them without repeated lookups. Either inflate overload expands R.layout.fragment_profile and
 * hands the tree to bind. bind looks up each required id in a fixed order and builds the object
 * only when all nine are found; otherwise it throws, naming the first absent id. The constructor
 * is private and every reference is final, so a binding always reflects the single tree it was
 * built from.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout faceImage;

  @NonNull
  public final LinearLayout mail;

  @NonNull
  public final LinearLayout noticeSetting;

  @NonNull
  public final LinearLayout password;

  @NonNull
  public final LinearLayout profile;

  @NonNull
  public final LinearLayout profileChange;

  @NonNull
  public final LinearLayout salary;

  @NonNull
  public final LinearLayout station;

  @NonNull
  public final LinearLayout unsubscribe;

  private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout faceImage,
      @NonNull LinearLayout mail, @NonNull LinearLayout noticeSetting,
      @NonNull LinearLayout password, @NonNull LinearLayout profile,
      @NonNull LinearLayout profileChange, @NonNull LinearLayout salary,
      @NonNull LinearLayout station, @NonNull LinearLayout unsubscribe) {
    this.rootView = rootView;
    this.faceImage = faceImage;
    this.mail = mail;
    this.noticeSetting = noticeSetting;
    this.password = password;
    this.profile = profile;
    this.profileChange = profileChange;
    this.salary = salary;
    this.station = station;
    this.unsubscribe = unsubscribe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent;
    // parent is passed only so the root gets layout params that fit that container.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attaching by hand keeps the returned binding tied to the layout root; when attachToParent is
    // true, parent must not be null or addView fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is written before each lookup, so after a break it holds the view that was not found. For
    // example, if both mail and salary are absent, the mail check breaks first and the message
    // names mail. Descendants of rootView are searched, but rootView itself is not matched.
    missingId: {
      id = R.id.face_image;
      LinearLayout faceImage = ViewBindings.findChildViewById(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.mail;
      LinearLayout mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.notice_setting;
      LinearLayout noticeSetting = ViewBindings.findChildViewById(rootView, id);
      if (noticeSetting == null) {
        break missingId;
      }

      id = R.id.password;
      LinearLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.profile;
      LinearLayout profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profile_change;
      LinearLayout profileChange = ViewBindings.findChildViewById(rootView, id);
      if (profileChange == null) {
        break missingId;
      }

      id = R.id.salary;
      LinearLayout salary = ViewBindings.findChildViewById(rootView, id);
      if (salary == null) {
        break missingId;
      }

      id = R.id.station;
      LinearLayout station = ViewBindings.findChildViewById(rootView, id);
      if (station == null) {
        break missingId;
      }

      id = R.id.unsubscribe;
      LinearLayout unsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribe == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // passed in is not a FrameLayout.
      return new FragmentProfileBinding((FrameLayout) rootView, faceImage, mail, noticeSetting,
          password, profile, profileChange, salary, station, unsubscribe);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; the
    // failure is an unchecked exception, so callers are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
