/*
 * Holds typed references to the views of the view_disruption_journey_summary layout so callers can
 * fill a disruption summary without repeated lookups. inflate builds the layout and hands its root
 * to bind. bind finds each required child by id, stops at the first one that is absent and throws
 * a NullPointerException naming it; otherwise it passes them all to the private constructor. Every
 * field is final and set once there, so a binding keeps the views found at bind time.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DisruptionGalneTorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disruptionAdditionalInfo;

  @NonNull
  public final TextView disruptionDelayPublished;

  @NonNull
  public final TextView disruptionDescription;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object
   * getRoot returns, and a change to it, such as visibility, applies to the whole layout.
   */
  @NonNull
  public final LinearLayout disruptionDetail;

  @NonNull
  public final View disruptionLine;

  @NonNull
  public final TextView disruptionReason;

  @NonNull
  public final TextView disruptionTitle;

  @NonNull
  public final TextView disruptionUrl;

  private DisruptionGalneTorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView disruptionAdditionalInfo, @NonNull TextView disruptionDelayPublished,
      @NonNull TextView disruptionDescription, @NonNull LinearLayout disruptionDetail,
      @NonNull View disruptionLine, @NonNull TextView disruptionReason,
      @NonNull TextView disruptionTitle, @NonNull TextView disruptionUrl) {
    this.rootView = rootView;
    this.disruptionAdditionalInfo = disruptionAdditionalInfo;
    this.disruptionDelayPublished = disruptionDelayPublished;
    this.disruptionDescription = disruptionDescription;
    this.disruptionDetail = disruptionDetail;
    this.disruptionLine = disruptionLine;
    this.disruptionReason = disruptionReason;
    this.disruptionTitle = disruptionTitle;
    this.disruptionUrl = disruptionUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionGalneTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than parent,
    // which is what bind needs; parent still supplies layout parameters. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_disruption_journey_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionGalneTorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a view is absent the break leaves id
    // holding exactly that view's id for the message below. For example, if disruptionReason is
    // missing, the four lookups before it pass and the error names disruptionReason.
    missingId: {
      id = R.id.disruptionAdditionalInfo;
      TextView disruptionAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (disruptionAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.disruptionDelayPublished;
      TextView disruptionDelayPublished = ViewBindings.findChildViewById(rootView, id);
      if (disruptionDelayPublished == null) {
        break missingId;
      }

      id = R.id.disruptionDescription;
      TextView disruptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (disruptionDescription == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException rather than the
      // missing-view error.
      LinearLayout disruptionDetail = (LinearLayout) rootView;

      id = R.id.disruptionLine;
      View disruptionLine = ViewBindings.findChildViewById(rootView, id);
      if (disruptionLine == null) {
        break missingId;
      }

      id = R.id.disruptionReason;
      TextView disruptionReason = ViewBindings.findChildViewById(rootView, id);
      if (disruptionReason == null) {
        break missingId;
      }

      id = R.id.disruptionTitle;
      TextView disruptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (disruptionTitle == null) {
        break missingId;
      }

      id = R.id.disruptionUrl;
      TextView disruptionUrl = ViewBindings.findChildViewById(rootView, id);
      if (disruptionUrl == null) {
        break missingId;
      }

      return new DisruptionGalneTorBinding((LinearLayout) rootView, disruptionAdditionalInfo,
          disruptionDelayPublished, disruptionDescription, disruptionDetail, disruptionLine,
          disruptionReason, disruptionTitle, disruptionUrl);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
