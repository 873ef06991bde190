/*
 * Binds an existing order_confirmation_buttons view, exposing the price text and the action
 * button's FrameLayout, text, ProgressBar and overlay. Only bind is offered, so the caller must
 * pass a root that is already inflated. bind resolves the five ids in field order and stops at the
 * first absent one, throwing with its name. Callers therefore get either every view or none.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * Binds order_confirmation_buttons: the price, and the action button with its text, loading
 * indicator and overlay.
 */
public final class OrderConfirmationButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnAction;

  @NonNull
  public final TextView btnActionText;

  @NonNull
  public final ProgressBar itsoLoading;

  @NonNull
  public final FrameLayout itsoOverlay;

  @NonNull
  public final TextView priceText;

  private OrderConfirmationButtonsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnAction,
      @NonNull TextView btnActionText, @NonNull ProgressBar itsoLoading, @NonNull FrameLayout itsoOverlay,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnActionText = btnActionText;
    this.itsoLoading = itsoLoading;
    this.itsoOverlay = itsoOverlay;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmationButtonsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it identifies the missing view.
    int id;
    missingId: {
      // btnAction and itsoOverlay are both FrameLayouts but are looked up by separate ids, so
      // neither can stand in for the other.
      id = R.id.btnAction;
      FrameLayout btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnActionText;
      TextView btnActionText = ViewBindings.findChildViewById(rootView, id);
      if (btnActionText == null) {
        break missingId;
      }

      id = R.id.itsoLoading;
      ProgressBar itsoLoading = ViewBindings.findChildViewById(rootView, id);
      if (itsoLoading == null) {
        break missingId;
      }

      id = R.id.itsoOverlay;
      FrameLayout itsoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (itsoOverlay == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast requires a LinearLayout
      // root.
      return new OrderConfirmationButtonsBinding((LinearLayout) rootView, btnAction, btnActionText, itsoLoading,
          itsoOverlay, priceText);
    }
    // E.g. if btnAction, btnActionText and itsoLoading are present but itsoOverlay is not, the
    // break leaves id at R.id.itsoOverlay and priceText is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
