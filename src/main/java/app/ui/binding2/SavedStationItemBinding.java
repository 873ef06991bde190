/*
 * Holds typed references for the item_saved_station layout: a RelativeLayout row with an options
 * icon, a stop name and a stop type icon. inflate builds the row and passes it to bind. bind looks
 * up the three children and returns one immutable holder. A missing child ends in a
 * NullPointerException naming its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SavedStationItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView moreOptions;

  /**
   * Same object as rootView under a public name. bind casts it from the root rather than looking
   * it up.
   */
  public final RelativeLayout rootContainer;

  public final TextView savedStopName;

  public final ImageView savedStopTypeIcon;

  private SavedStationItemBinding(RelativeLayout rootView,
      ImageView moreOptions, RelativeLayout rootContainer,
      TextView savedStopName, ImageView savedStopTypeIcon) {
    this.rootView = rootView;
    this.moreOptions = moreOptions;
    this.rootContainer = rootContainer;
    this.savedStopName = savedStopName;
    this.savedStopTypeIcon = savedStopTypeIcon;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a parent with attachToParent false lets the root take layout parameters from that
   * parent without being added to it.
   */
  public static SavedStationItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_saved_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SavedStationItemBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.moreOptions;
      ImageView moreOptions = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      // The root is cast only after moreOptions is found. A missing moreOptions is therefore
      // reported before a wrong root type could raise ClassCastException here.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.savedStopName;
      TextView savedStopName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (savedStopName == null) {
        break missingId;
      }

      id = R.id.savedStopTypeIcon;
      ImageView savedStopTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (savedStopTypeIcon == null) {
        break missingId;
      }

      return new SavedStationItemBinding((RelativeLayout) rootView, moreOptions, rootContainer,
          savedStopName, savedStopTypeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
