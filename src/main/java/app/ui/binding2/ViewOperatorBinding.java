/*
 * Wraps the view_operator layout so its views are reached through typed fields. inflate builds the
 * layout without attaching it, adds the root to the parent only when attachToParent is true, and
 * then hands that root to bind. bind looks up the five child views by id in a fixed order and
 * builds the binding only when every lookup succeeds. The first missing id stops the search, and a
 * NullPointerException reports that id by its resource name. The root must be a LinearLayout,
 * because bind casts it without a check.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the view_operator layout.
 */
public final class ViewOperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentTocView;

  @NonNull
  public final TextView currentPlusOthersView;

  @NonNull
  public final TextView notCurrentTocView;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final TextView footerChanges;

  private ViewOperatorBinding(@NonNull LinearLayout rootView, @NonNull TextView currentTocView, @NonNull TextView currentPlusOthersView, @NonNull TextView notCurrentTocView, @NonNull LinearLayout footerRow, @NonNull TextView footerChanges) {
    this.rootView = rootView;
    this.currentTocView = currentTocView;
    this.currentPlusOthersView = currentPlusOthersView;
    this.notCurrentTocView = notCurrentTocView;
    this.footerRow = footerRow;
    this.footerChanges = footerChanges;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOperatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false still lets the parent supply the root's layout params. Adding the root is left
    // to the next step, so the layout's own root reaches bind and the parent does not.
    View root = inflater.inflate(R.layout.view_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOperatorBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block as soon as a lookup returns null. At that point id still
    // holds the id that failed, and the code after the block turns it into a resource name.
    missingId: {
      id = R.id.currentTocView;
      TextView currentTocView = ViewBindings.findChildViewById(rootView, id);
      if (currentTocView == null) {
        break missingId;
      }

      id = R.id.currentPlusOthersView;
      TextView currentPlusOthersView = ViewBindings.findChildViewById(rootView, id);
      if (currentPlusOthersView == null) {
        break missingId;
      }

      id = R.id.notCurrentTocView;
      TextView notCurrentTocView = ViewBindings.findChildViewById(rootView, id);
      if (notCurrentTocView == null) {
        break missingId;
      }

      id = R.id.footerRow;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = R.id.footerChanges;
      TextView footerChanges = ViewBindings.findChildViewById(rootView, id);
      if (footerChanges == null) {
        break missingId;
      }

      return new ViewOperatorBinding((LinearLayout) rootView, currentTocView, currentPlusOthersView, notCurrentTocView, footerRow, footerChanges);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
