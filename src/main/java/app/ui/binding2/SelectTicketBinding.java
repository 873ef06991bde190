/*
 * Binds the fragment_select_ticket screen: three radio buttons, a segmented selector, a ticket
 * RecyclerView, an empty-state view in its own container, and three included layouts wrapped in
 * their own bindings. inflate inflates detached, attaches only on request, and hands the root to
 * bind. bind resolves children by ID in a fixed order and returns the binding only when every one
 * is present; otherwise it throws naming the first absent ID. The ConstraintLayout root is also
 * exposed as container.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FrameBinding;
import com.firstgreatwestern.R;
import com.selridex.designcomponents.listview.ListEmptyView;
import com.selridex.designcomponents.segmented.SegmentedControl;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectTicketBinding implements ViewBinding {
  /**
   * The same object as container; bind casts the passed root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton choiceFirstClass;

  @NonNull
  public final RadioButton choiceStandard;

  @NonNull
  public final RadioButton choiceStdPremium;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ListEmptyView emptyView;

  @NonNull
  public final FrameLayout emptyViewContainer;

  /**
   * A FrameBinding from the app.ui.binding package, built from the included progressOverlay view
   * rather than the view itself.
   */
  @NonNull
  public final FrameBinding progressOverlay;

  @NonNull
  public final ItemHeaderDatePassengerCountBinding serviceHeaderDateAndPassenger;

  @NonNull
  public final ServiceHeaderBinding serviceHeaderStations;

  @NonNull
  public final RecyclerView ticketList;

  @NonNull
  public final SegmentedControl ticketTypeSelectorContainer;

  private SelectTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton choiceFirstClass, @NonNull RadioButton choiceStandard,
      @NonNull RadioButton choiceStdPremium, @NonNull ListEmptyView emptyView,
      @NonNull FrameLayout emptyViewContainer, @NonNull FrameBinding progressOverlay,
      @NonNull ConstraintLayout container,
      @NonNull ItemHeaderDatePassengerCountBinding serviceHeaderDateAndPassenger,
      @NonNull ServiceHeaderBinding serviceHeaderStations,
      @NonNull RecyclerView ticketList, @NonNull SegmentedControl ticketTypeSelectorContainer) {
    this.rootView = rootView;
    this.choiceFirstClass = choiceFirstClass;
    this.choiceStandard = choiceStandard;
    this.choiceStdPremium = choiceStdPremium;
    this.emptyView = emptyView;
    this.emptyViewContainer = emptyViewContainer;
    this.progressOverlay = progressOverlay;
    this.container = container;
    this.serviceHeaderDateAndPassenger = serviceHeaderDateAndPassenger;
    this.serviceHeaderStations = serviceHeaderStations;
    this.ticketList = ticketList;
    this.ticketTypeSelectorContainer = ticketTypeSelectorContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so bind receives the ConstraintLayout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_select_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTicketBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw after the block names the view that was not found.
    int id;
    missingId: {
      id = R.id.choiceFirstClass;
      RadioButton choiceFirstClass = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (choiceFirstClass == null) {
        break missingId;
      }

      id = R.id.choiceStandard;
      RadioButton choiceStandard = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (choiceStandard == null) {
        break missingId;
      }

      id = R.id.choiceStdPremium;
      RadioButton choiceStdPremium = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (choiceStdPremium == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ListEmptyView emptyView = (ListEmptyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.emptyViewContainer;
      FrameLayout emptyViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyViewContainer == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      // The progress overlay is located as an untyped View and passed to FrameBinding.bind, whose
      // result is what this binding stores.
      View progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }
      FrameBinding binding_progressOverlay = FrameBinding.bind(progressOverlay);

      // Cast in place between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the first six views were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.serviceHeaderDateAndPassengerCount;
      // The ID serviceHeaderDateAndPassengerCount fills the serviceHeaderDateAndPassenger field
      // through ItemHeaderDatePassengerCountBinding.bind.
      View serviceHeaderDateAndPassenger = ViewBindings.findChildViewById(rootView, id);
      if (serviceHeaderDateAndPassenger == null) {
        break missingId;
      }
      ItemHeaderDatePassengerCountBinding binding_serviceHeaderDateAndPassenger = ItemHeaderDatePassengerCountBinding.bind(serviceHeaderDateAndPassenger);

      id = R.id.serviceHeaderStations;
      // The station header include is wrapped by ServiceHeaderBinding.bind in the same way.
      View serviceHeaderStations = ViewBindings.findChildViewById(rootView, id);
      if (serviceHeaderStations == null) {
        break missingId;
      }
      ServiceHeaderBinding binding_serviceHeaderStations = ServiceHeaderBinding.bind(serviceHeaderStations);

      id = R.id.ticketList;
      RecyclerView ticketList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ticketList == null) {
        break missingId;
      }

      id = R.id.ticketTypeSelectorContainer;
      SegmentedControl ticketTypeSelectorContainer = (SegmentedControl) ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeSelectorContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameters, where container comes after
      // progressOverlay, not the order in which the fields are declared.
      return new SelectTicketBinding((ConstraintLayout) rootView, choiceFirstClass, choiceStandard,
          choiceStdPremium, emptyView, emptyViewContainer, binding_progressOverlay, container,
          binding_serviceHeaderDateAndPassenger, binding_serviceHeaderStations, ticketList,
          ticketTypeSelectorContainer);
    }
    // Example: if ticketList is missing, every include before it has already been bound, id equals
    // R.id.ticketList, and the message ends with id/ticketList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
