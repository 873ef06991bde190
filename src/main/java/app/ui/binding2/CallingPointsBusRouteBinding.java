/*
 * Holds typed references to the views of the fragment_calling_points_bus_route layout, so callers
 * reach the bus name, error container and text, calling-points list, spinner, retry icon and two
 * message texts without repeated lookups. Callers either use inflate, which ends by calling bind,
 * or call bind on a root they already inflated. bind resolves each view by ID and hands them to
 * the private constructor, so every reference is final and set once.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * A view binding class for the fragment_calling_points_bus_route layout file.
 * Provides direct references to all views which use an ID.
 */
public final class CallingPointsBusRouteBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; bind fills it by casting
   * the view it receives.
   */
  @NonNull
  private final LinearLayout baseLayout;

  @NonNull
  public final TextView callingPointBusName;

  @NonNull
  public final LinearLayout callingPointsErrorContainer;

  @NonNull
  public final TextView callingPointsErrorText;

  @NonNull
  public final RecyclerView callingPointsRecyclerView;

  @NonNull
  public final ProgressBar callingPointsSpinner;

  @NonNull
  public final ImageView errorMessageTryAgain;

  @NonNull
  public final TextView serviceNotOperatingText;

  @NonNull
  public final TextView tapOnDestinationText;

  private CallingPointsBusRouteBinding(
    @NonNull LinearLayout baseLayout,
    @NonNull TextView callingPointBusName,
    @NonNull LinearLayout callingPointsErrorContainer,
    @NonNull TextView callingPointsErrorText,
    @NonNull RecyclerView callingPointsRecyclerView,
    @NonNull ProgressBar callingPointsSpinner,
    @NonNull ImageView errorMessageTryAgain,
    @NonNull TextView serviceNotOperatingText,
    @NonNull TextView tapOnDestinationText
  ) {
    this.baseLayout = baseLayout;
    this.callingPointBusName = callingPointBusName;
    this.callingPointsErrorContainer = callingPointsErrorContainer;
    this.callingPointsErrorText = callingPointsErrorText;
    this.callingPointsRecyclerView = callingPointsRecyclerView;
    this.callingPointsSpinner = callingPointsSpinner;
    this.errorMessageTryAgain = errorMessageTryAgain;
    this.serviceNotOperatingText = serviceNotOperatingText;
    this.tapOnDestinationText = tapOnDestinationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return baseLayout;
  }

  /**
   * Inflates the layout and returns its binding. The inflater gets the parent with attach set to
   * false, so the parent only supplies layout parameters; attaching, when requested, is done
   * afterwards by addView. When attachToParent is true, parent must not be null, since addView is
   * called on it.
   */
  public static CallingPointsBusRouteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calling_points_bus_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by ID in a fixed order and throws NullPointerException naming the
   * resource of the first one not found, so no binding is built with a missing view. The root
   * itself must be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static CallingPointsBusRouteBinding bind(@NonNull View rootView) {
    TextView callingPointBusName = ViewBindings.findChildViewById(rootView, R.id.callingPointBusName);
    if (callingPointBusName == null) {
      int id = R.id.callingPointBusName;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    LinearLayout callingPointsErrorContainer = ViewBindings.findChildViewById(rootView, R.id.callingPointsErrorContainer);
    if (callingPointsErrorContainer == null) {
      int id = R.id.callingPointsErrorContainer;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Field and ID names differ here: callingPointsErrorText comes from
    // R.id.callingPointsErrorTextView, so keep both in mind when renaming either.
    TextView callingPointsErrorText = ViewBindings.findChildViewById(rootView, R.id.callingPointsErrorTextView);
    if (callingPointsErrorText == null) {
      int id = R.id.callingPointsErrorTextView;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    RecyclerView callingPointsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.callingPointsRecyclerView);
    if (callingPointsRecyclerView == null) {
      int id = R.id.callingPointsRecyclerView;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    ProgressBar callingPointsSpinner = ViewBindings.findChildViewById(rootView, R.id.callingPointsSpinner);
    if (callingPointsSpinner == null) {
      int id = R.id.callingPointsSpinner;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    ImageView errorMessageTryAgain = ViewBindings.findChildViewById(rootView, R.id.errorMessageTryAgain);
    if (errorMessageTryAgain == null) {
      int id = R.id.errorMessageTryAgain;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The two message fields below are also bound from longer ID names,
    // serviceNotOperatingMessageText and tapOnDestinationToSeeBusTimesText.
    TextView serviceNotOperatingText = ViewBindings.findChildViewById(rootView, R.id.serviceNotOperatingMessageText);
    if (serviceNotOperatingText == null) {
      int id = R.id.serviceNotOperatingMessageText;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    TextView tapOnDestinationText = ViewBindings.findChildViewById(rootView, R.id.tapOnDestinationToSeeBusTimesText);
    if (tapOnDestinationText == null) {
      int id = R.id.tapOnDestinationToSeeBusTimesText;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Arguments follow the constructor's parameter order, which matches the field order; the root
    // cast is the last step, after all children were found.
    return new CallingPointsBusRouteBinding(
      (LinearLayout) rootView, callingPointBusName, callingPointsErrorContainer,
      callingPointsErrorText, callingPointsRecyclerView, callingPointsSpinner, errorMessageTryAgain,
      serviceNotOperatingText, tapOnDestinationText
    );
  }
}
