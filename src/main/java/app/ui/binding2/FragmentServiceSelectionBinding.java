/*
 * Binds fragment_service_selection on a LinearLayout root: the journeyDetails include, the
 * adjust-time text, and the zaltaVel button with its two containers. bind walks the five ids in a
 * fixed order, wrapping the journeyDetails root with ServiceSelectionJourneyDetailsBinding.bind as
 * soon as it is found. The first id with no view stops the walk and is named in a
 * NullPointerException. Otherwise every field is set and non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the fragment_service_selection layout.
 */
public final class FragmentServiceSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ServiceSelectionJourneyDetailsBinding journeyDetails;

  @NonNull
  public final TextView adjustTimeDateText;

  /**
   * zaltaVelContainer and noZaltaVelContainer are both required by bind, so the layout must hold
   * both.
   */
  @NonNull
  public final LinearLayout zaltaVelContainer;

  @NonNull
  public final Button zaltaVelButton;

  @NonNull
  public final LinearLayout noZaltaVelContainer;

  /**
   * The parameters are positional and both containers share the LinearLayout type. Swapping them
   * in the call below would still compile but wire the fields to the wrong views.
   */
  private FragmentServiceSelectionBinding(@NonNull LinearLayout rootView, @NonNull ServiceSelectionJourneyDetailsBinding journeyDetails, @NonNull TextView adjustTimeDateText, @NonNull LinearLayout zaltaVelContainer, @NonNull Button zaltaVelButton, @NonNull LinearLayout noZaltaVelContainer) {
    this.rootView = rootView;
    this.journeyDetails = journeyDetails;
    this.adjustTimeDateText = adjustTimeDateText;
    this.zaltaVelContainer = zaltaVelContainer;
    this.zaltaVelButton = zaltaVelButton;
    this.noZaltaVelContainer = noZaltaVelContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view the layout root even when parent is given.
    View root = inflater.inflate(R.layout.fragment_service_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.journeyDetails;
      View journeyDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (journeyDetailsView == null) {
        break missingId;
      }
      // The included layout's views are bound here, before the rest of this layout is checked.
      ServiceSelectionJourneyDetailsBinding journeyDetails = ServiceSelectionJourneyDetailsBinding.bind(journeyDetailsView);

      id = R.id.adjustTimeDateText;
      TextView adjustTimeDateText = ViewBindings.findChildViewById(rootView, id);
      if (adjustTimeDateText == null) {
        break missingId;
      }

      id = R.id.zaltaVelContainer;
      LinearLayout zaltaVelContainer = ViewBindings.findChildViewById(rootView, id);
      if (zaltaVelContainer == null) {
        break missingId;
      }

      id = R.id.zaltaVelButton;
      Button zaltaVelButton = ViewBindings.findChildViewById(rootView, id);
      if (zaltaVelButton == null) {
        break missingId;
      }

      id = R.id.noZaltaVelContainer;
      LinearLayout noZaltaVelContainer = ViewBindings.findChildViewById(rootView, id);
      if (noZaltaVelContainer == null) {
        break missingId;
      }

      return new FragmentServiceSelectionBinding((LinearLayout) rootView, journeyDetails, adjustTimeDateText, zaltaVelContainer, zaltaVelButton, noZaltaVelContainer);
    }
    // For a layout with journeyDetails and adjustTimeDateText but no zaltaVelContainer, the walk
    // breaks with id at R.id.zaltaVelContainer, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
