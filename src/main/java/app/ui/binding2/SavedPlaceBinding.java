/*
 * Gives typed access to the three views of the activity_saved_place layout under a LinearLayout
 * root. Either inflate overload creates the layout and hands its root to bind. bind fetches the
 * icon list, label field and toolbar in that order and returns them together. Otherwise it throws
 * a NullPointerException naming the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SavedPlaceBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView savedPlaceIconList;

  public final EditText savedPlaceLabelView;

  public final Toolbar savedPlaceToolbar;

  private SavedPlaceBinding(LinearLayout rootView,
      RecyclerView savedPlaceIconList, EditText savedPlaceLabelView,
      Toolbar savedPlaceToolbar) {
    this.rootView = rootView;
    this.savedPlaceIconList = savedPlaceIconList;
    this.savedPlaceLabelView = savedPlaceLabelView;
    this.savedPlaceToolbar = savedPlaceToolbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root is built without parent layout parameters and
   * is never added to any view group.
   */
  public static SavedPlaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SavedPlaceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With the one-argument overload parent is null, and addView is skipped because attachToParent
    // is then false.
    View root = inflater.inflate(R.layout.activity_saved_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SavedPlaceBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.savedPlaceIconList;
      RecyclerView savedPlaceIconList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (savedPlaceIconList == null) {
        break missingId;
      }

      id = R.id.savedPlaceLabelView;
      EditText savedPlaceLabelView = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (savedPlaceLabelView == null) {
        break missingId;
      }

      id = R.id.savedPlaceToolbar;
      Toolbar savedPlaceToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (savedPlaceToolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed; a root of another type fails
      // with ClassCastException at this point.
      return new SavedPlaceBinding((LinearLayout) rootView, savedPlaceIconList, savedPlaceLabelView,
          savedPlaceToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
