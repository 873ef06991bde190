/*
 * Holds typed references to the title, description, time and line views of the item_disruption
 * layout, whose root is a RelativeLayout. inflate builds the layout and passes its root to bind.
 * bind looks up the four children in a fixed order and throws a NullPointerException naming the
 * first id it cannot find; otherwise it builds the binding through the private constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DisruptionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView disruptionDescription;

  @NonNull
  public final View disruptionLine;

  @NonNull
  public final TextView disruptionTime;

  @NonNull
  public final TextView disruptionTitle;

  private DisruptionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView disruptionDescription, @NonNull View disruptionLine,
      @NonNull TextView disruptionTime, @NonNull TextView disruptionTitle) {
    this.rootView = rootView;
    this.disruptionDescription = disruptionDescription;
    this.disruptionLine = disruptionLine;
    this.disruptionTime = disruptionTime;
    this.disruptionTitle = disruptionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets inflate return the inflated root instead of parent; the explicit addView
    // then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_disruption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that a break carries the failing id out of the
    // block. For example, a layout lacking disruptionTime passes two lookups and breaks with id
    // set to R.id.disruptionTime.
    missingId: {
      id = R.id.disruptionDescription;
      TextView disruptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (disruptionDescription == null) {
        break missingId;
      }

      id = R.id.disruptionLine;
      View disruptionLine = ViewBindings.findChildViewById(rootView, id);
      if (disruptionLine == null) {
        break missingId;
      }

      id = R.id.disruptionTime;
      TextView disruptionTime = ViewBindings.findChildViewById(rootView, id);
      if (disruptionTime == null) {
        break missingId;
      }

      id = R.id.disruptionTitle;
      TextView disruptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (disruptionTitle == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DisruptionItemBinding((RelativeLayout) rootView, disruptionDescription,
          disruptionLine, disruptionTime, disruptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
