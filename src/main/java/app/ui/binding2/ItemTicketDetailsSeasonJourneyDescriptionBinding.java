/*
 * Binds the season journey description layout, exposing a JourneyDescriptionView and four
 * IconHeadlineTextView fields for the valid-from and valid-to text and views. inflate creates the
 * tree and calls bind. bind checks the five ids in declaration order and, if every one resolves,
 * passes them to the private constructor. Any absent id ends the labeled block early and bind
 * throws a NullPointerException carrying that id's resource name, so a layout with only some of
 * the views never yields an instance.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.designcomponents.text.IconHeadlineTextView;
import com.selridex.designcomponents.text.JourneyDescriptionView;

import com.firstgreatwestern.R;

/**
 * View binding of the item_ticket_details_season_journey_description layout.
 */
public final class ItemTicketDetailsSeasonJourneyDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JourneyDescriptionView journeyCardSeason;

  @NonNull
  public final IconHeadlineTextView validFromText;

  @NonNull
  public final IconHeadlineTextView validToText;

  @NonNull
  public final IconHeadlineTextView validFromView;

  @NonNull
  public final IconHeadlineTextView validToView;

  private ItemTicketDetailsSeasonJourneyDescriptionBinding(@NonNull LinearLayout rootView, @NonNull JourneyDescriptionView journeyCardSeason, @NonNull IconHeadlineTextView validFromText, @NonNull IconHeadlineTextView validToText, @NonNull IconHeadlineTextView validFromView, @NonNull IconHeadlineTextView validToView) {
    this.rootView = rootView;
    this.journeyCardSeason = journeyCardSeason;
    this.validFromText = validFromText;
    this.validToText = validToText;
    this.validFromView = validFromView;
    this.validToView = validToView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketDetailsSeasonJourneyDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // An attachToParent of true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_ticket_details_season_journey_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketDetailsSeasonJourneyDescriptionBinding bind(@NonNull View rootView) {
    // Only the most recent assignment survives a break, so the message names the first missing
    // view, not every missing one.
    int id;
    missingId: {
      // findChildViewById searches below the root and returns null when no child carries the id.
      id = R.id.journeyCardSeason;
      JourneyDescriptionView journeyCardSeason = ViewBindings.findChildViewById(rootView, id);
      if (journeyCardSeason == null) {
        break missingId;
      }

      // validFromText and validFromView are distinct ids and both are required; this lookup order
      // decides which one is reported when both are absent.
      id = R.id.validFromText;
      IconHeadlineTextView validFromText = ViewBindings.findChildViewById(rootView, id);
      if (validFromText == null) {
        break missingId;
      }

      id = R.id.validToText;
      IconHeadlineTextView validToText = ViewBindings.findChildViewById(rootView, id);
      if (validToText == null) {
        break missingId;
      }

      id = R.id.validFromView;
      IconHeadlineTextView validFromView = ViewBindings.findChildViewById(rootView, id);
      if (validFromView == null) {
        break missingId;
      }

      id = R.id.validToView;
      IconHeadlineTextView validToView = ViewBindings.findChildViewById(rootView, id);
      if (validToView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemTicketDetailsSeasonJourneyDescriptionBinding((LinearLayout) rootView, journeyCardSeason, validFromText, validToText, validFromView, validToView);
    }
    // Reached only by a break; e.g. if validToView alone is missing, id is R.id.validToView and
    // its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
