/*
 * Binds the trip_summary layout: a FrameLayout root holding a LinearLayout, an
 * IconHeadlineTextView header and eleven ListSummaryCompactView rows, all exposed as final typed
 * fields. inflate builds the tree and always delegates to bind. bind searches the root's
 * descendants for each id in declaration order and stops at the first one not found. Only when all
 * thirteen children are found does it call the private constructor, so callers never see a partly
 * filled binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.selridex.designcomponents.listview.ListSummaryCompactView;
import com.selridex.designcomponents.text.IconHeadlineTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the trip_summary layout: the summary rows of the trip a refund is for.
 */
public final class TripSummaryBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, not a LinearLayout; getRoot's return type and the cast in bind
   * both rely on this.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutTripSummary;

  @NonNull
  public final IconHeadlineTextView headerViewTripSummary;

  /**
   * The eleven row fields share one type, so only the id lookup in bind ties each field to its
   * row, and a mix-up there would not show at compile time.
   */
  @NonNull
  public final ListSummaryCompactView listSummaryViewPassengers;

  @NonNull
  public final ListSummaryCompactView listSummaryViewTicketType;

  @NonNull
  public final ListSummaryCompactView listSummaryViewFare;

  @NonNull
  public final ListSummaryCompactView listSummaryViewOutward;

  @NonNull
  public final ListSummaryCompactView listSummaryViewReturn;

  @NonNull
  public final ListSummaryCompactView listSummaryViewExtra;

  @NonNull
  public final ListSummaryCompactView listSummaryViewPrice;

  @NonNull
  public final ListSummaryCompactView listSummaryViewDiscount;

  @NonNull
  public final ListSummaryCompactView listSummaryViewValidUntil;

  @NonNull
  public final ListSummaryCompactView listSummaryViewTicketClass;

  @NonNull
  public final ListSummaryCompactView listSummaryViewTicketPrice;

  /**
   * The parameter order mirrors the argument list at the end of bind. With eleven
   * ListSummaryCompactView parameters in a row, reordering either side alone compiles and silently
   * swaps rows.
   */
  private TripSummaryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linearLayoutTripSummary, @NonNull IconHeadlineTextView headerViewTripSummary, @NonNull ListSummaryCompactView listSummaryViewPassengers, @NonNull ListSummaryCompactView listSummaryViewTicketType, @NonNull ListSummaryCompactView listSummaryViewFare, @NonNull ListSummaryCompactView listSummaryViewOutward, @NonNull ListSummaryCompactView listSummaryViewReturn, @NonNull ListSummaryCompactView listSummaryViewExtra, @NonNull ListSummaryCompactView listSummaryViewPrice, @NonNull ListSummaryCompactView listSummaryViewDiscount, @NonNull ListSummaryCompactView listSummaryViewValidUntil, @NonNull ListSummaryCompactView listSummaryViewTicketClass, @NonNull ListSummaryCompactView listSummaryViewTicketPrice) {
    this.rootView = rootView;
    this.linearLayoutTripSummary = linearLayoutTripSummary;
    this.headerViewTripSummary = headerViewTripSummary;
    this.listSummaryViewPassengers = listSummaryViewPassengers;
    this.listSummaryViewTicketType = listSummaryViewTicketType;
    this.listSummaryViewFare = listSummaryViewFare;
    this.listSummaryViewOutward = listSummaryViewOutward;
    this.listSummaryViewReturn = listSummaryViewReturn;
    this.listSummaryViewExtra = listSummaryViewExtra;
    this.listSummaryViewPrice = listSummaryViewPrice;
    this.listSummaryViewDiscount = listSummaryViewDiscount;
    this.listSummaryViewValidUntil = listSummaryViewValidUntil;
    this.listSummaryViewTicketClass = listSummaryViewTicketClass;
    this.listSummaryViewTicketPrice = listSummaryViewTicketPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater receives parent only to build the root's layout params. False keeps the root
    // detached until the optional addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.trip_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so at the break id names the view that was not
    // found. For example, if listSummaryViewFare is missing, the four lookups before it succeed,
    // id is R.id.listSummaryViewFare, and the remaining eight are never tried.
    missingId: {
      id = R.id.linearLayoutTripSummary;
      LinearLayout linearLayoutTripSummary = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTripSummary == null) {
        break missingId;
      }

      id = R.id.headerViewTripSummary;
      // If the view found under this id is not an IconHeadlineTextView, the typed assignment
      // throws ClassCastException before the null check, so the missing-id message is never built.
      IconHeadlineTextView headerViewTripSummary = ViewBindings.findChildViewById(rootView, id);
      if (headerViewTripSummary == null) {
        break missingId;
      }

      id = R.id.listSummaryViewPassengers;
      ListSummaryCompactView listSummaryViewPassengers = ViewBindings.findChildViewById(rootView, id);
      if (listSummaryViewPassengers == null) {
        break missingId;
      }

      id = R.id.listSummaryViewTicketType;
      ListSummaryCompactView listSummaryViewTicketType = ViewBindings.findChildViewById(rootView, id);
      if (listSummaryViewTicketType == null) {
        break missingId;
      }

      id = R.id.listSummaryViewFare;
      ListSummaryCompactView listSummaryViewFare = ViewBindings.findChildViewById(rootView, id);
      if (listSummaryViewFare == null) {
        break missingId;
      }

      id = R.id.listSummaryViewOutward;
      ListSummaryCompactView listSummaryViewOutward = ViewBindings.findChildViewById(rootView, id);
      if (listSummaryViewOutward == null) {
        break missingId;
      }

      id = R.id.listSummaryViewReturn;
      ListSummaryCompactView listSummaryViewReturn = ViewBindings.findChildViewById(rootView, id);
      if (listSummaryViewReturn == null) {
        break missingId;
      }

      id = R.id.listSummaryViewExtra;
      ListSummaryCompactView listSummaryViewExtra = ViewBindings.findChildViewById(rootView, id);
      if (listSummaryViewExtra == null) {
        break missingId;
      }

      id = R.id.listSummaryViewPrice;
      ListSummaryCompactView listSummaryViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (listSummaryViewPrice == null) {
        break missingId;
      }

      id = R.id.listSummaryViewDiscount;
      ListSummaryCompactView listSummaryViewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (listSummaryViewDiscount == null) {
        break missingId;
      }

      id = R.id.listSummaryViewValidUntil;
      ListSummaryCompactView listSummaryViewValidUntil = ViewBindings.findChildViewById(rootView, id);
      if (listSummaryViewValidUntil == null) {
        break missingId;
      }

      id = R.id.listSummaryViewTicketClass;
      ListSummaryCompactView listSummaryViewTicketClass = ViewBindings.findChildViewById(rootView, id);
      if (listSummaryViewTicketClass == null) {
        break missingId;
      }

      // The last lookup; listSummaryViewTicketPrice can be reported as missing only when all
      // twelve earlier children exist.
      id = R.id.listSummaryViewTicketPrice;
      ListSummaryCompactView listSummaryViewTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (listSummaryViewTicketPrice == null) {
        break missingId;
      }

      // Reached only after thirteen successful lookups; the root cast is the last check that can
      // fail.
      return new TripSummaryBinding((FrameLayout) rootView, linearLayoutTripSummary, headerViewTripSummary, listSummaryViewPassengers, listSummaryViewTicketType, listSummaryViewFare, listSummaryViewOutward, listSummaryViewReturn, listSummaryViewExtra, listSummaryViewPrice, listSummaryViewDiscount, listSummaryViewValidUntil, listSummaryViewTicketClass, listSummaryViewTicketPrice);
    }
    // Only the break path reaches this, so bind either returns a full binding or throws
    // NullPointerException; it never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
