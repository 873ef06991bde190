/*
 * Binds a ticket header layout whose LinearLayout root holds one required text view,
 * refreshHeaderTitle. inflate creates the layout, adds it to parent when attachToParent is true,
 * and calls bind, which finds the title or throws a NullPointerException naming its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WalletTicketHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView refreshHeaderTitle;

  @NonNull
  private final LinearLayout root;

  private WalletTicketHeaderBinding(@NonNull LinearLayout root,
      @NonNull TextView refreshHeaderTitle) {
    this.root = root;
    this.refreshHeaderTitle = refreshHeaderTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WalletTicketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding separately means the root is added to parent at
    // most once, and only on request.
    View root = inflater.inflate(R.layout.wallet_item_ticket_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTicketHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early keeps id at the first missing view's id.
    missingId: {
      id = R.id.refreshHeaderTitle;
      TextView refreshHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeaderTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the title is found.
      return new WalletTicketHeaderBinding((LinearLayout) rootView, refreshHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
