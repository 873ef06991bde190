/*
 * Binds a LinearLayout-rooted view tree of text views, an EditText, cards, summary rows and a
 * RecyclerView, giving each of thirty-nine required descendants a typed public field. There is
 * only a bind method, so the caller must already hold the inflated view. bind looks up each id in
 * turn with ViewBindings and casts it to the type its field expects. On the first null it jumps
 * out of the labelled block and throws with that id's resource name. When every lookup succeeds,
 * the private constructor stores the views in the order they were found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.listview.ListSummaryCompactView;
import com.selridex.designcomponents.listview.ListSummaryCompactViewWithStrikethrough;
import com.selridex.designcomponents.text.AlertMessageView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable after construction: every field is final and set once from bind, and the class holds
 * nothing beyond these view references.
 */
public final class PromoDiscountBinding implements ViewBinding {
   /**
    * rootLayout is the view passed to bind, not one of the looked-up children; getRoot returns it
    * unchanged.
    */
   private final LinearLayout rootLayout;
   /**
    * Field order follows the order of the lookups in bind and of the constructor parameters, which
    * keeps the three lists easy to compare when a view is added or removed.
    */
   public final TextView addPromoCodeText;
   public final ListSummaryCompactView adminFee;
   /**
    * adminFeeAvoidanceMessage is the only view of type AlertMessageView; its id must resolve to
    * that class or the cast in bind fails.
    */
   public final AlertMessageView adminFeeAvoidanceMessage;
   public final ListSummaryCompactView vellaTia;
   public final TextView addPromoButton;
   public final ImageView promoAddedTick;
   /**
    * compactViewTrainTickets, outwardPrice and returnPrice use the strikethrough variant of the
    * summary view. Their ids must point at that class in the layout, since the cast in bind fails
    * on a plain ListSummaryCompactView.
    */
   public final ListSummaryCompactViewWithStrikethrough compactViewTrainTickets;
   public final CardView addPromoCard;
   public final TextView discountPercentage;
   public final ListSummaryCompactView discountValue;
   public final MaterialCardView discountedTrainTicket;
   public final ListSummaryCompactView eVoucherPrice;
   /**
    * promoCodeInput is the only EditText here. Text typed into it is read through this reference,
    * because the binding holds the views themselves and copies nothing out of them.
    */
   public final EditText promoCodeInput;
   public final ListSummaryCompactView firstBusPrice;
   public final ListSummaryCompactView headerTitle;
   public final LinearLayout compoundDiscountLayout;
   public final LinearLayout discountedSectionLayout;
   /**
    * outwardDiscountCard and returnDiscountCard are typed MaterialCardView although their ids
    * start with ll_. The field type follows the class that bind casts to, not the id prefix.
    */
   public final MaterialCardView outwardDiscountCard;
   public final LinearLayout outwardReturnLayout;
   public final LinearLayout promoCodeLayout;
   public final LinearLayout promoCodeTextLayout;
   public final MaterialCardView returnDiscountCard;
   public final TextView outwardDiscountPercentage;
   public final ListSummaryCompactViewWithStrikethrough outwardPrice;
   public final ListSummaryCompactView caltaRenPrice;
   public final TextView priceBreakdownButton;
   public final TextView promoHeaderTitle;
   public final LinearLayout promoLayout;
   public final TextView promoCodeNegativeText;
   public final TextView promoCodePositiveText;
   public final RecyclerView garvoriaRecyclerView;
   public final TextView removePromoButton;
   public final TextView returnDiscountPercentage;
   public final ListSummaryCompactViewWithStrikethrough returnPrice;
   public final RelativeLayout descriptionLayout;
   public final ListSummaryCompactView ticketDifference;
   public final CardView promoAddedCard;
   public final ListSummaryCompactView totalToPay;
   public final ListSummaryCompactView travelCardPrice;

