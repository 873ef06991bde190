/*
 * Binds the service_selection_journey_details layout's LinearLayout root and its dateLabel and
 * passengerInfoLabel text views. inflate creates the tree, optionally attaches it, then calls
 * bind. bind looks up both labels and throws with the missing id's resource name if either is
 * absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the service_selection_journey_details layout.
 */
public final class ServiceSelectionJourneyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView passengerInfoLabel;

  private ServiceSelectionJourneyDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView dateLabel, @NonNull TextView passengerInfoLabel) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.passengerInfoLabel = passengerInfoLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceSelectionJourneyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_selection_journey_details, parent, false);
    // Attachment happens right after inflation, so the root is already a child of parent when bind
    // runs; if bind then throws, the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceSelectionJourneyDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      // Reached only when dateLabel was found, so if both labels are missing the error names
      // dateLabel.
      id = R.id.passengerInfoLabel;
      TextView passengerInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (passengerInfoLabel == null) {
        break missingId;
      }

      return new ServiceSelectionJourneyDetailsBinding((LinearLayout) rootView, dateLabel, passengerInfoLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
