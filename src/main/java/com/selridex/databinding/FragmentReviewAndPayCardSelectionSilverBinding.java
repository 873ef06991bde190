/*
 * Binds fragment_review_and_pay_card_selection_silver, whose root is a ViewFlipper. Judging by
 * their names, its members cover cards, addresses, terms and consent checkboxes, totals and a pay
 * control. Most members are nested binding objects over included layouts: each is created by
 * finding the include's root under the flipper and passing it to that class's bind. The rest are
 * plain views. bind runs every lookup in a fixed order and throws with the resource name of the
 * first absent id, and any failure inside a nested bind propagates unchanged. The built binding
 * keeps no state beyond these references.
 */
package com.selridex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;

/**
 * View binding of the fragment_review_and_pay_card_selection_silver layout.
 */
public final class FragmentReviewAndPayCardSelectionSilverBinding implements ViewBinding {
  /**
   * Also exposed as viewFlipper. bind passes the same cast root for both, so the two refer to one
   * object.
   */
  @NonNull
  private final ViewFlipper rootView;

  /**
   * addAddressCard through addressInclude are binding objects, not views; reach each view through
   * that binding's getRoot.
   */
  @NonNull
  public final SilverAddAddressCardBinding addAddressCard;

  @NonNull
  public final SilverAddAddressLayoutBinding addAddressLayout;

  @NonNull
  public final SilverAddCardLayoutBinding addCardLayout;

  /**
   * addCreditCardIN and cardForm wrap one and the same view. cardForm has no lookup of its own and
   * reuses the view found under addCreditCardIN.
   */
  @NonNull
  public final AddCreditCardBinding addCreditCardIN;

  @NonNull
  public final SilverAddNewCardBinding addNewCard;

  @NonNull
  public final SilverAddressAddedBinding addressAddedInclude;

  @NonNull
  public final SilverAddressDetailsBinding addressDetailsLayout;

  @NonNull
  public final SilverAddressFormBinding addressForm;

  @NonNull
  public final SilverAddressIncludeBinding addressInclude;

  /**
   * addressIncludeIN is a BillingAddressBinding, which exposes only a root, so this field gives no
   * direct access to views inside that include.
   */
  @NonNull
  public final BillingAddressBinding addressIncludeIN;

  /**
   * The field name differs from its id: this list is found under addressRV, so a missing-view
   * message names addressRV, not addressList.
   */
  @NonNull
  public final RecyclerView addressList;

  /**
   * Declared as plain View, so any view class under the backgroundView id is accepted.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final SilverBillingAddressCardBinding billingAddressCard;

  /**
   * billingAddressIN is wrapped by AddAddressBinding while billingAddressCard uses
   * SilverBillingAddressCardBinding; the similar names point at different include types.
   */
  @NonNull
  public final AddAddressBinding billingAddressIN;

  @NonNull
  public final SilverCardDetailsBinding cardDetails;

  /**
   * Shares its root with addCreditCardIN, since bind builds it from that view without a separate
   * lookup.
   */
  @NonNull
  public final SilverCardFormBinding cardForm;

  @NonNull
  public final SilverCardLayoutBinding cardLayout;

  /**
   * Found under the cardRV id.
   */
  @NonNull
  public final RecyclerView cardsRecyclerView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * A ConstraintLayout found by id below the flipper; it is not the binding's root.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView journeyText;

  @NonNull
  public final SilverMarketingConsentBinding marketingConsentLayout;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final TextView passengersText;

  /**
   * Found under btnPayNow and typed TextView. Any TextView subclass there fits, including Button.
   */
  @NonNull
  public final TextView payNowButton;

  @NonNull
  public final TextView savedAddressFullTV;

  @NonNull
  public final TextView savedAddressText;

  @NonNull
  public final SilverSavedAddressesCardBinding savedAddressesCard;

  @NonNull
  public final TextView savedAddressesHeader;

  @NonNull
  public final TextView savedCardsHeader;

  @NonNull
  public final TextView savedPaymentTV;

