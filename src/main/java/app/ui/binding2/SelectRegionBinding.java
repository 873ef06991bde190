/*
 * Binds the activity_select_region layout, a LinearLayout root holding a toolbar, a RecyclerView
 * list, a progress bar and an error TextView. Both inflate overloads build the layout and hand the
 * root to bind. bind resolves each child by id and throws on the first one that is absent. The
 * result keeps the four references for the caller.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class SelectRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView regionList;

  @NonNull
  public final ProgressBar regionProgressBar;

  @NonNull
  public final TextView selectRegionErrorMessageTextView;

  @NonNull
  public final Toolbar selectRegionToolbar;

  private SelectRegionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView regionList,
      @NonNull ProgressBar regionProgressBar,
      @NonNull TextView selectRegionErrorMessageTextView,
      @NonNull Toolbar selectRegionToolbar) {
    this.rootView = rootView;
    this.regionList = regionList;
    this.regionProgressBar = regionProgressBar;
    this.selectRegionErrorMessageTextView = selectRegionErrorMessageTextView;
    this.selectRegionToolbar = selectRegionToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout parameters from a
    // parent and addView is never called on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; attaching is done only by the explicit addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectRegionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order; if selectRegionErrorMessageTextView is missing, regionList and
    // regionProgressBar have already been found, id still holds the error view's id, and the
    // message names it.
    missingId: {
      id = R.id.regionList;
      RecyclerView regionList = ViewBindings.findChildViewById(rootView, id);
      if (regionList == null) {
        break missingId;
      }

      id = R.id.regionProgressBar;
      ProgressBar regionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (regionProgressBar == null) {
        break missingId;
      }

      id = R.id.selectRegionErrorMessageTextView;
      TextView selectRegionErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectRegionErrorMessageTextView == null) {
        break missingId;
      }

      id = R.id.selectRegionToolbar;
      Toolbar selectRegionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectRegionToolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and only runs after every child has been found.
      return new SelectRegionBinding((LinearLayout) rootView, regionList, regionProgressBar,
          selectRegionErrorMessageTextView, selectRegionToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
