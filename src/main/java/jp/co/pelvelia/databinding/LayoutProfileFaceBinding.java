/*
 * Binds the views of layout_profile_face to typed fields: two ImageViews, nine TextViews and four
 * plain Views under a RelativeLayout root. inflate creates the tree and passes it to bind. bind
 * looks up all fifteen ids in a fixed order and stops at the first one it cannot find, then throws
 * with that id's name. Callers therefore either get a binding in which every field is non-null, or
 * no binding at all.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class LayoutProfileFaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCamera2;

  @NonNull
  public final ImageView imgFace;

  @NonNull
  public final TextView textKana;

  @NonNull
  public final TextView txtBirthLabel;

  @NonNull
  public final TextView txtBirthday;

  @NonNull
  public final TextView txtChangeFaceImg2;

  @NonNull
  public final TextView txtGendar;

  @NonNull
  public final TextView txtGendarLabel;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtStaffId;

  @NonNull
  public final TextView txtUserId;

  /**
   * view16 through view20 are held as plain View, so callers must cast them to use methods of a
   * more specific widget class.
   */
  @NonNull
  public final View view16;

  @NonNull
  public final View view18;

  @NonNull
  public final View view19;

  @NonNull
  public final View view20;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private LayoutProfileFaceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCamera2,
      @NonNull ImageView imgFace, @NonNull TextView textKana, @NonNull TextView txtBirthLabel,
      @NonNull TextView txtBirthday, @NonNull TextView txtChangeFaceImg2,
      @NonNull TextView txtGendar, @NonNull TextView txtGendarLabel, @NonNull TextView txtName,
      @NonNull TextView txtStaffId, @NonNull TextView txtUserId, @NonNull View view16,
      @NonNull View view18, @NonNull View view19, @NonNull View view20) {
    this.rootView = rootView;
    this.imgCamera2 = imgCamera2;
    this.imgFace = imgFace;
    this.textKana = textKana;
    this.txtBirthLabel = txtBirthLabel;
    this.txtBirthday = txtBirthday;
    this.txtChangeFaceImg2 = txtChangeFaceImg2;
    this.txtGendar = txtGendar;
    this.txtGendarLabel = txtGendarLabel;
    this.txtName = txtName;
    this.txtStaffId = txtStaffId;
    this.txtUserId = txtUserId;
    this.view16 = view16;
    this.view18 = view18;
    this.view19 = view19;
    this.view20 = view20;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater. A true
    // value with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_profile_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileFaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from img_camera2 down to view20 and stop at the first miss. For example, if
    // txt_name and view18 are both absent, eight lookups succeed and the ninth fails. Only
    // txt_name is reported, so after restoring it the next run would report view18.
    missingId: {
      id = R.id.img_camera2;
      // findChildViewById's result is cast to the declared type on assignment, so a view with this
      // id that is not an ImageView throws ClassCastException rather than being reported as
      // missing.
      ImageView imgCamera2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera2 == null) {
        break missingId;
      }

      id = R.id.img_face;
      ImageView imgFace = ViewBindings.findChildViewById(rootView, id);
      if (imgFace == null) {
        break missingId;
      }

      id = R.id.text_kana;
      TextView textKana = ViewBindings.findChildViewById(rootView, id);
      if (textKana == null) {
        break missingId;
      }

      id = R.id.txt_birth_label;
      TextView txtBirthLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthLabel == null) {
        break missingId;
      }

      id = R.id.txt_birthday;
      TextView txtBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthday == null) {
        break missingId;
      }

      id = R.id.txt_change_face_img2;
      TextView txtChangeFaceImg2 = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeFaceImg2 == null) {
        break missingId;
      }

      id = R.id.txt_gendar;
      TextView txtGendar = ViewBindings.findChildViewById(rootView, id);
      if (txtGendar == null) {
        break missingId;
      }

      id = R.id.txt_gendar_label;
      TextView txtGendarLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtGendarLabel == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_staff_id;
      TextView txtStaffId = ViewBindings.findChildViewById(rootView, id);
      if (txtStaffId == null) {
        break missingId;
      }

      id = R.id.txt_user_id;
      TextView txtUserId = ViewBindings.findChildViewById(rootView, id);
      if (txtUserId == null) {
        break missingId;
      }

      // These last four lookups accept any View subclass, unlike the ImageView and TextView
      // lookups above, which also require a matching type.
      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.view19;
      View view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      // This cast requires the layout root to be a RelativeLayout; any other root type fails with
      // ClassCastException.
      return new LayoutProfileFaceBinding((RelativeLayout) rootView, imgCamera2, imgFace,
          textKana, txtBirthLabel, txtBirthday, txtChangeFaceImg2, txtGendar, txtGendarLabel,
          txtName, txtStaffId, txtUserId, view16, view18, view19, view20);
    }
    // The id left from the failed step is resolved to its resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
