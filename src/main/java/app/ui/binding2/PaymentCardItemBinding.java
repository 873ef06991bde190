/*
 * Binds a payment card row: a ConstraintLayout root holding a logo, a chevron, a divider and a
 * masked number text. inflate builds the layout and calls bind, which looks up the four children
 * in the order cardLogo, chevronRight, divider, maskedCardNumber and stops at the first one
 * absent. Every field is final and set once in the private constructor, so each keeps the view
 * found at bind time.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentCardItemBinding implements ViewBinding {
  @NonNull
  public final ImageView cardLogo;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView maskedCardNumber;

  @NonNull
  private final ConstraintLayout root;

  private PaymentCardItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView cardLogo,
      @NonNull ImageView chevronRight, @NonNull View divider,
      @NonNull TextView maskedCardNumber) {
    this.root = root;
    this.cardLogo = cardLogo;
    this.chevronRight = chevronRight;
    this.divider = divider;
    this.maskedCardNumber = maskedCardNumber;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_card, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early keeps id at the first missing view's id.
    missingId: {
      id = R.id.cardLogo;
      ImageView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.chevronRight;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed only as View, so any view class with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.maskedCardNumber;
      TextView maskedCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (maskedCardNumber == null) {
        break missingId;
      }

      return new PaymentCardItemBinding((ConstraintLayout) rootView, cardLogo, chevronRight,
          divider, maskedCardNumber);
    }
    // Only the first missing id is reported; later ones are not checked once the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
