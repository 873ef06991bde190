/*
 * Holds typed references to the views of the fragment_bus_services layout so callers need not look
 * them up by id. inflate builds the layout and hands its root to bind; bind can also be called on
 * a view inflated elsewhere. bind looks up five child views under a RelativeLayout root and wraps
 * them in one immutable object. If any required child is absent, no binding is returned and a
 * NullPointerException names the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BusServicesBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts the view to RelativeLayout only after all lookups
   * succeed, so a root of another type fails there with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final ProgressBar loadingSpinner;

  public final TextView noResultsMessageText;

  public final RecyclerView resultsList;

  public final AppCompatEditText searchFieldValueEdit;

  public final Toolbar searchToolbar;

  private BusServicesBinding(RelativeLayout rootView,
      ProgressBar loadingSpinner, TextView noResultsMessageText,
      RecyclerView resultsList, AppCompatEditText searchFieldValueEdit,
      Toolbar searchToolbar) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
    this.noResultsMessageText = noResultsMessageText;
    this.resultsList = resultsList;
    this.searchFieldValueEdit = searchFieldValueEdit;
    this.searchToolbar = searchToolbar;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BusServicesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the view afterwards, so the parent can still supply
    // layout parameters. When attachToParent is true the parent must be non-null, or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_bus_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BusServicesBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in field order and id is reassigned before each one. If both
    // noResultsMessageText and resultsList are missing, the break after the second lookup leaves
    // id at R.id.noResultsMessageText, so only that view is reported.
    missingId: {
      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.noResultsMessageText;
      TextView noResultsMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noResultsMessageText == null) {
        break missingId;
      }

      id = R.id.resultsList;
      RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.searchFieldValueEdit;
      AppCompatEditText searchFieldValueEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchFieldValueEdit == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      Toolbar searchToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      return new BusServicesBinding((RelativeLayout) rootView, loadingSpinner, noResultsMessageText,
          resultsList, searchFieldValueEdit, searchToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
