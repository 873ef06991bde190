/*
 * Wraps an inflated post-sales error item so callers reach its container and three text views
 * through typed final fields. inflate creates the view tree and hands it to bind. bind finds each
 * child by id in a fixed order and builds the instance only if all four exist; otherwise it
 * throws, naming the first id not found. The fields are set once in the private constructor, so
 * one instance stays tied to one view tree.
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
 * View binding of the item_ticket_details_post_sales_error layout.
 */
public final class ItemTicketDetailsPostSalesErrorBinding implements ViewBinding {
  /**
   * Private; getRoot returns this same view every time it is called.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout postSalesErrorContainer;

  @NonNull
  public final TextView postSalesErrorTitle;

  @NonNull
  public final TextView postSalesErrorDescription;

  @NonNull
  public final TextView postSalesErrorSecondaryDescription;

  private ItemTicketDetailsPostSalesErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout postSalesErrorContainer, @NonNull TextView postSalesErrorTitle, @NonNull TextView postSalesErrorDescription, @NonNull TextView postSalesErrorSecondaryDescription) {
    this.rootView = rootView;
    this.postSalesErrorContainer = postSalesErrorContainer;
    this.postSalesErrorTitle = postSalesErrorTitle;
    this.postSalesErrorDescription = postSalesErrorDescription;
    this.postSalesErrorSecondaryDescription = postSalesErrorSecondaryDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketDetailsPostSalesErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout parameters for the
    // root, and leaves adding it to the attachToParent branch below.
    View root = inflater.inflate(R.layout.item_ticket_details_post_sales_error, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketDetailsPostSalesErrorBinding bind(@NonNull View rootView) {
    // After each assignment below, id holds the last id tried, so after a break it names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.postSalesErrorContainer;
      LinearLayout postSalesErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (postSalesErrorContainer == null) {
        break missingId;
      }

      id = R.id.postSalesErrorTitle;
      TextView postSalesErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (postSalesErrorTitle == null) {
        break missingId;
      }

      id = R.id.postSalesErrorDescription;
      TextView postSalesErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (postSalesErrorDescription == null) {
        break missingId;
      }

      id = R.id.postSalesErrorSecondaryDescription;
      TextView postSalesErrorSecondaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (postSalesErrorSecondaryDescription == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemTicketDetailsPostSalesErrorBinding((LinearLayout) rootView, postSalesErrorContainer, postSalesErrorTitle, postSalesErrorDescription, postSalesErrorSecondaryDescription);
    }
    // getResourceName turns the int id into its package:type/entry name, e.g. one ending in
    // id/postSalesErrorTitle when the title was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
