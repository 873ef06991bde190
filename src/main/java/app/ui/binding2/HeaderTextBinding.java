/*
 * Wraps a LinearLayout-rooted header view and its one text child. bind is the only factory here,
 * so the view must already exist; a missing txtHeader child ends in a NullPointerException naming
 * that id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView under a public name, so this field and getRoot never differ.
   */
  public final LinearLayout rootContainer;

  public final TextView headerText;

  private HeaderTextBinding(LinearLayout rootView, LinearLayout rootContainer,
      TextView headerText) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.headerText = headerText;
  }

  public static HeaderTextBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes first with no null check, so a root that is not a LinearLayout fails here
      // before the text lookup runs.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.txtHeader;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new HeaderTextBinding((LinearLayout) rootView, rootContainer, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
