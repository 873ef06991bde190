/*
 * Binds an inflated item layout to typed references for the 26 named views under its
 * RelativeLayout root. A caller either uses inflate, which builds the layout and passes it to
 * bind, or passes an existing view straight to bind. bind looks up each child by resource ID in a
 * fixed order and builds the object only when all of them are found. The first ID that is absent
 * stops the binding with an exception that names it. Once built, the object only holds these
 * references and does nothing else with them.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class GalneTorItemBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot. bind casts the passed
   * view to RelativeLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor. bind calls the constructor
   * only after confirming that none of the found views is null, which is what the NonNull
   * annotations rely on.
   */
  @NonNull
  public final TextView arrivalStation;

  @NonNull
  public final ImageView busImg;

  @NonNull
  public final LinearLayout busReplacementMessage;

  @NonNull
  public final TextView busReplacementMessageText2;

  @NonNull
  public final TextView departureStation;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final LinearLayout descriptionTextContainer;

  /**
   * Typed as plain View, so any widget that carries this ID is accepted without a type check. The
   * same holds for lineFirstPart, lineSecondPart and realTimeInformation.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final RelativeLayout endingContainer;

  @NonNull
  public final ImageView endingImage;

  @NonNull
  public final TextView expectedTime;

  @NonNull
  public final View lineFirstPart;

  @NonNull
  public final TextView lineImage;

  @NonNull
  public final View lineSecondPart;

  @NonNull
  public final TextView previousTime;

  @NonNull
  public final View realTimeInformation;

  @NonNull
  public final TextView startLineImage;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ImageView transportReplacementIcon;

  @NonNull
  public final TextView travelDescription;

  @NonNull
  public final TextView travelInformation;

  @NonNull
  public final TextView travelTime;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final TextView warnings;

  /**
   * Private, so bind is the only way to get an instance. The arguments come in the same order as
   * the fields and are stored as given.
   */
  private GalneTorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView arrivalStation, @NonNull ImageView busImg,
      @NonNull LinearLayout busReplacementMessage, @NonNull TextView busReplacementMessageText2,
      @NonNull TextView departureStation, @NonNull FrameLayout descriptionContainer,
      @NonNull LinearLayout descriptionTextContainer, @NonNull View dummyView,
      @NonNull TextView endTime, @NonNull RelativeLayout endingContainer,
      @NonNull ImageView endingImage, @NonNull TextView expectedTime, @NonNull View lineFirstPart,
      @NonNull TextView lineImage, @NonNull View lineSecondPart, @NonNull TextView previousTime,
      @NonNull View realTimeInformation, @NonNull TextView startLineImage,
      @NonNull LinearLayout timeContainer, @NonNull LinearLayout titleContainer,
      @NonNull ImageView transportReplacementIcon, @NonNull TextView travelDescription,
      @NonNull TextView travelInformation, @NonNull TextView travelTime,
      @NonNull ImageView typeImage, @NonNull TextView warnings) {
    this.rootView = rootView;
    this.arrivalStation = arrivalStation;
    this.busImg = busImg;
    this.busReplacementMessage = busReplacementMessage;
    this.busReplacementMessageText2 = busReplacementMessageText2;
    this.departureStation = departureStation;
    this.descriptionContainer = descriptionContainer;
    this.descriptionTextContainer = descriptionTextContainer;
    this.dummyView = dummyView;
    this.endTime = endTime;
    this.endingContainer = endingContainer;
    this.endingImage = endingImage;
    this.expectedTime = expectedTime;
    this.lineFirstPart = lineFirstPart;
    this.lineImage = lineImage;
    this.lineSecondPart = lineSecondPart;
    this.previousTime = previousTime;
    this.realTimeInformation = realTimeInformation;
    this.startLineImage = startLineImage;
    this.timeContainer = timeContainer;
    this.titleContainer = titleContainer;
    this.transportReplacementIcon = transportReplacementIcon;
    this.travelDescription = travelDescription;
    this.travelInformation = travelInformation;
    this.travelTime = travelTime;
    this.typeImage = typeImage;
    this.warnings = warnings;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the item layout and binds it in one call. parent may be null only when attachToParent
   * is false, because the attach step calls addView on it directly.
   */
  @NonNull
  public static GalneTorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // parent, so bind receives the RelativeLayout it expects. parent is still passed so that the
    // root gets layout params suited to it.
    View root = inflater.inflate(R.layout.item_journey_summary, parent, false);
    // Attaching is done by hand after inflation, so the returned binding wraps the layout root
    // whether or not the view is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the 26 child views of rootView and returns a new binding, or throws. It never returns
   * null. Lookups search the descendants of rootView, not rootView itself, and run in the order of
   * the field list.
   */
  @NonNull
  public static GalneTorItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after any break it names the first missing view.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor call and
    // lands on the error code after it. For example, if arrivalStation is found but busImg is not,
    // id is still R.id.busImg at the break and the exception names that ID. Later IDs are never
    // checked.
    missingId: {
      id = R.id.arrivalStation;
      TextView arrivalStation = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant of rootView carries this ID. The same check follows
      // every lookup below.
      if (arrivalStation == null) {
        break missingId;
      }

      id = R.id.busImg;
      ImageView busImg = ViewBindings.findChildViewById(rootView, id);
      if (busImg == null) {
        break missingId;
      }

      id = R.id.busReplacementMessage;
      LinearLayout busReplacementMessage = ViewBindings.findChildViewById(rootView, id);
      if (busReplacementMessage == null) {
        break missingId;
      }

      id = R.id.busReplacementMessageText2;
      TextView busReplacementMessageText2 = ViewBindings.findChildViewById(rootView, id);
      if (busReplacementMessageText2 == null) {
        break missingId;
      }

      id = R.id.departureStation;
      TextView departureStation = ViewBindings.findChildViewById(rootView, id);
      if (departureStation == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      FrameLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.descriptionTextContainer;
      LinearLayout descriptionTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextContainer == null) {
        break missingId;
      }

      id = R.id.dummyView;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.endingContainer;
      RelativeLayout endingContainer = ViewBindings.findChildViewById(rootView, id);
      if (endingContainer == null) {
        break missingId;
      }

      id = R.id.endingImage;
      ImageView endingImage = ViewBindings.findChildViewById(rootView, id);
      if (endingImage == null) {
        break missingId;
      }

      id = R.id.expectedTime;
      TextView expectedTime = ViewBindings.findChildViewById(rootView, id);
      if (expectedTime == null) {
        break missingId;
      }

      id = R.id.lineFirstPart;
      View lineFirstPart = ViewBindings.findChildViewById(rootView, id);
      if (lineFirstPart == null) {
        break missingId;
      }

      id = R.id.lineImage;
      TextView lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      id = R.id.lineSecondPart;
      View lineSecondPart = ViewBindings.findChildViewById(rootView, id);
      if (lineSecondPart == null) {
        break missingId;
      }

      id = R.id.previousTime;
      TextView previousTime = ViewBindings.findChildViewById(rootView, id);
      if (previousTime == null) {
        break missingId;
      }

      id = R.id.realTimeInformation;
      View realTimeInformation = ViewBindings.findChildViewById(rootView, id);
      if (realTimeInformation == null) {
        break missingId;
      }

      id = R.id.startLineImage;
      TextView startLineImage = ViewBindings.findChildViewById(rootView, id);
      if (startLineImage == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.transportReplacementIcon;
      ImageView transportReplacementIcon = ViewBindings.findChildViewById(rootView, id);
      if (transportReplacementIcon == null) {
        break missingId;
      }

      id = R.id.travelDescription;
      TextView travelDescription = ViewBindings.findChildViewById(rootView, id);
      if (travelDescription == null) {
        break missingId;
      }

      id = R.id.travelInformation;
      TextView travelInformation = ViewBindings.findChildViewById(rootView, id);
      if (travelInformation == null) {
        break missingId;
      }

      id = R.id.travelTime;
      TextView travelTime = ViewBindings.findChildViewById(rootView, id);
      if (travelTime == null) {
        break missingId;
      }

      id = R.id.typeImage;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.warnings;
      TextView warnings = ViewBindings.findChildViewById(rootView, id);
      if (warnings == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed. The root is cast here, last, so a wrong root
      // type is reported only after every child has been found.
      return new GalneTorItemBinding((RelativeLayout) rootView, arrivalStation, busImg,
          busReplacementMessage, busReplacementMessageText2, departureStation, descriptionContainer,
          descriptionTextContainer, dummyView, endTime, endingContainer, endingImage, expectedTime,
          lineFirstPart, lineImage, lineSecondPart, previousTime, realTimeInformation,
          startLineImage, timeContainer, titleContainer, transportReplacementIcon,
          travelDescription, travelInformation, travelTime, typeImage, warnings);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // reads as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