  /**
   * Found under the tv_show_more id.
   */
  @NonNull
  public final TextView showMoreLessText;

  /**
   * Found under checkboxTandCCardCB, an id distinct from the one behind checkBox.
   */
  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView tvTermsCondition;

  /**
   * Not a looked-up child: bind assigns the root itself here, so no missing-id error can ever name
   * this field.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Takes thirty-eight arguments that bind supplies positionally. Many share a type, so reordering
   * parameters without reordering the call would still compile but bind the wrong views.
   */
  private FragmentReviewAndPayCardSelectionSilverBinding(@NonNull ViewFlipper rootView,
      @NonNull SilverAddAddressCardBinding addAddressCard,
      @NonNull SilverAddAddressLayoutBinding addAddressLayout,
      @NonNull SilverAddCardLayoutBinding addCardLayout,
      @NonNull AddCreditCardBinding addCreditCardIN,
      @NonNull SilverAddNewCardBinding addNewCard,
      @NonNull SilverAddressAddedBinding addressAddedInclude,
      @NonNull SilverAddressDetailsBinding addressDetailsLayout,
      @NonNull SilverAddressFormBinding addressForm,
      @NonNull SilverAddressIncludeBinding addressInclude,
      @NonNull BillingAddressBinding addressIncludeIN,
      @NonNull RecyclerView addressList,
      @NonNull View backgroundView,
      @NonNull SilverBillingAddressCardBinding billingAddressCard,
      @NonNull AddAddressBinding billingAddressIN,
      @NonNull SilverCardDetailsBinding cardDetails,
      @NonNull SilverCardFormBinding cardForm,
      @NonNull SilverCardLayoutBinding cardLayout,
      @NonNull RecyclerView cardsRecyclerView,
      @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout constraintRoot,
      @NonNull LinearLayout contentLayout,
      @NonNull TextView journeyText,
      @NonNull SilverMarketingConsentBinding marketingConsentLayout,
      @NonNull NestedScrollView nsvMain,
      @NonNull TextView passengersText,
      @NonNull TextView payNowButton,
      @NonNull TextView savedAddressFullTV,
      @NonNull TextView savedAddressText,
      @NonNull SilverSavedAddressesCardBinding savedAddressesCard,
      @NonNull TextView savedAddressesHeader,
      @NonNull TextView savedCardsHeader,
      @NonNull TextView savedPaymentTV,
      @NonNull TextView showMoreLessText,
      @NonNull CheckBox termsCheckBox,
      @NonNull TextView totalPriceText,
      @NonNull TextView tvTermsCondition,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.addAddressCard = addAddressCard;
    this.addAddressLayout = addAddressLayout;
    this.addCardLayout = addCardLayout;
    this.addCreditCardIN = addCreditCardIN;
    this.addNewCard = addNewCard;
    this.addressAddedInclude = addressAddedInclude;
    this.addressDetailsLayout = addressDetailsLayout;
    this.addressForm = addressForm;
    this.addressInclude = addressInclude;
    this.addressIncludeIN = addressIncludeIN;
    this.addressList = addressList;
    this.backgroundView = backgroundView;
    this.billingAddressCard = billingAddressCard;
    this.billingAddressIN = billingAddressIN;
    this.cardDetails = cardDetails;
    this.cardForm = cardForm;
    this.cardLayout = cardLayout;
    this.cardsRecyclerView = cardsRecyclerView;
    this.checkBox = checkBox;
    this.constraintRoot = constraintRoot;
    this.contentLayout = contentLayout;
    this.journeyText = journeyText;
    this.marketingConsentLayout = marketingConsentLayout;
    this.nsvMain = nsvMain;
    this.passengersText = passengersText;
    this.payNowButton = payNowButton;
    this.savedAddressFullTV = savedAddressFullTV;
    this.savedAddressText = savedAddressText;
    this.savedAddressesCard = savedAddressesCard;
    this.savedAddressesHeader = savedAddressesHeader;
    this.savedCardsHeader = savedCardsHeader;
    this.savedPaymentTV = savedPaymentTV;
    this.showMoreLessText = showMoreLessText;
    this.termsCheckBox = termsCheckBox;
    this.totalPriceText = totalPriceText;
    this.tvTermsCondition = tvTermsCondition;
    this.viewFlipper = viewFlipper;
  }

