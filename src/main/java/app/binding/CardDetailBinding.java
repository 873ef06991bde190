/*
 * Gives typed access to the views of the card_detail layout. inflate builds the layout and hands
 * its root to bind, which finds seven required child views by ID and stores them with the root in
 * an immutable holder. Either entry point returns a fully populated binding or throws, so no field
 * of a returned binding is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for LayoutIds.card_detail
 *
 */
public final class CardDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView card;

  public final View divider;

  public final ImageView image;

  public final FrameLayout frame;

  public final View separator;

  public final View spacer;

  public final TextView title;

  /**
   * Parameters come in a different order from the field declarations, so arguments must follow
   * this order; bind is the only caller.
   */
  private CardDetailBinding(ConstraintLayout rootView, CardView card, FrameLayout frame,
      View divider, View separator, ImageView image, View spacer, TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.frame = frame;
    this.divider = divider;
    this.separator = separator;
    this.image = image;
    this.spacer = spacer;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root the parent's layout params
    // without attaching it; attaching is done on the next lines, so bind sees the same tree either
    // way.
    View root = inflater.inflate(R.layout.card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardDetailBinding bind(View rootView) {
    // Each step stores the ID before its lookup, so after a break id still holds the first ID not
    // found; with several views absent, only the earliest in this order is reported.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, even if
      // all seven children were found.
      return new CardDetailBinding((ConstraintLayout) rootView, card, frame, divider, separator, image, spacer, title);
    }
    // Reached only through a break; the numeric ID becomes its resource name so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
