/*
 * Gives typed access to the fourteen child views of the view_search_journey layout. inflate
 * creates the tree without attaching it, attaches the root itself only when asked, and passes it
 * to bind. bind resolves every child by id and returns a binding that holds all of them. If any id
 * cannot be found, it throws a NullPointerException that names the first missing one. Callers use
 * the public final fields for the children and getRoot for the LinearLayout root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * Binds view_search_journey: the from/to fields, the via/avoid row, the swap, via/avoid and now
 * buttons and the recent searches list of the ticket search screen.
 */
public final class ViewSearchJourneyBinding implements ViewBinding {
  /**
   * The inflated layout's root. It is private and reached only through getRoot, which returns it
   * typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avoidIcon;

  @NonNull
  public final LinearLayout containerSearchFields;

  @NonNull
  public final ImageView departureButton;

  @NonNull
  public final TextView fromField;

  @NonNull
  public final Button nowButton;

  @NonNull
  public final RecyclerView recentSearchesRecyclerView;

  @NonNull
  public final Space recentSearchesSpace;

  @NonNull
  public final TextView toField;

  @NonNull
  public final Button viaAvoidBtn;

  @NonNull
  public final LinearLayout viaAvoidContainer;

  @NonNull
  public final TextView viaAvoidField;

  @NonNull
  public final TextView viaAvoidLabel;

  @NonNull
  public final LinearLayout viaAvoidRow;

  @NonNull
  public final ImageView viaIcon;

  /**
   * Private, so bind is the only way to build a binding. Every field is therefore set from a view
   * that has already been checked against null.
   */
  private ViewSearchJourneyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avoidIcon,
      @NonNull LinearLayout containerSearchFields,
      @NonNull ImageView departureButton,
      @NonNull TextView fromField,
      @NonNull Button nowButton,
      @NonNull RecyclerView recentSearchesRecyclerView,
      @NonNull Space recentSearchesSpace,
      @NonNull TextView toField,
      @NonNull Button viaAvoidBtn,
      @NonNull LinearLayout viaAvoidContainer,
      @NonNull TextView viaAvoidField,
      @NonNull TextView viaAvoidLabel,
      @NonNull LinearLayout viaAvoidRow,
      @NonNull ImageView viaIcon) {
    this.rootView = rootView;
    this.avoidIcon = avoidIcon;
    this.containerSearchFields = containerSearchFields;
    this.departureButton = departureButton;
    this.fromField = fromField;
    this.nowButton = nowButton;
    this.recentSearchesRecyclerView = recentSearchesRecyclerView;
    this.recentSearchesSpace = recentSearchesSpace;
    this.toField = toField;
    this.viaAvoidBtn = viaAvoidBtn;
    this.viaAvoidContainer = viaAvoidContainer;
    this.viaAvoidField = viaAvoidField;
    this.viaAvoidLabel = viaAvoidLabel;
    this.viaAvoidRow = viaAvoidRow;
    this.viaIcon = viaIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false, inflate returns the layout's own root instead of the parent, which is what bind
    // needs. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.view_search_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchJourneyBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing leaves the block.
    int id;
    // The lookups run in the same order as the fields. Each null check breaks out of this block
    // and skips the constructor, so the statements after the block run only on failure.
    missingId: {
      // Worked case: if the layout lacks nowButton, the first four lookups succeed and id is left
      // as R.id.nowButton. The exception then names that id in the package:type/entry form that
      // getResourceName returns.
      id = R.id.avoidIcon;
      ImageView avoidIcon = ViewBindings.findChildViewById(rootView, id);
      if (avoidIcon == null) {
        break missingId;
      }

      id = R.id.containerSearchFields;
      LinearLayout containerSearchFields = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchFields == null) {
        break missingId;
      }

      id = R.id.departureButton;
      ImageView departureButton = ViewBindings.findChildViewById(rootView, id);
      if (departureButton == null) {
        break missingId;
      }

      id = R.id.fromField;
      TextView fromField = ViewBindings.findChildViewById(rootView, id);
      if (fromField == null) {
        break missingId;
      }

      id = R.id.nowButton;
      Button nowButton = ViewBindings.findChildViewById(rootView, id);
      if (nowButton == null) {
        break missingId;
      }

      id = R.id.recentSearchesRecyclerView;
      // findChildViewById searches the children of the root and their descendants, not the root
      // itself. A view nested inside containerSearchFields or viaAvoidRow is therefore found too.
      RecyclerView recentSearchesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesRecyclerView == null) {
        break missingId;
      }

      id = R.id.recentSearchesSpace;
      Space recentSearchesSpace = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesSpace == null) {
        break missingId;
      }

      id = R.id.toField;
      TextView toField = ViewBindings.findChildViewById(rootView, id);
      if (toField == null) {
        break missingId;
      }

      id = R.id.viaAvoidBtn;
      Button viaAvoidBtn = ViewBindings.findChildViewById(rootView, id);
      if (viaAvoidBtn == null) {
        break missingId;
      }

      id = R.id.viaAvoidContainer;
      LinearLayout viaAvoidContainer = ViewBindings.findChildViewById(rootView, id);
      if (viaAvoidContainer == null) {
        break missingId;
      }

      id = R.id.viaAvoidField;
      TextView viaAvoidField = ViewBindings.findChildViewById(rootView, id);
      if (viaAvoidField == null) {
        break missingId;
      }

      id = R.id.viaAvoidLabel;
      TextView viaAvoidLabel = ViewBindings.findChildViewById(rootView, id);
      if (viaAvoidLabel == null) {
        break missingId;
      }

      id = R.id.viaAvoidRow;
      LinearLayout viaAvoidRow = ViewBindings.findChildViewById(rootView, id);
      if (viaAvoidRow == null) {
        break missingId;
      }

      id = R.id.viaIcon;
      ImageView viaIcon = ViewBindings.findChildViewById(rootView, id);
      if (viaIcon == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a LinearLayout. Any other root type would
      // make bind fail here with a ClassCastException rather than the missing-view message.
      return new ViewSearchJourneyBinding((LinearLayout) rootView, avoidIcon, containerSearchFields, departureButton, fromField, nowButton, recentSearchesRecyclerView, recentSearchesSpace, toField, viaAvoidBtn, viaAvoidContainer, viaAvoidField, viaAvoidLabel, viaAvoidRow, viaIcon);
    }
    // This code is reached only through a break, so id is always the id of a lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
