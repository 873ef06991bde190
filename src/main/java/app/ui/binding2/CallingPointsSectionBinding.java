/*
 * Binds a calling_points_section tree: two buttons, a disruptions header and a RecyclerView.
 * inflate creates the tree and hands the root to bind. bind requires all four IDs to exist below a
 * LinearLayout root, and otherwise throws naming the first absent one. The binding only holds
 * references; nothing is configured on the views here.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the calling_points_section layout.
 */
public final class CallingPointsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button journeyButton;

  @NonNull
  public final Button disruptionsButton;

  @NonNull
  public final TextView disruptionsHeader;

  @NonNull
  public final RecyclerView disruptionsRecyclerView;

  private CallingPointsSectionBinding(@NonNull LinearLayout rootView, @NonNull Button journeyButton, @NonNull Button disruptionsButton, @NonNull TextView disruptionsHeader, @NonNull RecyclerView disruptionsRecyclerView) {
    this.rootView = rootView;
    this.journeyButton = journeyButton;
    this.disruptionsButton = disruptionsButton;
    this.disruptionsHeader = disruptionsHeader;
    this.disruptionsRecyclerView = disruptionsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallingPointsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached, so parent only contributes layout parameters. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.calling_points_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallingPointsSectionBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order, so when several IDs are missing the message reports only the
    // earliest; journeyButton, for example, is reported before disruptionsRecyclerView.
    missingId: {
      id = R.id.journeyButton;
      Button journeyButton = ViewBindings.findChildViewById(rootView, id);
      if (journeyButton == null) {
        break missingId;
      }

      id = R.id.disruptionsButton;
      Button disruptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (disruptionsButton == null) {
        break missingId;
      }

      id = R.id.disruptionsHeader;
      TextView disruptionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (disruptionsHeader == null) {
        break missingId;
      }

      id = R.id.disruptionsRecyclerView;
      // Typed as RecyclerView, so a view with this ID of another class fails with
      // ClassCastException rather than breaking out of the block.
      RecyclerView disruptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (disruptionsRecyclerView == null) {
        break missingId;
      }

      return new CallingPointsSectionBinding((LinearLayout) rootView, journeyButton, disruptionsButton, disruptionsHeader, disruptionsRecyclerView);
    }
    // getResourceName resolves the failing int ID to its full resource name for the message. If
    // the ID cannot be resolved, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
