/*
 * Binds a ConstraintLayout-rooted tree holding five toggle buttons, which bind finds by id and
 * stores with the root in public final fields. There is no inflate method here, so the caller
 * supplies an already inflated view. The root appears twice, as rootLayout for getRoot and as
 * layoutContainer, and both are the same object.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TicketTypeSelectorBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootLayout;

   /**
    * layoutContainer is not looked up by id. bind casts rootView itself, so this field and
    * rootLayout always reference the same view.
    */
   public final ConstraintLayout layoutContainer;

   public final AppCompatToggleButton flexiButton;

   public final AppCompatToggleButton openReturnButton;

   public final AppCompatToggleButton returnButton;

   public final AppCompatToggleButton seasonButton;

   public final AppCompatToggleButton singleButton;

   private TicketTypeSelectorBinding(@NonNull ConstraintLayout rootView,
       @NonNull ConstraintLayout layoutContainer, @NonNull AppCompatToggleButton flexiButton,
       @NonNull AppCompatToggleButton openReturnButton,
       @NonNull AppCompatToggleButton returnButton, @NonNull AppCompatToggleButton seasonButton,
       @NonNull AppCompatToggleButton singleButton) {
     this.rootLayout = rootView;
     this.layoutContainer = layoutContainer;
     this.flexiButton = flexiButton;
     this.openReturnButton = openReturnButton;
     this.returnButton = returnButton;
     this.seasonButton = seasonButton;
     this.singleButton = singleButton;
   }

   @NonNull
   public static TicketTypeSelectorBinding bind(@NonNull View rootView) {
     // Leaves the block with the id of the first view that is missing.
     int id;
     missingId: {
       // This cast runs before any id is assigned, so a root that is not a ConstraintLayout throws
       // ClassCastException here, before any button is searched for.
       ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

       id = R.id.ticketTypeButtonFlexi;
       // Each toggle must be an AppCompatToggleButton or a subclass; any other class under the id
       // fails the cast rather than yielding null.
       AppCompatToggleButton flexiButton = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, id);
       if (flexiButton == null) {
         break missingId;
       }

       id = R.id.ticketTypeButtonOpenReturn;
       AppCompatToggleButton openReturnButton = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, id);
       if (openReturnButton == null) {
         break missingId;
       }

       id = R.id.ticketTypeButtonReturn;
       AppCompatToggleButton returnButton = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, id);
       if (returnButton == null) {
         break missingId;
       }

       id = R.id.ticketTypeButtonSeason;
       AppCompatToggleButton seasonButton = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, id);
       if (seasonButton == null) {
         break missingId;
       }

       id = R.id.ticketTypeButtonSingle;
       // Single is looked up last, and the lookup order decides which id is reported when several
       // buttons are missing. For example, with Flexi and Single both absent, Flexi is named.
       AppCompatToggleButton singleButton = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, id);
       if (singleButton == null) {
         break missingId;
       }

       // rootView is cast a second time for rootLayout; the earlier cast already succeeded, so
       // this one cannot fail.
       return new TicketTypeSelectorBinding((ConstraintLayout) rootView, layoutContainer, flexiButton,
           openReturnButton, returnButton, seasonButton, singleButton);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootLayout;
   }
}
