/*
 * Binds an existing view tree whose ConstraintLayout root holds a confirm button surface and an
 * existing-card list item. There is no inflate method, so callers must pass a root whose layout
 * already contains both ids. bind looks them up in order and throws, naming the first missing id.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.buttons.PrimaryButtonSurface;
import com.selridex.designcomponents.listview.ListItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButtonSurface confirmBtn;

  @NonNull
  public final ListItemView existingCardPaymentButton;

  private PaymentButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButtonSurface confirmBtn,
      @NonNull ListItemView existingCardPaymentButton) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.existingCardPaymentButton = existingCardPaymentButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentButtonsBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.confirmBtn;
      // Library view types are cast just like platform ones. If the view under this id has another
      // type, it throws ClassCastException instead of taking the missing-id path.
      PrimaryButtonSurface confirmBtn = (PrimaryButtonSurface) ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.existingCardPaymentButton;
      ListItemView existingCardPaymentButton = (ListItemView) ViewBindings.findChildViewById(rootView, id);
      if (existingCardPaymentButton == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a ConstraintLayout
      // but has both children fails here.
      return new PaymentButtonsBinding((ConstraintLayout) rootView, confirmBtn,
          existingCardPaymentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
