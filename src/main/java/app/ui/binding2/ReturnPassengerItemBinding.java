/*
 * Binds return_passenger_item so one row's discount view, discount percentage, outward prices and
 * outward type are reachable as typed fields. inflate builds the LinearLayout-rooted tree and
 * calls bind. bind resolves the five ids in order and builds the binding only if every one is
 * present. The first absent id stops the search, and its resource name goes into the thrown
 * NullPointerException.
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
 * Binding for return_passenger_item: one return passenger row of the price breakdown, with the
 * views its view holder sets.
 */
public final class ReturnPassengerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class carrying the cvDiscount id is accepted without a
   * type failure.
   */
  @NonNull
  public final View cvDiscount;

  @NonNull
  public final TextView discountPercentage;

  @NonNull
  public final TextView outwardPrice;

  @NonNull
  public final TextView outwardPriceDiscounted;

  @NonNull
  public final TextView outwardType;

  private ReturnPassengerItemBinding(@NonNull LinearLayout rootView, @NonNull View cvDiscount,
      @NonNull TextView discountPercentage, @NonNull TextView outwardPrice,
      @NonNull TextView outwardPriceDiscounted, @NonNull TextView outwardType) {
    this.rootView = rootView;
    this.cvDiscount = cvDiscount;
    this.discountPercentage = discountPercentage;
    this.outwardPrice = outwardPrice;
    this.outwardPriceDiscounted = outwardPriceDiscounted;
    this.outwardType = outwardType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnPassengerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached; with attachToParent true the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.return_passenger_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnPassengerItemBinding bind(@NonNull View rootView) {
    // Holds the id being tried so the error path names the view that was absent.
    int id;
    missingId: {
      id = R.id.cvDiscount;
      View cvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (cvDiscount == null) {
        break missingId;
      }

      id = R.id.discountPercentage;
      TextView discountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentage == null) {
        break missingId;
      }

      id = R.id.outwardPrice;
      TextView outwardPrice = ViewBindings.findChildViewById(rootView, id);
      if (outwardPrice == null) {
        break missingId;
      }

      // outwardPrice and outwardPriceDiscounted are separate required TextViews; if either is
      // missing, bind throws.
      id = R.id.outwardPriceDiscounted;
      TextView outwardPriceDiscounted = ViewBindings.findChildViewById(rootView, id);
      if (outwardPriceDiscounted == null) {
        break missingId;
      }

      id = R.id.outwardType;
      TextView outwardType = ViewBindings.findChildViewById(rootView, id);
      if (outwardType == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast needs a LinearLayout root.
      return new ReturnPassengerItemBinding((LinearLayout) rootView, cvDiscount,
          discountPercentage, outwardPrice, outwardPriceDiscounted, outwardType);
    }
    // E.g. if only outwardType is missing, every earlier lookup passes and id is R.id.outwardType
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
