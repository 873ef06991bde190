/*
 * Binds a layout whose root is a single Space with no child views, so bind only checks and casts
 * the root, and the binding holds nothing else.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;

public final class WalletTicketFooterBinding implements ViewBinding {
   @NonNull
   private final Space rootSpace;

   private WalletTicketFooterBinding(@NonNull Space rootSpace) {
     this.rootSpace = rootSpace;
   }

   @NonNull
   public Space getRoot() {
     return rootSpace;
   }

   @NonNull
   public static WalletTicketFooterBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.wallet_item_ticket_footer, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static WalletTicketFooterBinding bind(@NonNull View rootView) {
     // This check is explicit because casting null would succeed and store a null root; the
     // exception message is rootView.
     if (rootView == null) {
       throw new NullPointerException("rootView");
     }


     // A root that is not a Space throws ClassCastException.
     return new WalletTicketFooterBinding((Space) rootView);
   }
}
