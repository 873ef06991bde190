/*
 * Binds the view_number_chooser layout. inflate builds the tree without attaching it and passes it
 * to bind. bind finds the inner layout, the minus and plus buttons and the number text by id
 * beneath a LinearLayout root. Each found view is kept in a public final field, and the first
 * absent one makes bind throw with that view's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NumberChooserBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootLayout;

   /**
    * The four view fields carry no annotation, but bind constructs the class only after every
    * lookup returned non-null, so they are never null.
    */
   public final LinearLayout adultChangeLayout;

   public final ImageButton minusButton;

   public final TextView numberText;

   public final ImageButton plusButton;

   private NumberChooserBinding(@NonNull LinearLayout rootView,
       @NonNull LinearLayout adultChangeLayout, @NonNull ImageButton minusButton,
       @NonNull TextView numberText, @NonNull ImageButton plusButton) {
     this.rootLayout = rootView;
     this.adultChangeLayout = adultChangeLayout;
     this.minusButton = minusButton;
     this.numberText = numberText;
     this.plusButton = plusButton;
   }

   @NonNull
   public static NumberChooserBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing false keeps inflate returning the new root. With attachToParent true, a null parent
     // makes addView throw.
     View root = inflater.inflate(R.layout.view_number_chooser, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static NumberChooserBinding bind(@NonNull View rootView) {
     // Leaves the block with the id of the first view that is missing.
     int id;
     missingId: {
       id = R.id.adult_change_layout;
       LinearLayout adultChangeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (adultChangeLayout == null) {
         break missingId;
       }

       id = R.id.minusButton;
       ImageButton minusButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
       if (minusButton == null) {
         break missingId;
       }

       id = R.id.numberView;
       TextView numberText = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (numberText == null) {
         break missingId;
       }

       id = R.id.plusButton;
       ImageButton plusButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
       if (plusButton == null) {
         break missingId;
       }

       return new NumberChooserBinding((LinearLayout) rootView, adultChangeLayout, minusButton,
           numberText, plusButton);
     }
     // getResourceName turns the numeric id into its package:type/entry name for the message. For
     // example, with id equal to R.id.plusButton the text ends in the plusButton entry.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootLayout;
   }
}