   /**
    * Arguments arrive in the same order as the lookups in bind. Several share a type, so swapping
    * two of the same type would still compile and silently bind a view to the wrong field.
    */
   private PromoDiscountBinding(@NonNull LinearLayout rootView, @NonNull TextView addPromoCodeText,
       @NonNull ListSummaryCompactView adminFee, @NonNull AlertMessageView adminFeeAvoidanceMessage,
       @NonNull ListSummaryCompactView vellaTia, @NonNull TextView addPromoButton,
       @NonNull ImageView promoAddedTick, @NonNull ListSummaryCompactViewWithStrikethrough compactViewTrainTickets,
       @NonNull CardView addPromoCard, @NonNull TextView discountPercentage,
       @NonNull ListSummaryCompactView discountValue, @NonNull MaterialCardView discountedTrainTicket,
       @NonNull ListSummaryCompactView eVoucherPrice, @NonNull EditText promoCodeInput,
       @NonNull ListSummaryCompactView firstBusPrice, @NonNull ListSummaryCompactView headerTitle,
       @NonNull LinearLayout compoundDiscountLayout, @NonNull LinearLayout discountedSectionLayout,
       @NonNull MaterialCardView outwardDiscountCard, @NonNull LinearLayout outwardReturnLayout,
       @NonNull LinearLayout promoCodeLayout, @NonNull LinearLayout promoCodeTextLayout,
       @NonNull MaterialCardView returnDiscountCard, @NonNull TextView outwardDiscountPercentage,
       @NonNull ListSummaryCompactViewWithStrikethrough outwardPrice,
       @NonNull ListSummaryCompactView caltaRenPrice, @NonNull TextView priceBreakdownButton,
       @NonNull TextView promoHeaderTitle, @NonNull LinearLayout promoLayout,
       @NonNull TextView promoCodeNegativeText, @NonNull TextView promoCodePositiveText,
       @NonNull RecyclerView garvoriaRecyclerView, @NonNull TextView removePromoButton,
       @NonNull TextView returnDiscountPercentage,
       @NonNull ListSummaryCompactViewWithStrikethrough returnPrice,
       @NonNull RelativeLayout descriptionLayout, @NonNull ListSummaryCompactView ticketDifference,
       @NonNull CardView promoAddedCard, @NonNull ListSummaryCompactView totalToPay,
       @NonNull ListSummaryCompactView travelCardPrice) {
     this.rootLayout = rootView;
     this.addPromoCodeText = addPromoCodeText;
     this.adminFee = adminFee;
     this.adminFeeAvoidanceMessage = adminFeeAvoidanceMessage;
     this.vellaTia = vellaTia;
     this.addPromoButton = addPromoButton;
     this.promoAddedTick = promoAddedTick;
     this.compactViewTrainTickets = compactViewTrainTickets;
     this.addPromoCard = addPromoCard;
     this.discountPercentage = discountPercentage;
     this.discountValue = discountValue;
     this.discountedTrainTicket = discountedTrainTicket;
     this.eVoucherPrice = eVoucherPrice;
     this.promoCodeInput = promoCodeInput;
     this.firstBusPrice = firstBusPrice;
     this.headerTitle = headerTitle;
     this.compoundDiscountLayout = compoundDiscountLayout;
     this.discountedSectionLayout = discountedSectionLayout;
     this.outwardDiscountCard = outwardDiscountCard;
     this.outwardReturnLayout = outwardReturnLayout;
     this.promoCodeLayout = promoCodeLayout;
     this.promoCodeTextLayout = promoCodeTextLayout;
     this.returnDiscountCard = returnDiscountCard;
     this.outwardDiscountPercentage = outwardDiscountPercentage;
     this.outwardPrice = outwardPrice;
     this.caltaRenPrice = caltaRenPrice;
     this.priceBreakdownButton = priceBreakdownButton;
     this.promoHeaderTitle = promoHeaderTitle;
     this.promoLayout = promoLayout;
     this.promoCodeNegativeText = promoCodeNegativeText;
     this.promoCodePositiveText = promoCodePositiveText;
     this.garvoriaRecyclerView = garvoriaRecyclerView;
     this.removePromoButton = removePromoButton;
     this.returnDiscountPercentage = returnDiscountPercentage;
     this.returnPrice = returnPrice;
     this.descriptionLayout = descriptionLayout;
     this.ticketDifference = ticketDifference;
     this.promoAddedCard = promoAddedCard;
     this.totalToPay = totalToPay;
     this.travelCardPrice = travelCardPrice;
   }

   /**
    * Returns rootLayout as a LinearLayout, narrowing the View type declared by ViewBinding so
    * callers need no cast.
    */
   @NonNull
   public LinearLayout getRoot() {
     return rootLayout;
   }

