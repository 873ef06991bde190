/*
 * Binds one extra-item row of a ticket basket: a ConstraintLayout root with a title, two
 * description lines, a warning text, an aligning text, an icon, a chevron and a ListDividerSurface
 * divider. inflate builds the row from item_ticket_basket_extra and passes it to bind. bind looks
 * up the eight children in a fixed order, uses the root itself as container, and calls the private
 * constructor. Construction either returns a binding with every field set or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.listview.ListDividerSurface;

public final class TicketBasketExtraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.aligningView. The lookup's generic result is cast to TextView, so a view of
   * another class under that id fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TextView aligningText;

  @NonNull
  public final ImageView chevronIcon;

  /**
   * This is the root itself, not a looked-up child, so it never causes the missing-view error.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView descriptionLine1;

  @NonNull
  public final TextView descriptionLine2;

  @NonNull
  public final TextView descriptionWarning;

  @NonNull
  public final ListDividerSurface divider;

  @NonNull
  public final ImageView extraIcon;

  @NonNull
  public final TextView titleText;

  /**
   * There are five TextView and two ImageView parameters, and their order differs from the field
   * order. Swapping two of the same type compiles but binds the wrong view, so bind's argument
   * list must stay aligned position by position.
   */
  private TicketBasketExtraBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aligningText, @NonNull ListDividerSurface divider,
      @NonNull ConstraintLayout container, @NonNull ImageView chevronIcon,
      @NonNull TextView descriptionLine1, @NonNull TextView descriptionLine2,
      @NonNull TextView descriptionWarning, @NonNull ImageView extraIcon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.aligningText = aligningText;
    this.chevronIcon = chevronIcon;
    this.container = container;
    this.descriptionLine1 = descriptionLine1;
    this.descriptionLine2 = descriptionLine2;
    this.descriptionWarning = descriptionWarning;
    this.divider = divider;
    this.extraIcon = extraIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated with attach false so the row itself is returned. addView
   * attaches it only when asked, which needs a non-null parent.
   */
  @NonNull
  public static TicketBasketExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ticket_basket_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketBasketExtraBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.aligningView;
      TextView aligningText = ViewBindings.findChildViewById(rootView, id);
      if (aligningText == null) {
        break missingId;
      }

      id = R.id.divider;
      ListDividerSurface divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. Because it comes
      // before the chevron lookup, a wrong root type is detected before any later missing child.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.layout_ticket_basket_extra_chevron;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.layout_ticket_basket_extra_description_line_1;
      TextView descriptionLine1 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLine1 == null) {
        break missingId;
      }

      id = R.id.layout_ticket_basket_extra_description_line_2;
      TextView descriptionLine2 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLine2 == null) {
        break missingId;
      }

      id = R.id.layout_ticket_basket_extra_description_warning;
      TextView descriptionWarning = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWarning == null) {
        break missingId;
      }

      id = R.id.layout_ticket_basket_extra_icon;
      ImageView extraIcon = ViewBindings.findChildViewById(rootView, id);
      if (extraIcon == null) {
        break missingId;
      }

      id = R.id.layout_ticket_basket_extra_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which puts divider and container
      // ahead of the chevron.
      return new TicketBasketExtraBinding((ConstraintLayout) rootView, aligningText, divider,
          container, chevronIcon, descriptionLine1, descriptionLine2, descriptionWarning, extraIcon,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
