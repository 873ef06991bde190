/*
 * Binds the fragment_select_service_update layout, a ConstraintLayout whose children include three
 * included sub-layouts and a RecyclerView. bind finds each child in a fixed order. Each sub-layout
 * root is handed to its own binding class's bind method, and the resulting object is stored; the
 * list is stored as found. The holder is built only when all four lookups succeed. Otherwise a
 * NullPointerException names the first id that was missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Child binding created from the view with id emptyStateContainer. Reach its inner views through
   * this object rather than looking them up again.
   */
  public final EmptyStateBinding emptyStateContainer;

  public final ConstraintLayout rootContainer;

  public final ItemHeaderDatePassengerCountBinding headerDatePassenger;

  public final ServiceHeaderBinding serviceHeaderStations;

  public final RecyclerView serviceList;

  private SectionBinding(ConstraintLayout rootView,
      EmptyStateBinding emptyStateContainer,
      ConstraintLayout rootContainer,
      ItemHeaderDatePassengerCountBinding headerDatePassenger,
      ServiceHeaderBinding serviceHeaderStations,
      RecyclerView serviceList) {
    this.rootView = rootView;
    this.emptyStateContainer = emptyStateContainer;
    this.rootContainer = rootContainer;
    this.headerDatePassenger = headerDatePassenger;
    this.serviceHeaderStations = serviceHeaderStations;
    this.serviceList = serviceList;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_service_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SectionBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.emptyStateContainer;
      // Looked up as a plain View because only the nested binding's bind method uses it; no cast
      // happens at this level.
      View emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }
      // Runs before the later lookups, so this nested bind is called even if header_date_passenger
      // or serviceList turns out to be missing afterwards.
      EmptyStateBinding binding_emptyStateContainer = EmptyStateBinding.bind(emptyStateContainer);

      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // The id uses underscores while the field is headerDatePassenger. Renaming the id in the
      // layout means changing this line, not the field.
      id = R.id.header_date_passenger;
      View headerDatePassenger = ViewBindings.findChildViewById(rootView, id);
      if (headerDatePassenger == null) {
        break missingId;
      }
      ItemHeaderDatePassengerCountBinding binding_headerDatePassenger = ItemHeaderDatePassengerCountBinding.bind(headerDatePassenger);

      id = R.id.serviceHeaderStations;
      View serviceHeaderStations = ViewBindings.findChildViewById(rootView, id);
      if (serviceHeaderStations == null) {
        break missingId;
      }
      ServiceHeaderBinding binding_serviceHeaderStations = ServiceHeaderBinding.bind(serviceHeaderStations);

      id = R.id.serviceList;
      RecyclerView serviceList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (serviceList == null) {
        break missingId;
      }

      return new SectionBinding((ConstraintLayout) rootView, binding_emptyStateContainer,
          rootContainer, binding_headerDatePassenger, binding_serviceHeaderStations, serviceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