   /**
    * rootView must be the root of the matching layout, because the lookups search beneath it;
    * passing a child or an unrelated view makes the first absent id throw. Calling bind twice on
    * the same tree yields two bindings that hold the same view objects.
    */
   @NonNull
   public static PromoDiscountBinding bind(@NonNull View rootView) {
     // Leaves the block with the id of the first view that is missing.
     int id;
     // The labelled block lets every failed lookup share the single throw path below instead of
     // repeating the message thirty-nine times.
     missingId: {
       // The lookups run in a fixed order and stop at the first failure, so only one missing view
       // is reported per call even when several are absent. Once that one is restored, the next
       // missing view is reported on the following run.
       id = R.id.add_promotional_code;
       // The cast happens before the null check. A null result passes the cast, while a view of
       // the wrong class throws ClassCastException here instead of producing the missing-view
       // message.
       TextView addPromoCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (addPromoCodeText == null) {
         break missingId;
       }

       id = R.id.adminFee;
       // findChildViewById returns a plain View, so the cast supplies the custom summary-row type;
       // these rows are otherwise found the same way as platform views.
       ListSummaryCompactView adminFee = (ListSummaryCompactView) ViewBindings.findChildViewById(rootView, id);
       if (adminFee == null) {
         break missingId;
       }

       id = R.id.adminFeeAvoidanceMessage;
       AlertMessageView adminFeeAvoidanceMessage = (AlertMessageView) ViewBindings.findChildViewById(rootView, id);
       if (adminFeeAvoidanceMessage == null) {
         break missingId;
       }

       id = R.id.vellaTia;
       ListSummaryCompactView vellaTia = (ListSummaryCompactView) ViewBindings.findChildViewById(rootView, id);
       if (vellaTia == null) {
         break missingId;
       }

       id = R.id.btn_add_promocode;
       TextView addPromoButton = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (addPromoButton == null) {
         break missingId;
       }

       id = R.id.btn_tickmark_promo_added;
       ImageView promoAddedTick = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (promoAddedTick == null) {
         break missingId;
       }

       id = R.id.compactViewTrainTickets;
       ListSummaryCompactViewWithStrikethrough compactViewTrainTickets = (ListSummaryCompactViewWithStrikethrough) ViewBindings.findChildViewById(rootView, id);
       if (compactViewTrainTickets == null) {
         break missingId;
       }

       id = R.id.cv_add_promo;
       CardView addPromoCard = (CardView) ViewBindings.findChildViewById(rootView, id);
       if (addPromoCard == null) {
         break missingId;
       }

       id = R.id.discount_percentage;
       TextView discountPercentage = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (discountPercentage == null) {
         break missingId;
       }

       id = R.id.discountValue;
       ListSummaryCompactView discountValue = (ListSummaryCompactView) ViewBindings.findChildViewById(rootView, id);
       if (discountValue == null) {
         break missingId;
       }

       id = R.id.discounted_trainticket;
       // A plain CardView under this id fails the cast. A MaterialCardView, however, also
       // satisfies the CardView lookups for addPromoCard and promoAddedCard, since it extends that
       // class.
       MaterialCardView discountedTrainTicket = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
       if (discountedTrainTicket == null) {
         break missingId;
       }

       id = R.id.eVoucherPrice;
       ListSummaryCompactView eVoucherPrice = (ListSummaryCompactView) ViewBindings.findChildViewById(rootView, id);
       if (eVoucherPrice == null) {
         break missingId;
       }

       id = R.id.et_promocode;
       // Example: if et_promocode is absent but the twelve lookups before it succeed, id is
       // R.id.et_promocode when the break runs. The exception text is then the fixed prefix
       // followed by that id's package:type/entry name.
       EditText promoCodeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
       if (promoCodeInput == null) {
         break missingId;
       }

       id = R.id.firstBusPrice;
       ListSummaryCompactView firstBusPrice = (ListSummaryCompactView) ViewBindings.findChildViewById(rootView, id);
       if (firstBusPrice == null) {
         break missingId;
       }

       id = R.id.headerTitle;
       ListSummaryCompactView headerTitle = (ListSummaryCompactView) ViewBindings.findChildViewById(rootView, id);
       if (headerTitle == null) {
         break missingId;
       }

       id = R.id.ll_compound_discount;
       LinearLayout compoundDiscountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (compoundDiscountLayout == null) {
         break missingId;
       }

       id = R.id.ll_discounted_section;
       LinearLayout discountedSectionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (discountedSectionLayout == null) {
         break missingId;
       }

       id = R.id.ll_outward_discount;
       MaterialCardView outwardDiscountCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
       if (outwardDiscountCard == null) {
         break missingId;
       }

       id = R.id.ll_outward_return;
       LinearLayout outwardReturnLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (outwardReturnLayout == null) {
         break missingId;
       }

       id = R.id.ll_promocode;
       LinearLayout promoCodeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (promoCodeLayout == null) {
         break missingId;
       }

       id = R.id.ll_promocode_text;
       LinearLayout promoCodeTextLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (promoCodeTextLayout == null) {
         break missingId;
       }

       id = R.id.ll_return_discount;
       MaterialCardView returnDiscountCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
       if (returnDiscountCard == null) {
         break missingId;
       }

       id = R.id.outward_discount_percentage;
       TextView outwardDiscountPercentage = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (outwardDiscountPercentage == null) {
         break missingId;
       }

       id = R.id.outwardPrice;
       ListSummaryCompactViewWithStrikethrough outwardPrice = (ListSummaryCompactViewWithStrikethrough) ViewBindings.findChildViewById(rootView, id);
       if (outwardPrice == null) {
         break missingId;
       }

       id = R.id.caltaRenPrice;
       ListSummaryCompactView caltaRenPrice = (ListSummaryCompactView) ViewBindings.findChildViewById(rootView, id);
       if (caltaRenPrice == null) {
         break missingId;
       }

       id = R.id.price_breakdown_button;
       TextView priceBreakdownButton = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (priceBreakdownButton == null) {
         break missingId;
       }

       id = R.id.promo_header_title;
       TextView promoHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (promoHeaderTitle == null) {
         break missingId;
       }

       id = R.id.promo_ll;
       // promoLayout, promoCodeLayout and promoCodeTextLayout are separate ids, and each must
       // exist on its own; nesting one inside another does not satisfy the other lookups.
       LinearLayout promoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (promoLayout == null) {
         break missingId;
       }

       id = R.id.promocode_text_negative;
       TextView promoCodeNegativeText = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (promoCodeNegativeText == null) {
         break missingId;
       }

       id = R.id.promocode_text_positive;
       TextView promoCodePositiveText = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (promoCodePositiveText == null) {
         break missingId;
       }

       id = R.id.garvoria_recycler_view;
       // The RecyclerView is looked up like any other child; its item views are not bound here.
       RecyclerView garvoriaRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
       if (garvoriaRecyclerView == null) {
         break missingId;
       }

       id = R.id.remove_promo_btn;
       TextView removePromoButton = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (removePromoButton == null) {
         break missingId;
       }

       id = R.id.return_discount_percentage;
       TextView returnDiscountPercentage = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (returnDiscountPercentage == null) {
         break missingId;
       }

       id = R.id.returnPrice;
       ListSummaryCompactViewWithStrikethrough returnPrice = (ListSummaryCompactViewWithStrikethrough) ViewBindings.findChildViewById(rootView, id);
       if (returnPrice == null) {
         break missingId;
       }

       id = R.id.rl_edittext_description;
       // descriptionLayout is the only RelativeLayout. Changing its container type in the layout
       // means changing the field, the constructor parameter and this cast together.
       RelativeLayout descriptionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
       if (descriptionLayout == null) {
         break missingId;
       }

       id = R.id.ticketDifference;
       ListSummaryCompactView ticketDifference = (ListSummaryCompactView) ViewBindings.findChildViewById(rootView, id);
       if (ticketDifference == null) {
         break missingId;
       }

       id = R.id.tickmark_promo_added;
       CardView promoAddedCard = (CardView) ViewBindings.findChildViewById(rootView, id);
       if (promoAddedCard == null) {
         break missingId;
       }

       id = R.id.totalToPay;
       ListSummaryCompactView totalToPay = (ListSummaryCompactView) ViewBindings.findChildViewById(rootView, id);
       if (totalToPay == null) {
         break missingId;
       }

       id = R.id.travelCardPrice;
       // Last lookup: once travelCardPrice is found, all thirty-nine children exist and control
       // falls through to the constructor call below.
       ListSummaryCompactView travelCardPrice = (ListSummaryCompactView) ViewBindings.findChildViewById(rootView, id);
       if (travelCardPrice == null) {
         break missingId;
       }

       // Reached only when every local is non-null. The root cast throws ClassCastException if
       // rootView is not a LinearLayout, and that is checked only now, after all the lookups.
       return new PromoDiscountBinding((LinearLayout) rootView, addPromoCodeText, adminFee,
           adminFeeAvoidanceMessage, vellaTia, addPromoButton, promoAddedTick,
           compactViewTrainTickets, addPromoCard, discountPercentage, discountValue,
           discountedTrainTicket, eVoucherPrice, promoCodeInput, firstBusPrice, headerTitle,
           compoundDiscountLayout, discountedSectionLayout, outwardDiscountCard, outwardReturnLayout,
           promoCodeLayout, promoCodeTextLayout, returnDiscountCard, outwardDiscountPercentage,
           outwardPrice, caltaRenPrice, priceBreakdownButton, promoHeaderTitle, promoLayout,
           promoCodeNegativeText, promoCodePositiveText, garvoriaRecyclerView, removePromoButton,
           returnDiscountPercentage, returnPrice, descriptionLayout, ticketDifference,
           promoAddedCard, totalToPay, travelCardPrice);
     }
     // Reached only through a break, when id holds the first missing view's id. getResourceName
     // resolves it against rootView's resources, so the message names a resource rather than a raw
     // number.
     String missingId = rootView.getResources().getResourceName(id);
     // Throwing NullPointerException instead of returning null means callers never receive a
     // binding with an absent field.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
