/*
 * Binds the rail calling-point row, a ConstraintLayout, to typed fields for its station name,
 * times, platform, status, carriage count, changes, boarding station, facilities label, a PathView
 * and two barriers. inflate creates the row from its layout resource under the given parent and
 * hands it to bind. bind resolves each child by id in declaration order and either returns a
 * complete instance or throws, naming the first missing view. Nothing is cached between calls, so
 * every inflate or bind produces a fresh, independent instance.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.plan.callingpoint.rail.ui.PathView;

public final class ItemRailCallingPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper whose position follows the views it references; it has no
   * content but is still required and exposed like the other children.
   */
  @NonNull
  public final Barrier boardingStationBarrier;

  @NonNull
  public final TextView callingPointBoardingStation;

  @NonNull
  public final TextView callingPointCarriageCount;

  @NonNull
  public final Barrier callingPointChangeTopBarrier;

  @NonNull
  public final TextView callingPointChanges;

  @NonNull
  public final TextView callingPointExpectedTime;

  @NonNull
  public final PathView callingPointPathView;

  @NonNull
  public final TextView callingPointPlatform;

  @NonNull
  public final TextView callingPointScheduledTime;

  @NonNull
  public final TextView callingPointStationName;

  @NonNull
  public final TextView callingPointStatus;

  @NonNull
  public final TextView viewFacilitiesActionLabel;

  /**
   * Private; bind is its sole caller, and only after all twelve child lookups returned non-null
   * views.
   */
  private ItemRailCallingPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier boardingStationBarrier, @NonNull TextView callingPointBoardingStation,
      @NonNull TextView callingPointCarriageCount, @NonNull Barrier callingPointChangeTopBarrier,
      @NonNull TextView callingPointChanges, @NonNull TextView callingPointExpectedTime,
      @NonNull PathView callingPointPathView, @NonNull TextView callingPointPlatform,
      @NonNull TextView callingPointScheduledTime, @NonNull TextView callingPointStationName,
      @NonNull TextView callingPointStatus, @NonNull TextView viewFacilitiesActionLabel) {
    this.rootView = rootView;
    this.boardingStationBarrier = boardingStationBarrier;
    this.callingPointBoardingStation = callingPointBoardingStation;
    this.callingPointCarriageCount = callingPointCarriageCount;
    this.callingPointChangeTopBarrier = callingPointChangeTopBarrier;
    this.callingPointChanges = callingPointChanges;
    this.callingPointExpectedTime = callingPointExpectedTime;
    this.callingPointPathView = callingPointPathView;
    this.callingPointPlatform = callingPointPlatform;
    this.callingPointScheduledTime = callingPointScheduledTime;
    this.callingPointStationName = callingPointStationName;
    this.callingPointStatus = callingPointStatus;
    this.viewFacilitiesActionLabel = viewFacilitiesActionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout, the same object whose descendants the
    // public fields point into.
    return rootView;
  }

  @NonNull
  public static ItemRailCallingPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the row's root receive layout params
    // matching the parent's type, for example RecyclerView params for a list parent. Adding is
    // left to addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rail_calling_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRailCallingPointBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // The block's only exits are the return and the breaks, so code after it runs solely for a
    // missing view. For example, if only viewFacilitiesActionLabel is absent, all eleven earlier
    // lookups succeed and the message names that last id.
    missingId: {
      id = R.id.boardingStationBarrier;
      Barrier boardingStationBarrier = ViewBindings.findChildViewById(rootView, id);
      if (boardingStationBarrier == null) {
        break missingId;
      }

      id = R.id.callingPointBoardingStation;
      TextView callingPointBoardingStation = ViewBindings.findChildViewById(rootView, id);
      if (callingPointBoardingStation == null) {
        break missingId;
      }

      id = R.id.callingPointCarriageCount;
      TextView callingPointCarriageCount = ViewBindings.findChildViewById(rootView, id);
      if (callingPointCarriageCount == null) {
        break missingId;
      }

      id = R.id.callingPointChangeTopBarrier;
      Barrier callingPointChangeTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (callingPointChangeTopBarrier == null) {
        break missingId;
      }

      id = R.id.callingPointChanges;
      TextView callingPointChanges = ViewBindings.findChildViewById(rootView, id);
      if (callingPointChanges == null) {
        break missingId;
      }

      id = R.id.callingPointExpectedTime;
      TextView callingPointExpectedTime = ViewBindings.findChildViewById(rootView, id);
      if (callingPointExpectedTime == null) {
        break missingId;
      }

      id = R.id.callingPointPathView;
      // findChildViewById is generic, so a view found under this id but of a class other than
      // PathView fails with ClassCastException on assignment instead of coming back null.
      PathView callingPointPathView = ViewBindings.findChildViewById(rootView, id);
      if (callingPointPathView == null) {
        break missingId;
      }

      id = R.id.callingPointPlatform;
      TextView callingPointPlatform = ViewBindings.findChildViewById(rootView, id);
      if (callingPointPlatform == null) {
        break missingId;
      }

      id = R.id.callingPointScheduledTime;
      TextView callingPointScheduledTime = ViewBindings.findChildViewById(rootView, id);
      if (callingPointScheduledTime == null) {
        break missingId;
      }

      id = R.id.callingPointStationName;
      TextView callingPointStationName = ViewBindings.findChildViewById(rootView, id);
      if (callingPointStationName == null) {
        break missingId;
      }

      id = R.id.callingPointStatus;
      TextView callingPointStatus = ViewBindings.findChildViewById(rootView, id);
      if (callingPointStatus == null) {
        break missingId;
      }

      id = R.id.viewFacilitiesActionLabel;
      TextView viewFacilitiesActionLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewFacilitiesActionLabel == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; most are TextViews, so a swapped
      // pair would still compile but bind fields to the wrong views.
      return new ItemRailCallingPointBinding((ConstraintLayout) rootView, boardingStationBarrier,
          callingPointBoardingStation, callingPointCarriageCount, callingPointChangeTopBarrier,
          callingPointChanges, callingPointExpectedTime, callingPointPathView, callingPointPlatform,
          callingPointScheduledTime, callingPointStationName, callingPointStatus,
          viewFacilitiesActionLabel);
    }
    // id still holds the value from the failed lookup, so the name resolved here is exactly the
    // missing child's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
