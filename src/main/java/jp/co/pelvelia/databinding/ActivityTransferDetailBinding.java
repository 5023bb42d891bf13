/*
 * Wraps the transfer detail layout: the root ConstraintLayout, the nested header binding, an
 * ExpandableListView, a no_list TextView, a ProgressBar and a ScrollView. inflate builds the tree
 * from R.layout.activity_transfer_detail and delegates to bind. bind checks the five views in a
 * fixed order, starting with the header, and throws on the first one it cannot find; it does not
 * return a partly filled holder. The screen's code reaches the list, the empty-state text and the
 * progress indicator through these final fields.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ActivityTransferDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final ExpandableListView listview;

  @NonNull
  public final TextView noList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Like the other view fields, scrollViewBody is set once by the constructor and cannot be
   * replaced, so it always refers to the view found at bind time.
   */
  @NonNull
  public final ScrollView scrollViewBody;

  private ActivityTransferDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCommonHeaderBinding header, @NonNull ExpandableListView listview,
      @NonNull TextView noList, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollViewBody) {
    this.rootView = rootView;
    this.header = header;
    this.listview = listview;
    this.noList = noList;
    this.progressBar = progressBar;
    this.scrollViewBody = scrollViewBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done separately, so passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_transfer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Found as a plain View so that it can be wrapped by ViewCommonHeaderBinding on the next
      // line instead of being stored directly.
      View header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);
      // The list is searched beneath rootView. A view with id listview that is not an
      // ExpandableListView causes a ClassCastException at this assignment.
      ExpandableListView listview = ViewBindings.findChildViewById(rootView, R.id.listview);
      if (listview == null) {
        id = R.id.listview;
        break missingId;
      }
      TextView noList = ViewBindings.findChildViewById(rootView, R.id.no_list);
      if (noList == null) {
        id = R.id.no_list;
        break missingId;
      }
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }
      ScrollView scrollViewBody = ViewBindings.findChildViewById(rootView, R.id.scroll_view_body);
      if (scrollViewBody == null) {
        id = R.id.scroll_view_body;
        break missingId;
      }
      // The argument order mirrors the constructor's parameter list. The cast fails if the
      // layout's root element is not a ConstraintLayout.
      return new ActivityTransferDetailBinding((ConstraintLayout) rootView, binding_header,
          listview, noList, progressBar, scrollViewBody);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // missing view, such as the one with id scroll_view_body when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
