/*
 * Binds a dashboard_layout tree: a map view and overlay, a scroll view, a content container,
 * alert, offer and four card views, a footer with its image, and a map toggle button. Four regions
 * are wrapped in nested bindings instead of bare views: toolbarLayout, header, searchBox and
 * mapToggleLayout. Each is built by passing the found view to that binding's bind. inflate creates
 * the tree and calls bind, which resolves all seventeen child IDs in a fixed order and constructs
 * the binding only when every one is present.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;
import com.selridex.app.ui.alert.AlertView;
import com.selridex.app.ui.card.CardView;
import com.selridex.app.ui.map.TouchableNestedScrollView;
import com.selridex.app.ui.map.WalkingDistanceMapView;
import com.selridex.app.ui.offer.OfferView;

/**
 * View binding of the dashboard_layout layout, the plan tab's dashboard: the map behind the scrolling cards.
 */
public final class DashboardLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WalkingDistanceMapView mapView;

  @NonNull
  public final View mapOverlay;

  /**
   * This is a nested binding, built from the view found under R.id.toolbarLayout, so its own root
   * is that view.
   */
  @NonNull
  public final DashboardToolbarBinding toolbarLayout;

  /**
   * Built by DashboardHeaderBinding.bind on the view found under R.id.header, which casts that
   * view to LinearLayout.
   */
  @NonNull
  public final DashboardHeaderBinding header;

  @NonNull
  public final TouchableNestedScrollView scrollView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final AlertView travelAlertView;

  @NonNull
  public final OfferView offerView;

  /**
   * The four card fields use the imported CardView class, so views with these IDs must be
   * instances of it or the cast in bind fails.
   */
  @NonNull
  public final CardView savedPlacesCard;

  @NonNull
  public final CardView savedStopsCard;

  @NonNull
  public final CardView savedBusRoutesCard;

  @NonNull
  public final CardView recentSearchesCard;

  @NonNull
  public final View defaultFooter;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final DashboardSearchBoxBinding searchBox;

  @NonNull
  public final Button mapToggleButton;

  @NonNull
  public final DashboardMapToggleBinding mapToggleLayout;

  /**
   * Only bind calls this, after every view lookup has passed its null check.
   */
  private DashboardLayoutBinding(@NonNull FrameLayout rootView, @NonNull WalkingDistanceMapView mapView, @NonNull View mapOverlay, @NonNull DashboardToolbarBinding toolbarLayout, @NonNull DashboardHeaderBinding header, @NonNull TouchableNestedScrollView scrollView, @NonNull LinearLayout contentContainer, @NonNull AlertView travelAlertView, @NonNull OfferView offerView, @NonNull CardView savedPlacesCard, @NonNull CardView savedStopsCard, @NonNull CardView savedBusRoutesCard, @NonNull CardView recentSearchesCard, @NonNull View defaultFooter, @NonNull ImageView footerImage, @NonNull DashboardSearchBoxBinding searchBox, @NonNull Button mapToggleButton, @NonNull DashboardMapToggleBinding mapToggleLayout) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.mapOverlay = mapOverlay;
    this.toolbarLayout = toolbarLayout;
    this.header = header;
    this.scrollView = scrollView;
    this.contentContainer = contentContainer;
    this.travelAlertView = travelAlertView;
    this.offerView = offerView;
    this.savedPlacesCard = savedPlacesCard;
    this.savedStopsCard = savedStopsCard;
    this.savedBusRoutesCard = savedBusRoutesCard;
    this.recentSearchesCard = recentSearchesCard;
    this.defaultFooter = defaultFooter;
    this.footerImage = footerImage;
    this.searchBox = searchBox;
    this.mapToggleButton = mapToggleButton;
    this.mapToggleLayout = mapToggleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and attaching separately keeps the returned view the FrameLayout root
    // that bind casts. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first null lookup, with id naming that view. Reaching its
    // end means all seventeen views were found.
    missingId: {
      id = R.id.mapView;
      WalkingDistanceMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapOverlay;
      View mapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlay == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Fetched as a plain View because only the nested binding needs its type. A null here breaks
      // out before DashboardToolbarBinding.bind is called.
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // Nested bindings are built as soon as their view is found, so whatever that bind does runs
      // before the remaining outer IDs are resolved. A failure inside it surfaces before a later
      // missing outer ID would be reported.
      DashboardToolbarBinding toolbarLayout = DashboardToolbarBinding.bind(toolbarLayoutView);

      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // DashboardHeaderBinding.bind casts headerView to LinearLayout, so a header of another type
      // throws ClassCastException at this point.
      DashboardHeaderBinding header = DashboardHeaderBinding.bind(headerView);

      id = R.id.scrollView;
      // Typed lookups like this one cast the found view to the variable's type. A view with the
      // right ID but the wrong class throws ClassCastException rather than breaking out.
      TouchableNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.travelAlertView;
      AlertView travelAlertView = ViewBindings.findChildViewById(rootView, id);
      if (travelAlertView == null) {
        break missingId;
      }

      id = R.id.offerView;
      OfferView offerView = ViewBindings.findChildViewById(rootView, id);
      if (offerView == null) {
        break missingId;
      }

      id = R.id.savedPlacesCard;
      CardView savedPlacesCard = ViewBindings.findChildViewById(rootView, id);
      if (savedPlacesCard == null) {
        break missingId;
      }

      id = R.id.savedStopsCard;
      CardView savedStopsCard = ViewBindings.findChildViewById(rootView, id);
      if (savedStopsCard == null) {
        break missingId;
      }

      id = R.id.savedBusRoutesCard;
      CardView savedBusRoutesCard = ViewBindings.findChildViewById(rootView, id);
      if (savedBusRoutesCard == null) {
        break missingId;
      }

      id = R.id.recentSearchesCard;
      CardView recentSearchesCard = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesCard == null) {
        break missingId;
      }

      id = R.id.defaultFooter;
      View defaultFooter = ViewBindings.findChildViewById(rootView, id);
      if (defaultFooter == null) {
        break missingId;
      }

      id = R.id.footerImage;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.searchBox;
      View searchBoxView = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxView == null) {
        break missingId;
      }
      DashboardSearchBoxBinding searchBox = DashboardSearchBoxBinding.bind(searchBoxView);

      id = R.id.mapToggleButton;
      Button mapToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (mapToggleButton == null) {
        break missingId;
      }

      id = R.id.mapToggleLayout;
      View mapToggleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (mapToggleLayoutView == null) {
        break missingId;
      }
      DashboardMapToggleBinding mapToggleLayout = DashboardMapToggleBinding.bind(mapToggleLayoutView);

      // The root cast requires a FrameLayout top-level view. The arguments must follow the
      // constructor's parameter order: several share a type, so a swap would still compile.
      return new DashboardLayoutBinding((FrameLayout) rootView, mapView, mapOverlay, toolbarLayout, header, scrollView, contentContainer, travelAlertView, offerView, savedPlacesCard, savedStopsCard, savedBusRoutesCard, recentSearchesCard, defaultFooter, footerImage, searchBox, mapToggleButton, mapToggleLayout);
    }
    // Example: if savedStopsCard is absent, the lookups up to savedPlacesCard succeed and id is
    // left as R.id.savedStopsCard. The message then ends with that ID in package:id/savedStopsCard
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
