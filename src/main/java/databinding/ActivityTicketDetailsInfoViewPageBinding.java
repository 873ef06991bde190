/*
 * Binds the six required views of the ticket details info page to typed fields under a
 * LinearLayout root. bind looks each id up in turn inside a labelled block and builds the binding
 * only when all six are found. Any miss breaks out to a single throw that names the id being
 * looked up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the activity_ticket_details_info_view_page layout.
 */
public final class ActivityTicketDetailsInfoViewPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView purchasedOnView;

  @NonNull
  public final TextView caltaRenLink;

  @NonNull
  public final TextView nationalRailLink;

  @NonNull
  public final TextView ticketNumberView;

  /**
   * Takes every view already found and typed, so an instance never holds a null field.
   */
  private ActivityTicketDetailsInfoViewPageBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView priceView, @NonNull TextView purchasedOnView, @NonNull TextView caltaRenLink, @NonNull TextView nationalRailLink, @NonNull TextView ticketNumberView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.priceView = priceView;
    this.purchasedOnView = purchasedOnView;
    this.caltaRenLink = caltaRenLink;
    this.nationalRailLink = nationalRailLink;
    this.ticketNumberView = ticketNumberView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketDetailsInfoViewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketDetailsInfoViewPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against the parent but not attached to it, so the layout params suit the parent and
    // the inflater returns this layout's own root.
    View root = inflater.inflate(R.layout.activity_ticket_details_info_view_page, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketDetailsInfoViewPageBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still holds the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.toolbar;
      // Assigning to a Toolbar local casts the found view, so a view of another class throws
      // ClassCastException here rather than the absent-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.purchasedOnView;
      TextView purchasedOnView = ViewBindings.findChildViewById(rootView, id);
      if (purchasedOnView == null) {
        break missingId;
      }

      id = R.id.caltaRenLink;
      TextView caltaRenLink = ViewBindings.findChildViewById(rootView, id);
      if (caltaRenLink == null) {
        break missingId;
      }

      id = R.id.nationalRailLink;
      TextView nationalRailLink = ViewBindings.findChildViewById(rootView, id);
      if (nationalRailLink == null) {
        break missingId;
      }

      id = R.id.ticketNumberView;
      TextView ticketNumberView = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a LinearLayout, or the cast
      // throws.
      return new ActivityTicketDetailsInfoViewPageBinding((LinearLayout) rootView, toolbar, priceView, purchasedOnView, caltaRenLink, nationalRailLink, ticketNumberView);
    }
    // Example: with no priceView, the block breaks at that check, id still holds priceView's id,
    // and the message names it. Views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
