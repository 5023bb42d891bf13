/*
 * Wraps the transfer specification layout: the root ConstraintLayout, the nested header binding,
 * an ExpandableListView, the no_transfer_list TextView and a ProgressBar. inflate builds the tree
 * from R.layout.activity_transfer_specification and delegates to bind. bind checks the four views
 * in order, starting with the header, and either returns a complete holder or throws, naming the
 * first absent id. The ids listview and progressBar are shared with the transfer detail binding,
 * but each class searches only its own root.
 */
package jp.co.pelvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.pelvelia.R;

public final class ActivityTransferSpecificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewCommonHeaderBinding header;

  @NonNull
  public final ExpandableListView listview;

  /**
   * Unlike the detail screen's no_list, this text view is bound from the no_transfer_list id;
   * renaming that id in the layout renames this field.
   */
  @NonNull
  public final TextView noTransferList;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityTransferSpecificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCommonHeaderBinding header, @NonNull ExpandableListView listview,
      @NonNull TextView noTransferList, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.header = header;
    this.listview = listview;
    this.noTransferList = noTransferList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller then places getRoot(), for example
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately keeps root equal to the layout's own
    // root element, which bind then requires to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_transfer_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferSpecificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is checked first. If it is missing, the method throws before listview,
      // no_transfer_list or progressBar are searched.
      View header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }
      // Wrapping the header View gives typed access to the include's contents through the header
      // field.
      ViewCommonHeaderBinding binding_header = ViewCommonHeaderBinding.bind(header);
      ExpandableListView listview = ViewBindings.findChildViewById(rootView, R.id.listview);
      if (listview == null) {
        id = R.id.listview;
        break missingId;
      }
      TextView noTransferList = ViewBindings.findChildViewById(rootView, R.id.no_transfer_list);
      if (noTransferList == null) {
        id = R.id.no_transfer_list;
        break missingId;
      }
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }
      // Reached only when all four lookups succeeded; any null path breaks out of the block before
      // this point.
      return new ActivityTransferSpecificationBinding((ConstraintLayout) rootView, binding_header,
          listview, noTransferList, progressBar);
    }
    // The message carries the full resource name of the first missing id, for example the name for
    // no_transfer_list when the header and list were found but that text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
