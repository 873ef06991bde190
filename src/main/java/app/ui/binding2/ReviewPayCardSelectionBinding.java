/*
 * Binds a layout whose root is a ViewFlipper to typed references for 32 views found by ID, plus a
 * second reference to the root itself. Four of the found views are included layouts, and each is
 * wrapped in its own binding. inflate builds the layout and passes it to bind. bind finds each
 * view in a fixed order, hands each include's root to that binding's bind method, and builds the
 * object only once everything is found. The first absent ID stops the process with an exception
 * that names it. Several fields have names that differ from the IDs they are found by.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class ReviewPayCardSelectionBinding implements ViewBinding {
  /**
   * The root, returned by getRoot. The public viewFlipper field holds the same object, so a change
   * made through one is seen through the other.
   */
  @NonNull
  private final ViewFlipper rootFlipper;

  /**
   * This field and addressAddedInclude, addressInclude and billingAddressInclude hold nested
   * bindings rather than views. Each was built by its own bind from the root found under
   * addCreditCardIN, addressAddedIN, addressIncludeIN or billingAddressIN.
   */
  @NonNull
  public final AddCreditCardBinding addCreditCardInclude;

  @NonNull
  public final SuccessViewBinding addressAddedInclude;

  @NonNull
  public final BillingAddressBinding addressInclude;

  /**
   * Found under the ID addressRV, not under an ID that matches the field name.
   */
  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final AddAddressBinding billingAddressInclude;

  /**
   * Found under the resource ID billingAdress, spelled that way in R.id.
   */
  @NonNull
  public final TextView billingAddressText;

  @NonNull
  public final TextView btnPayNow;

  @NonNull
  public final RecyclerView cardRV;

  @NonNull
  public final TextView cardholdername;

  @NonNull
  public final CheckBox checkboxTandCCardCB;

  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final TextView destinationTV;

  /**
   * This field, icMaster, icVisa, llCardsRv, nsvMain, totalToPay, tvAddCardTitle, tvShowMore and
   * tvTermsCondition are found under underscore-separated IDs such as nsv_main and total_to_pay.
   */
  @NonNull
  public final ImageView icAmex;

  @NonNull
  public final ImageView icMaster;

  @NonNull
  public final ImageView icVisa;

  @NonNull
  public final LinearLayout llCardsRv;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final RelativeLayout relative1;

  @NonNull
  public final RelativeLayout relative2;

  @NonNull
  public final RelativeLayout relative3;

  @NonNull
  public final RelativeLayout relative4;

  @NonNull
  public final TextView savedAddressFullTV;

  @NonNull
  public final TextView savedPaymentTV;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView totalAdultTV;

  @NonNull
  public final TextView totalToPay;

  @NonNull
  public final TextView tvAddCardTitle;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvTermsCondition;

  @NonNull
  public final TextView tvrailCardDetail;

  @NonNull
  public final View view1;

  /**
   * Not looked up by ID. bind sets it by casting rootView, so it is the same object as the root.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final TextView year;

  /**
   * The first parameter is stored as rootFlipper. The rest are stored in order into the fields of
   * the same name.
   */
  private ReviewPayCardSelectionBinding(@NonNull ViewFlipper rootView,
      @NonNull AddCreditCardBinding addCreditCardInclude,
      @NonNull SuccessViewBinding addressAddedInclude,
      @NonNull BillingAddressBinding addressInclude, @NonNull RecyclerView addressList,
      @NonNull AddAddressBinding billingAddressInclude, @NonNull TextView billingAddressText,
      @NonNull TextView btnPayNow, @NonNull RecyclerView cardRV,
      @NonNull TextView cardholdername, @NonNull CheckBox checkboxTandCCardCB,
      @NonNull ConstraintLayout constraint1, @NonNull TextView destinationTV,
      @NonNull ImageView icAmex, @NonNull ImageView icMaster, @NonNull ImageView icVisa,
      @NonNull LinearLayout llCardsRv, @NonNull NestedScrollView nsvMain,
      @NonNull RelativeLayout relative1, @NonNull RelativeLayout relative2,
      @NonNull RelativeLayout relative3, @NonNull RelativeLayout relative4,
      @NonNull TextView savedAddressFullTV, @NonNull TextView savedPaymentTV,
      @NonNull TextView text, @NonNull TextView totalAdultTV, @NonNull TextView totalToPay,
      @NonNull TextView tvAddCardTitle, @NonNull TextView tvShowMore,
      @NonNull TextView tvTermsCondition, @NonNull TextView tvrailCardDetail,
      @NonNull View view1, @NonNull ViewFlipper viewFlipper, @NonNull TextView year) {
    this.rootFlipper = rootView;
    this.addCreditCardInclude = addCreditCardInclude;
    this.addressAddedInclude = addressAddedInclude;
    this.addressInclude = addressInclude;
    this.addressList = addressList;
    this.billingAddressInclude = billingAddressInclude;
    this.billingAddressText = billingAddressText;
    this.btnPayNow = btnPayNow;
    this.cardRV = cardRV;
    this.cardholdername = cardholdername;
    this.checkboxTandCCardCB = checkboxTandCCardCB;
    this.constraint1 = constraint1;
    this.destinationTV = destinationTV;
    this.icAmex = icAmex;
    this.icMaster = icMaster;
    this.icVisa = icVisa;
    this.llCardsRv = llCardsRv;
    this.nsvMain = nsvMain;
    this.relative1 = relative1;
    this.relative2 = relative2;
    this.relative3 = relative3;
    this.relative4 = relative4;
    this.savedAddressFullTV = savedAddressFullTV;
    this.savedPaymentTV = savedPaymentTV;
    this.text = text;
    this.totalAdultTV = totalAdultTV;
    this.totalToPay = totalToPay;
    this.tvAddCardTitle = tvAddCardTitle;
    this.tvShowMore = tvShowMore;
    this.tvTermsCondition = tvTermsCondition;
    this.tvrailCardDetail = tvrailCardDetail;
    this.view1 = view1;
    this.viewFlipper = viewFlipper;
    this.year = year;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootFlipper;
  }

  /**
   * Inflates the layout and binds it. With attachToParent true, parent must be non-null, because
   * addView is called on it after inflation.
   */
  @NonNull
  public static ReviewPayCardSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's ViewFlipper root rather than parent, and
    // bind needs that root. parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_review_and_pay_card_selection_silver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a fully populated binding or throws; it never returns null. For each include, the
   * found root is passed to the nested binding's bind before the next ID is checked. Any exception
   * from that call therefore propagates before later IDs are tried.
   */
  @NonNull
  public static ReviewPayCardSelectionBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so the error path can name the first one that is missing.
    int id;
    missingId: {
      id = R.id.addCreditCardIN;
      // Include roots are fetched as plain View, so their type is not checked here. The view is
      // handed on to AddCreditCardBinding.bind.
      View addCreditCardIN = ViewBindings.findChildViewById(rootView, id);
      if (addCreditCardIN == null) {
        break missingId;
      }
      // Wraps the include root. The same find-then-bind pattern repeats for the other three
      // includes.
      AddCreditCardBinding binding_addCreditCardIN = AddCreditCardBinding.bind(addCreditCardIN);

      id = R.id.addressAddedIN;
      View addressAddedIN = ViewBindings.findChildViewById(rootView, id);
      if (addressAddedIN == null) {
        break missingId;
      }
      SuccessViewBinding binding_addressAddedIN = SuccessViewBinding.bind(addressAddedIN);

      id = R.id.addressIncludeIN;
      View addressIncludeIN = ViewBindings.findChildViewById(rootView, id);
      if (addressIncludeIN == null) {
        break missingId;
      }
      BillingAddressBinding binding_addressIncludeIN = BillingAddressBinding.bind(addressIncludeIN);

      id = R.id.addressRV;
      RecyclerView addressRV = ViewBindings.findChildViewById(rootView, id);
      if (addressRV == null) {
        break missingId;
      }

      id = R.id.billingAddressIN;
      View billingAddressIN = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressIN == null) {
        break missingId;
      }
      AddAddressBinding binding_billingAddressIN = AddAddressBinding.bind(billingAddressIN);

      id = R.id.billingAdress;
      TextView billingAdress = ViewBindings.findChildViewById(rootView, id);
      if (billingAdress == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      TextView btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.cardRV;
      RecyclerView cardRV = ViewBindings.findChildViewById(rootView, id);
      if (cardRV == null) {
        break missingId;
      }

      id = R.id.cardholdername;
      TextView cardholdername = ViewBindings.findChildViewById(rootView, id);
      if (cardholdername == null) {
        break missingId;
      }

      id = R.id.checkboxTandCCardCB;
      // The typed result is cast unchecked at this assignment. A different widget under this ID
      // therefore fails with a ClassCastException rather than through the missing-ID path.
      CheckBox checkboxTandCCardCB = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTandCCardCB == null) {
        break missingId;
      }

      id = R.id.constraint1;
      ConstraintLayout constraint1 = ViewBindings.findChildViewById(rootView, id);
      if (constraint1 == null) {
        break missingId;
      }

      id = R.id.destinationTV;
      TextView destinationTV = ViewBindings.findChildViewById(rootView, id);
      if (destinationTV == null) {
        break missingId;
      }

      id = R.id.ic_amex;
      ImageView icAmex = ViewBindings.findChildViewById(rootView, id);
      if (icAmex == null) {
        break missingId;
      }

      id = R.id.ic_master;
      ImageView icMaster = ViewBindings.findChildViewById(rootView, id);
      if (icMaster == null) {
        break missingId;
      }

      id = R.id.ic_visa;
      ImageView icVisa = ViewBindings.findChildViewById(rootView, id);
      if (icVisa == null) {
        break missingId;
      }

      id = R.id.ll_cards_rv;
      LinearLayout llCardsRv = ViewBindings.findChildViewById(rootView, id);
      if (llCardsRv == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.relative1;
      RelativeLayout relative1 = ViewBindings.findChildViewById(rootView, id);
      if (relative1 == null) {
        break missingId;
      }

      id = R.id.relative2;
      RelativeLayout relative2 = ViewBindings.findChildViewById(rootView, id);
      if (relative2 == null) {
        break missingId;
      }

      id = R.id.relative3;
      RelativeLayout relative3 = ViewBindings.findChildViewById(rootView, id);
      if (relative3 == null) {
        break missingId;
      }

      id = R.id.relative4;
      RelativeLayout relative4 = ViewBindings.findChildViewById(rootView, id);
      if (relative4 == null) {
        break missingId;
      }

      id = R.id.savedAddressFullTV;
      TextView savedAddressFullTV = ViewBindings.findChildViewById(rootView, id);
      if (savedAddressFullTV == null) {
        break missingId;
      }

      id = R.id.savedPaymentTV;
      TextView savedPaymentTV = ViewBindings.findChildViewById(rootView, id);
      if (savedPaymentTV == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.totalAdultTV;
      TextView totalAdultTV = ViewBindings.findChildViewById(rootView, id);
      if (totalAdultTV == null) {
        break missingId;
      }

      id = R.id.total_to_pay;
      TextView totalToPay = ViewBindings.findChildViewById(rootView, id);
      if (totalToPay == null) {
        break missingId;
      }

      id = R.id.tv_add_card_title;
      TextView tvAddCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tv_terms_condition;
      TextView tvTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsCondition == null) {
        break missingId;
      }

      id = R.id.tvrailCardDetail;
      TextView tvrailCardDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvrailCardDetail == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast happens here, between the view1 and year lookups. A root that is not a
      // ViewFlipper throws ClassCastException before year is checked. A missing year under a
      // correct root reaches the missing-ID exception instead.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The root is cast again for the rootFlipper slot, so rootFlipper and viewFlipper receive
      // the same object.
      return new ReviewPayCardSelectionBinding((ViewFlipper) rootView, binding_addCreditCardIN,
          binding_addressAddedIN, binding_addressIncludeIN, addressRV, binding_billingAddressIN,
          billingAdress, btnPayNow, cardRV, cardholdername, checkboxTandCCardCB, constraint1,
          destinationTV, icAmex, icMaster, icVisa, llCardsRv, nsvMain, relative1, relative2,
          relative3, relative4, savedAddressFullTV, savedPaymentTV, text, totalAdultTV, totalToPay,
          tvAddCardTitle, tvShowMore, tvTermsCondition, tvrailCardDetail, view1, viewFlipper, year);
    }
    // Example: if every lookup up to cardholdername succeeds but checkboxTandCCardCB is absent, id
    // equals R.id.checkboxTandCCardCB at the break, and its full resource name ends up in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
