/*
 * Gives typed access to the views of the credit_card_adapter layout. inflate builds the view tree
 * and hands it to bind, which finds five required children under the ConstraintLayout root and
 * stores them in final fields. Callers read the views through the public fields and the root
 * through getRoot. A missing child stops bind with an exception that names its resource.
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

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreditCardBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootLayout;

   @NonNull
   public final TextView cardHolderNameText;

   @NonNull
   public final ImageView cardLogo;

   @NonNull
   public final TextView cardNumberText;

   @NonNull
   public final TextView cvvText;

   @NonNull
   public final TextView expiryDateText;

   private CreditCardBinding(@NonNull ConstraintLayout rootView,
       @NonNull TextView cardHolderNameText, @NonNull ImageView cardLogo,
       @NonNull TextView cardNumberText, @NonNull TextView cvvText,
       @NonNull TextView expiryDateText) {
     this.rootLayout = rootView;
     this.cardHolderNameText = cardHolderNameText;
     this.cardLogo = cardLogo;
     this.cardNumberText = cardNumberText;
     this.cvvText = cvvText;
     this.expiryDateText = expiryDateText;
   }

   @NonNull
   public ConstraintLayout getRoot() {
     return rootLayout;
   }

   @NonNull
   public static CreditCardBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The inflater is told not to attach, so it returns the inflated root rather than the parent;
     // attaching is done by hand below. When attachToParent is true, parent must be non-null or
     // addView throws.
     View root = inflater.inflate(R.layout.credit_card_adapter, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static CreditCardBinding bind(@NonNull View rootView) {
     // Leaves the block with the id of the first view that is missing.
     int id;
     missingId: {
       // id is set before each lookup so that a break leaves it holding the one that failed. For
       // example, if cardLogo is absent, id stays R.id.cardLogo and the message names that
       // resource.
       id = R.id.cardHolderName;
       TextView cardHolderNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (cardHolderNameText == null) {
         break missingId;
       }

       id = R.id.cardLogo;
       ImageView cardLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (cardLogo == null) {
         break missingId;
       }

       id = R.id.cardNumber;
       TextView cardNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (cardNumberText == null) {
         break missingId;
       }

       id = R.id.cvv;
       TextView cvvText = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (cvvText == null) {
         break missingId;
       }

       id = R.id.expiryDate;
       TextView expiryDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (expiryDateText == null) {
         break missingId;
       }

       // Reached only when all five lookups found a view. The root cast throws ClassCastException
       // if the layout's root is not a ConstraintLayout.
       return new CreditCardBinding((ConstraintLayout) rootView, cardHolderNameText, cardLogo,
           cardNumberText, cvvText, expiryDateText);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