  /**
   * Returns the ViewFlipper root, the same object held in the viewFlipper field.
   */
  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and then attaches only on request, which needs a non-null parent. Either
   * way, bind runs on the new root.
   */
  @NonNull
  public static FragmentReviewAndPayCardSelectionSilverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_review_and_pay_card_selection_silver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order, with two exceptions: cardForm reuses an earlier view and
   * viewFlipper is the root. Included layouts are bound as soon as they are found, so their
   * failures surface before later plain lookups run.
   */
  @NonNull
  public static FragmentReviewAndPayCardSelectionSilverBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each break jumps past the return to the error path below, carrying whatever
    // id was set last.
    missingId: {
      id = R.id.addAddressCard;
      View v_addAddressCard = ViewBindings.findChildViewById(rootView, id);
      if (v_addAddressCard == null) {
        break missingId;
      }
      // The include's root is handed to the nested binding. From here on, a failure can come from
      // that nested bind as well as from the missing-id path.
      SilverAddAddressCardBinding addAddressCard = SilverAddAddressCardBinding.bind(v_addAddressCard);

      id = R.id.addAddressLayout;
      View v_addAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (v_addAddressLayout == null) {
        break missingId;
      }
      SilverAddAddressLayoutBinding addAddressLayout = SilverAddAddressLayoutBinding.bind(v_addAddressLayout);

      id = R.id.addCardLayout;
      View v_addCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (v_addCardLayout == null) {
        break missingId;
      }
      SilverAddCardLayoutBinding addCardLayout = SilverAddCardLayoutBinding.bind(v_addCardLayout);

      id = R.id.addCreditCardIN;
      View v_addCreditCardIN = ViewBindings.findChildViewById(rootView, id);
      if (v_addCreditCardIN == null) {
        break missingId;
      }
      // This view stays in a local because cardForm reuses it further down.
      AddCreditCardBinding addCreditCardIN = AddCreditCardBinding.bind(v_addCreditCardIN);

      id = R.id.addNewCard;
      View v_addNewCard = ViewBindings.findChildViewById(rootView, id);
      if (v_addNewCard == null) {
        break missingId;
      }
      SilverAddNewCardBinding addNewCard = SilverAddNewCardBinding.bind(v_addNewCard);

      id = R.id.addressAddedInclude;
      View v_addressAddedInclude = ViewBindings.findChildViewById(rootView, id);
      if (v_addressAddedInclude == null) {
        break missingId;
      }
      SilverAddressAddedBinding addressAddedInclude = SilverAddressAddedBinding.bind(v_addressAddedInclude);

      id = R.id.addressDetailsLayout;
      View v_addressDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (v_addressDetailsLayout == null) {
        break missingId;
      }
      SilverAddressDetailsBinding addressDetailsLayout = SilverAddressDetailsBinding.bind(v_addressDetailsLayout);

      id = R.id.addressForm;
      View v_addressForm = ViewBindings.findChildViewById(rootView, id);
      if (v_addressForm == null) {
        break missingId;
      }
      SilverAddressFormBinding addressForm = SilverAddressFormBinding.bind(v_addressForm);

      id = R.id.addressInclude;
      View v_addressInclude = ViewBindings.findChildViewById(rootView, id);
      if (v_addressInclude == null) {
        break missingId;
      }
      SilverAddressIncludeBinding addressInclude = SilverAddressIncludeBinding.bind(v_addressInclude);

      id = R.id.addressIncludeIN;
      View v_addressIncludeIN = ViewBindings.findChildViewById(rootView, id);
      if (v_addressIncludeIN == null) {
        break missingId;
      }
      BillingAddressBinding addressIncludeIN = BillingAddressBinding.bind(v_addressIncludeIN);

      // Looked up by addressRV although the result is stored as addressList.
      id = R.id.addressRV;
      RecyclerView v_addressList = ViewBindings.findChildViewById(rootView, id);
      if (v_addressList == null) {
        break missingId;
      }
      RecyclerView addressList = v_addressList;

      // Cast only to View, so this lookup fails just when the id is absent.
      id = R.id.backgroundView;
      View v_backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (v_backgroundView == null) {
        break missingId;
      }
      View backgroundView = v_backgroundView;

      // billingAddressCard and billingAddressIN use separate ids and are wrapped by different
      // binding types.
      id = R.id.billingAddressCard;
      View v_billingAddressCard = ViewBindings.findChildViewById(rootView, id);
      if (v_billingAddressCard == null) {
        break missingId;
      }
      SilverBillingAddressCardBinding billingAddressCard = SilverBillingAddressCardBinding.bind(v_billingAddressCard);

      id = R.id.billingAddressIN;
      View v_billingAddressIN = ViewBindings.findChildViewById(rootView, id);
      if (v_billingAddressIN == null) {
        break missingId;
      }
      AddAddressBinding billingAddressIN = AddAddressBinding.bind(v_billingAddressIN);

      id = R.id.cardDetails;
      View v_cardDetails = ViewBindings.findChildViewById(rootView, id);
      if (v_cardDetails == null) {
        break missingId;
      }
      SilverCardDetailsBinding cardDetails = SilverCardDetailsBinding.bind(v_cardDetails);

      // No lookup and no id update here. SilverCardFormBinding wraps the same view as
      // addCreditCardIN, so both bindings point into one subtree, and this step can never break
      // out of the block.
      SilverCardFormBinding cardForm = SilverCardFormBinding.bind(v_addCreditCardIN);

      id = R.id.cardLayout;
      View v_cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (v_cardLayout == null) {
        break missingId;
      }
      SilverCardLayoutBinding cardLayout = SilverCardLayoutBinding.bind(v_cardLayout);

      id = R.id.cardRV;
      RecyclerView v_cardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (v_cardsRecyclerView == null) {
        break missingId;
      }
      RecyclerView cardsRecyclerView = v_cardsRecyclerView;

      // checkBox and termsCheckBox come from distinct ids; the generic lookup casts each result to
      // CheckBox.
      id = R.id.checkBox;
      CheckBox v_checkBox = ViewBindings.findChildViewById(rootView, id);
      if (v_checkBox == null) {
        break missingId;
      }
      CheckBox checkBox = v_checkBox;

      id = R.id.constraintRoot;
      ConstraintLayout v_constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (v_constraintRoot == null) {
        break missingId;
      }
      ConstraintLayout constraintRoot = v_constraintRoot;

      id = R.id.contentLayout;
      LinearLayout v_contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (v_contentLayout == null) {
        break missingId;
      }
      LinearLayout contentLayout = v_contentLayout;

      id = R.id.journeyText;
      TextView v_journeyText = ViewBindings.findChildViewById(rootView, id);
      if (v_journeyText == null) {
        break missingId;
      }
      TextView journeyText = v_journeyText;

      id = R.id.marketingConsentLayout;
      View v_marketingConsentLayout = ViewBindings.findChildViewById(rootView, id);
      if (v_marketingConsentLayout == null) {
        break missingId;
      }
      SilverMarketingConsentBinding marketingConsentLayout = SilverMarketingConsentBinding.bind(v_marketingConsentLayout);

      // The id is the snake-case nsv_main, while the field is named nsvMain.
      id = R.id.nsv_main;
      NestedScrollView v_nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (v_nsvMain == null) {
        break missingId;
      }
      NestedScrollView nsvMain = v_nsvMain;

      id = R.id.passengersText;
      TextView v_passengersText = ViewBindings.findChildViewById(rootView, id);
      if (v_passengersText == null) {
        break missingId;
      }
      TextView passengersText = v_passengersText;

      // Found under btnPayNow and typed TextView, so the layout view may be any TextView subclass.
      id = R.id.btnPayNow;
      TextView v_payNowButton = ViewBindings.findChildViewById(rootView, id);
      if (v_payNowButton == null) {
        break missingId;
      }
      TextView payNowButton = v_payNowButton;

      id = R.id.savedAddressFullTV;
      TextView v_savedAddressFullTV = ViewBindings.findChildViewById(rootView, id);
      if (v_savedAddressFullTV == null) {
        break missingId;
      }
      TextView savedAddressFullTV = v_savedAddressFullTV;

      id = R.id.savedAddressText;
      TextView v_savedAddressText = ViewBindings.findChildViewById(rootView, id);
      if (v_savedAddressText == null) {
        break missingId;
      }
      TextView savedAddressText = v_savedAddressText;

      id = R.id.savedAddressesCard;
      View v_savedAddressesCard = ViewBindings.findChildViewById(rootView, id);
      if (v_savedAddressesCard == null) {
        break missingId;
      }
      SilverSavedAddressesCardBinding savedAddressesCard = SilverSavedAddressesCardBinding.bind(v_savedAddressesCard);

      id = R.id.savedAddressesHeader;
      TextView v_savedAddressesHeader = ViewBindings.findChildViewById(rootView, id);
      if (v_savedAddressesHeader == null) {
        break missingId;
      }
      TextView savedAddressesHeader = v_savedAddressesHeader;

      id = R.id.savedCardsHeader;
      TextView v_savedCardsHeader = ViewBindings.findChildViewById(rootView, id);
      if (v_savedCardsHeader == null) {
        break missingId;
      }
      TextView savedCardsHeader = v_savedCardsHeader;

      id = R.id.savedPaymentTV;
      TextView v_savedPaymentTV = ViewBindings.findChildViewById(rootView, id);
      if (v_savedPaymentTV == null) {
        break missingId;
      }
      TextView savedPaymentTV = v_savedPaymentTV;

      // Found under tv_show_more; the field is showMoreLessText.
      id = R.id.tv_show_more;
      TextView v_showMoreLessText = ViewBindings.findChildViewById(rootView, id);
      if (v_showMoreLessText == null) {
        break missingId;
      }
      TextView showMoreLessText = v_showMoreLessText;

      // checkboxTandCCardCB is the id behind termsCheckBox.
      id = R.id.checkboxTandCCardCB;
      CheckBox v_termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (v_termsCheckBox == null) {
        break missingId;
      }
      CheckBox termsCheckBox = v_termsCheckBox;

      id = R.id.totalPriceText;
      TextView v_totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (v_totalPriceText == null) {
        break missingId;
      }
      TextView totalPriceText = v_totalPriceText;

      id = R.id.tv_terms_condition;
      TextView v_tvTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (v_tvTermsCondition == null) {
        break missingId;
      }
      TextView tvTermsCondition = v_tvTermsCondition;

      // The root is used directly as the flipper rather than searched for, so viewFlipper and
      // getRoot return the same object. A root that is not a ViewFlipper fails this cast with a
      // ClassCastException.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      // Both the first argument and viewFlipper come from casting rootView. Reaching this point
      // means every lookup and nested bind has passed.
      return new FragmentReviewAndPayCardSelectionSilverBinding((ViewFlipper) rootView, addAddressCard, addAddressLayout, addCardLayout, addCreditCardIN, addNewCard, addressAddedInclude, addressDetailsLayout, addressForm, addressInclude, addressIncludeIN, addressList, backgroundView, billingAddressCard, billingAddressIN, cardDetails, cardForm, cardLayout, cardsRecyclerView, checkBox, constraintRoot, contentLayout, journeyText, marketingConsentLayout, nsvMain, passengersText, payNowButton, savedAddressFullTV, savedAddressText, savedAddressesCard, savedAddressesHeader, savedCardsHeader, savedPaymentTV, showMoreLessText, termsCheckBox, totalPriceText, tvTermsCondition, viewFlipper);
    }
    // id is the last id assigned before the break, so the message names the first absent view in
    // lookup order. For example, it names addressRV rather than addressList when that recycler is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
