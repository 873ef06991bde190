/*
 * Binds the payment_card_item layout, a LinearLayout holding one ListItemView, to typed fields.
 * inflate() builds the view tree and hands it to bind(), which finds the list item by id and fails
 * at once if it is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.listview.ListItemView;

/**
 * View binding of the payment_card_item layout: a saved payment card row.
 */
public final class PaymentCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItemView listItem;

  private PaymentCardItemBinding(@NonNull LinearLayout rootView, @NonNull ListItemView listItem) {
    this.rootView = rootView;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, so bind() always gets this
    // layout's own root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.payment_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCardItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing view break out to the error below; if it is found, the
    // return leaves before the throw.
    missingId: {
      id = R.id.listItem;
      ListItemView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type fails this cast.
      return new PaymentCardItemBinding((LinearLayout) rootView, listItem);
    }
    // The message names the missing view by its resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
