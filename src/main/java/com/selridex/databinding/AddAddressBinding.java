/*
 * Holds typed references to the views of the add_address layout, found once so callers skip
 * repeated lookups. inflate builds the layout and hands it to bind. bind looks up each id below
 * the root in a fixed order and builds the object only when every view is present; otherwise it
 * throws, naming the first id that is missing. Every field is final and non-null, and the root
 * must be a NestedScrollView. Nothing here reacts to the views; callers attach listeners and set
 * text themselves.
 */
package com.selridex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the add_address layout.
 */
public final class AddAddressBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot and never looked up by id.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Fields are in ASCII order of their names, not screen order. This one is typed AppCompatButton,
   * so the layout's view with this id must be one or a subclass.
   */
  @NonNull
  public final AppCompatButton addAddrressBT;

  @NonNull
  public final TextInputEditText addressLabel;

  @NonNull
  public final TextInputEditText addressLineOne;

  @NonNull
  public final TextInputEditText addressLineTree;

  @NonNull
  public final TextInputEditText addressLineTwo;

  /**
   * The only plain EditText among the text fields; the rest are TextInputEditText.
   */
  @NonNull
  public final EditText addressSearchET;

  @NonNull
  public final TextInputEditText addresseeInput;

  /**
   * cancelButton, editAddressButton, saveAddressButton and saveButton are all plain Button fields;
   * only addAddrressBT is typed AppCompatButton.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextInputEditText cityTown;

  @NonNull
  public final TextInputEditText country;

  /**
   * A MaterialCardView, while the three suggestion cards below are plain CardView.
   */
  @NonNull
  public final MaterialCardView countryCard;

  @NonNull
  public final RecyclerView countryRecycler;

  @NonNull
  public final TextInputEditText countyInput;

  @NonNull
  public final Button editAddressButton;

  /**
   * Field names are camelCase forms of the layout ids, so iv_expand_add_address becomes
   * ivExpandAddAddress.
   */
  @NonNull
  public final ImageView ivExpandAddAddress;

  /**
   * linearLL, newAddressLayout, resultsLayout and suggestionContainer are LinearLayout groups, so
   * a caller can show or hide each one with all its children at once.
   */
  @NonNull
  public final LinearLayout linearLL;

  @NonNull
  public final LinearLayout newAddressLayout;

  @NonNull
  public final TextInputEditText postCode;

  @NonNull
  public final LinearLayout resultsLayout;

  @NonNull
  public final Button saveAddressButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final CardView suggestionCard;

  @NonNull
  public final CardView suggestionCard1;

  @NonNull
  public final CardView suggestionCard2;

  @NonNull
  public final LinearLayout suggestionContainer;

  @NonNull
  public final RecyclerView suggestionRecycler;

  @NonNull
  public final RecyclerView suggestionRecycler1;

  @NonNull
  public final RecyclerView suggestionRecycler2;

  /**
   * Several TextInputLayout fields come from ids containing an underscore, such as
   * textInputLayout_cityTown.
   */
  @NonNull
  public final TextInputLayout textInputLayoutCityTown;

  @NonNull
  public final TextInputLayout textInputLayoutCountry;

  @NonNull
  public final TextInputLayout textInputLayoutLabel;

  @NonNull
  public final TextInputLayout textInputLayoutOne;

  @NonNull
  public final TextInputLayout textInputLayoutPostCode;

  /**
   * The tv_ ids map to fields the same way, so tv_add_line_1 becomes tvAddLine1.
   */
  @NonNull
  public final TextView tvAddCityTown;

  @NonNull
  public final TextView tvAddCountry;

  @NonNull
  public final TextView tvAddLabel;

  @NonNull
  public final TextView tvAddLine1;

  @NonNull
  public final TextView tvAddPostcode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, directly or through inflate, which has already
   * found every view.
   */
  private AddAddressBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton addAddrressBT,
      @NonNull TextInputEditText addressLabel,
      @NonNull TextInputEditText addressLineOne,
      @NonNull TextInputEditText addressLineTree,
      @NonNull TextInputEditText addressLineTwo,
      @NonNull EditText addressSearchET,
      @NonNull TextInputEditText addresseeInput,
      @NonNull Button cancelButton,
      @NonNull TextInputEditText cityTown,
      @NonNull TextInputEditText country,
      @NonNull MaterialCardView countryCard,
      @NonNull RecyclerView countryRecycler,
      @NonNull TextInputEditText countyInput,
      @NonNull Button editAddressButton,
      @NonNull ImageView ivExpandAddAddress,
      @NonNull LinearLayout linearLL,
      @NonNull LinearLayout newAddressLayout,
      @NonNull TextInputEditText postCode,
      @NonNull LinearLayout resultsLayout,
      @NonNull Button saveAddressButton,
      @NonNull Button saveButton,
      @NonNull CardView suggestionCard,
      @NonNull CardView suggestionCard1,
      @NonNull CardView suggestionCard2,
      @NonNull LinearLayout suggestionContainer,
      @NonNull RecyclerView suggestionRecycler,
      @NonNull RecyclerView suggestionRecycler1,
      @NonNull RecyclerView suggestionRecycler2,
      @NonNull TextInputLayout textInputLayoutCityTown,
      @NonNull TextInputLayout textInputLayoutCountry,
      @NonNull TextInputLayout textInputLayoutLabel,
      @NonNull TextInputLayout textInputLayoutOne,
      @NonNull TextInputLayout textInputLayoutPostCode,
      @NonNull TextView tvAddCityTown,
      @NonNull TextView tvAddCountry,
      @NonNull TextView tvAddLabel,
      @NonNull TextView tvAddLine1,
      @NonNull TextView tvAddPostcode,
      @NonNull TextView tvTitle) {
    // Stores the arguments as given, with no checks, since bind never passes null.
    this.rootView = rootView;
    this.addAddrressBT = addAddrressBT;
    this.addressLabel = addressLabel;
    this.addressLineOne = addressLineOne;
    this.addressLineTree = addressLineTree;
    this.addressLineTwo = addressLineTwo;
    this.addressSearchET = addressSearchET;
    this.addresseeInput = addresseeInput;
    this.cancelButton = cancelButton;
    this.cityTown = cityTown;
    this.country = country;
    this.countryCard = countryCard;
    this.countryRecycler = countryRecycler;
    this.countyInput = countyInput;
    this.editAddressButton = editAddressButton;
    this.ivExpandAddAddress = ivExpandAddAddress;
    this.linearLL = linearLL;
    this.newAddressLayout = newAddressLayout;
    this.postCode = postCode;
    this.resultsLayout = resultsLayout;
    this.saveAddressButton = saveAddressButton;
    this.saveButton = saveButton;
    this.suggestionCard = suggestionCard;
    this.suggestionCard1 = suggestionCard1;
    this.suggestionCard2 = suggestionCard2;
    this.suggestionContainer = suggestionContainer;
    this.suggestionRecycler = suggestionRecycler;
    this.suggestionRecycler1 = suggestionRecycler1;
    this.suggestionRecycler2 = suggestionRecycler2;
    this.textInputLayoutCityTown = textInputLayoutCityTown;
    this.textInputLayoutCountry = textInputLayoutCountry;
    this.textInputLayoutLabel = textInputLayoutLabel;
    this.textInputLayoutOne = textInputLayoutOne;
    this.textInputLayoutPostCode = textInputLayoutPostCode;
    this.tvAddCityTown = tvAddCityTown;
    this.tvAddCountry = tvAddCountry;
    this.tvAddLabel = tvAddLabel;
    this.tvAddLine1 = tvAddLine1;
    this.tvAddPostcode = tvAddPostcode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Satisfies ViewBinding, so generic code can reach the layout root.
    return rootView;
  }

  @NonNull
  public static AddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params from parent when
    // one is given; it is then added by hand if asked.
    View root = inflater.inflate(R.layout.add_address, parent, false);
    if (attachToParent) {
      // attachToParent needs a non-null parent; with a null parent this call fails.
      parent.addView(root);
    }
    // Shares one lookup, and its failure rules, with callers who inflate the layout by other
    // means.
    return bind(root);
  }

  @NonNull
  public static AddAddressBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Leaving this labelled block by break skips the constructor and falls through to the throw
    // below. The label shares its name with a later local variable, which Java allows because
    // labels and variables live in separate namespaces.
    missingId: {
      id = R.id.addAddrressBT;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view has the id.
      AppCompatButton v_addAddrressBT = ViewBindings.findChildViewById(rootView, id);
      // The first missing view ends the lookup, so one error reports one id even if several are
      // missing.
      if (v_addAddrressBT == null) {
        break missingId;
      }
      // The result goes into a typed local, so a view of another class under this id throws
      // ClassCastException instead of taking the missing-id path.
      AppCompatButton addAddrressBT = v_addAddrressBT;

      id = R.id.addressLabel;
      TextInputEditText v_addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (v_addressLabel == null) {
        break missingId;
      }
      TextInputEditText addressLabel = v_addressLabel;

      // The order of lookups only decides which id is named when several are missing.
      id = R.id.addressLineOne;
      TextInputEditText v_addressLineOne = ViewBindings.findChildViewById(rootView, id);
      if (v_addressLineOne == null) {
        break missingId;
      }
      TextInputEditText addressLineOne = v_addressLineOne;

      id = R.id.addressLineTree;
      TextInputEditText v_addressLineTree = ViewBindings.findChildViewById(rootView, id);
      if (v_addressLineTree == null) {
        break missingId;
      }
      TextInputEditText addressLineTree = v_addressLineTree;

      id = R.id.addressLineTwo;
      TextInputEditText v_addressLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (v_addressLineTwo == null) {
        break missingId;
      }
      TextInputEditText addressLineTwo = v_addressLineTwo;

      // Declared as EditText, so a TextInputEditText under this id also passes, being a subclass.
      id = R.id.addressSearchET;
      EditText v_addressSearchET = ViewBindings.findChildViewById(rootView, id);
      if (v_addressSearchET == null) {
        break missingId;
      }
      EditText addressSearchET = v_addressSearchET;

      id = R.id.addresseeInput;
      TextInputEditText v_addresseeInput = ViewBindings.findChildViewById(rootView, id);
      if (v_addresseeInput == null) {
        break missingId;
      }
      TextInputEditText addresseeInput = v_addresseeInput;

      // Button typing also accepts AppCompatButton and MaterialButton, as both extend Button.
      id = R.id.cancelButton;
      Button v_cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (v_cancelButton == null) {
        break missingId;
      }
      Button cancelButton = v_cancelButton;

      id = R.id.cityTown;
      TextInputEditText v_cityTown = ViewBindings.findChildViewById(rootView, id);
      if (v_cityTown == null) {
        break missingId;
      }
      TextInputEditText cityTown = v_cityTown;

      id = R.id.country;
      TextInputEditText v_country = ViewBindings.findChildViewById(rootView, id);
      if (v_country == null) {
        break missingId;
      }
      TextInputEditText country = v_country;

      // Needs a MaterialCardView here; a plain CardView would fail the cast, since
      // MaterialCardView is the subclass.
      id = R.id.countryCard;
      MaterialCardView v_countryCard = ViewBindings.findChildViewById(rootView, id);
      if (v_countryCard == null) {
        break missingId;
      }
      MaterialCardView countryCard = v_countryCard;

      // RecyclerView fields are found but not set up; adapters and layout managers are the
      // caller's job.
      id = R.id.countryRecycler;
      RecyclerView v_countryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (v_countryRecycler == null) {
        break missingId;
      }
      RecyclerView countryRecycler = v_countryRecycler;

      id = R.id.countyInput;
      TextInputEditText v_countyInput = ViewBindings.findChildViewById(rootView, id);
      if (v_countyInput == null) {
        break missingId;
      }
      TextInputEditText countyInput = v_countyInput;

      id = R.id.editAddressButton;
      Button v_editAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (v_editAddressButton == null) {
        break missingId;
      }
      Button editAddressButton = v_editAddressButton;

      // The R.id constant keeps the layout's snake case, while the local and the field use
      // camelCase.
      id = R.id.iv_expand_add_address;
      ImageView v_ivExpandAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (v_ivExpandAddAddress == null) {
        break missingId;
      }
      ImageView ivExpandAddAddress = v_ivExpandAddAddress;

      // A LinearLayout lookup also fails if the view with this id is some other ViewGroup type.
      id = R.id.linearLL;
      LinearLayout v_linearLL = ViewBindings.findChildViewById(rootView, id);
      if (v_linearLL == null) {
        break missingId;
      }
      LinearLayout linearLL = v_linearLL;

      id = R.id.newAddressLayout;
      LinearLayout v_newAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (v_newAddressLayout == null) {
        break missingId;
      }
      LinearLayout newAddressLayout = v_newAddressLayout;

      id = R.id.postCode;
      TextInputEditText v_postCode = ViewBindings.findChildViewById(rootView, id);
      if (v_postCode == null) {
        break missingId;
      }
      TextInputEditText postCode = v_postCode;

      id = R.id.resultsLayout;
      LinearLayout v_resultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (v_resultsLayout == null) {
        break missingId;
      }
      LinearLayout resultsLayout = v_resultsLayout;

      id = R.id.saveAddressButton;
      Button v_saveAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (v_saveAddressButton == null) {
        break missingId;
      }
      Button saveAddressButton = v_saveAddressButton;

      // saveAddressButton and saveButton are separate ids, and both must exist.
      id = R.id.saveButton;
      Button v_saveButton = ViewBindings.findChildViewById(rootView, id);
      if (v_saveButton == null) {
        break missingId;
      }
      Button saveButton = v_saveButton;

      // All three suggestion cards must exist in the layout, even when hidden, since a view set to
      // GONE is still found by id.
      id = R.id.suggestionCard;
      CardView v_suggestionCard = ViewBindings.findChildViewById(rootView, id);
      if (v_suggestionCard == null) {
        break missingId;
      }
      CardView suggestionCard = v_suggestionCard;

      id = R.id.suggestionCard1;
      CardView v_suggestionCard1 = ViewBindings.findChildViewById(rootView, id);
      if (v_suggestionCard1 == null) {
        break missingId;
      }
      CardView suggestionCard1 = v_suggestionCard1;

      id = R.id.suggestionCard2;
      CardView v_suggestionCard2 = ViewBindings.findChildViewById(rootView, id);
      if (v_suggestionCard2 == null) {
        break missingId;
      }
      CardView suggestionCard2 = v_suggestionCard2;

      id = R.id.suggestionContainer;
      LinearLayout v_suggestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (v_suggestionContainer == null) {
        break missingId;
      }
      LinearLayout suggestionContainer = v_suggestionContainer;

      // The same holds for the three suggestion recyclers, each of them a required view.
      id = R.id.suggestionRecycler;
      RecyclerView v_suggestionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (v_suggestionRecycler == null) {
        break missingId;
      }
      RecyclerView suggestionRecycler = v_suggestionRecycler;

      id = R.id.suggestionRecycler1;
      RecyclerView v_suggestionRecycler1 = ViewBindings.findChildViewById(rootView, id);
      if (v_suggestionRecycler1 == null) {
        break missingId;
      }
      RecyclerView suggestionRecycler1 = v_suggestionRecycler1;

      id = R.id.suggestionRecycler2;
      RecyclerView v_suggestionRecycler2 = ViewBindings.findChildViewById(rootView, id);
      if (v_suggestionRecycler2 == null) {
        break missingId;
      }
      RecyclerView suggestionRecycler2 = v_suggestionRecycler2;

      // Five TextInputLayout views are bound against nine TextInputEditText fields, so some inputs
      // have no wrapper field here.
      id = R.id.textInputLayout_cityTown;
      TextInputLayout v_textInputLayoutCityTown = ViewBindings.findChildViewById(rootView, id);
      if (v_textInputLayoutCityTown == null) {
        break missingId;
      }
      TextInputLayout textInputLayoutCityTown = v_textInputLayoutCityTown;

      id = R.id.textInputLayout_country;
      TextInputLayout v_textInputLayoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (v_textInputLayoutCountry == null) {
        break missingId;
      }
      TextInputLayout textInputLayoutCountry = v_textInputLayoutCountry;

      id = R.id.textInputLayout_label;
      TextInputLayout v_textInputLayoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (v_textInputLayoutLabel == null) {
        break missingId;
      }
      TextInputLayout textInputLayoutLabel = v_textInputLayoutLabel;

      id = R.id.textInputLayout_one;
      TextInputLayout v_textInputLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (v_textInputLayoutOne == null) {
        break missingId;
      }
      TextInputLayout textInputLayoutOne = v_textInputLayoutOne;

      id = R.id.textInputLayout_postCode;
      TextInputLayout v_textInputLayoutPostCode = ViewBindings.findChildViewById(rootView, id);
      if (v_textInputLayoutPostCode == null) {
        break missingId;
      }
      TextInputLayout textInputLayoutPostCode = v_textInputLayoutPostCode;

      // The tv_add_ ids follow: five TextView labels, all of them required.
      id = R.id.tv_add_city_town;
      TextView v_tvAddCityTown = ViewBindings.findChildViewById(rootView, id);
      if (v_tvAddCityTown == null) {
        break missingId;
      }
      TextView tvAddCityTown = v_tvAddCityTown;

      id = R.id.tv_add_country;
      TextView v_tvAddCountry = ViewBindings.findChildViewById(rootView, id);
      if (v_tvAddCountry == null) {
        break missingId;
      }
      TextView tvAddCountry = v_tvAddCountry;

      id = R.id.tv_add_label;
      TextView v_tvAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (v_tvAddLabel == null) {
        break missingId;
      }
      TextView tvAddLabel = v_tvAddLabel;

      id = R.id.tv_add_line_1;
      TextView v_tvAddLine1 = ViewBindings.findChildViewById(rootView, id);
      if (v_tvAddLine1 == null) {
        break missingId;
      }
      TextView tvAddLine1 = v_tvAddLine1;

      id = R.id.tv_add_postcode;
      TextView v_tvAddPostcode = ViewBindings.findChildViewById(rootView, id);
      if (v_tvAddPostcode == null) {
        break missingId;
      }
      TextView tvAddPostcode = v_tvAddPostcode;

      // The last lookup; reaching the line after it means every view was found.
      id = R.id.tvTitle;
      TextView v_tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (v_tvTitle == null) {
        break missingId;
      }
      TextView tvTitle = v_tvTitle;

      // The root is cast, not looked up, so a root of another class throws ClassCastException here
      // even after every child was found.
      return new AddAddressBinding((NestedScrollView) rootView, addAddrressBT, addressLabel, addressLineOne, addressLineTree, addressLineTwo, addressSearchET, addresseeInput, cancelButton, cityTown, country, countryCard, countryRecycler, countyInput, editAddressButton, ivExpandAddAddress, linearLL, newAddressLayout, postCode, resultsLayout, saveAddressButton, saveButton, suggestionCard, suggestionCard1, suggestionCard2, suggestionContainer, suggestionRecycler, suggestionRecycler1, suggestionRecycler2, textInputLayoutCityTown, textInputLayoutCountry, textInputLayoutLabel, textInputLayoutOne, textInputLayoutPostCode, tvAddCityTown, tvAddCountry, tvAddLabel, tvAddLine1, tvAddPostcode, tvTitle);
    }
    // Reached only through a break, with id still holding the missing view's id; getResourceName
    // gives that id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the name, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
