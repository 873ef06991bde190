/*
 * Gathers the views of an address-entry layout whose root is a NestedScrollView into one object of
 * final fields, so screen code reads each child through a field instead of searching by id. The
 * static bind looks up thirty-four child ids in a fixed order and stops at the first one that is
 * missing, throwing a NullPointerException that names that id's resource. Only when every lookup
 * succeeds does it cast the root and call the private constructor, which stores each view once.
 * getRoot then returns the same view that bind received.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can accept any binding and ask it only for its root view.
 */
public final class AddAddressBinding implements ViewBinding {
    /**
     * Kept private and typed as NestedScrollView; getRoot is the only way out, and it returns the
     * very object passed to bind.
     */
    private final NestedScrollView scrollRoot;

    /**
     * Each public view field is final and assigned once by the constructor, so a binding never
     * points at a different view after bind returns, and holding the binding keeps the whole view
     * tree reachable.
     */
    public final LinearLayout llOne;

    public final AppCompatButton addAddressButton;

    public final TextInputEditText addressLabel;

    public final TextInputEditText addressLineOne;

    /**
     * Filled from the id addressLineTree, not addressLineThree, so a search by field name will not
     * find its layout id.
     */
    public final TextInputEditText addressLineThree;

    public final TextInputEditText addressLineTwo;

    /**
     * The only text field typed as a plain EditText rather than TextInputEditText; bind reads it
     * from the id addressSearchET.
     */
    public final EditText addressSearch;

    public final ConstraintLayout bottomDropLayout;

    public final TextInputEditText cityTown;

    public final TextInputEditText country;

    /**
     * A MaterialCardView, while the three suggestion cards below are androidx CardView instances,
     * so the field type must change with the layout if either side is swapped.
     */
    public final MaterialCardView countryCard;

    public final RecyclerView countryRecycler;

    public final ImageView expandAddressIcon;

    public final LinearLayout linearLayout;

    public final TextInputEditText postCode;

    /**
     * The unsuffixed, 1 and 2 suggestion cards and recyclers are separate fields; bind maps
     * suggestionCard1 to suggestionCardOne and suggestionRecycler2 to suggestionRecyclerTwo.
     */
    public final CardView suggestionCard;

    public final CardView suggestionCardOne;

    public final CardView suggestionCardTwo;

    public final RecyclerView suggestionRecycler;

    public final RecyclerView suggestionRecyclerOne;

    public final RecyclerView suggestionRecyclerTwo;

    /**
     * All seven TextInputLayout fields come from ids with the textInputLayout_ prefix;
     * textInputLayout_one, _two and _three fill addressLineOneLayout, addressLineTwoLayout and
     * addressLineThreeLayout.
     */
    public final TextInputLayout cityTownLayout;

    public final TextInputLayout countryLayout;

    public final TextInputLayout labelLayout;

    public final TextInputLayout addressLineOneLayout;

    public final TextInputLayout postCodeLayout;

    public final TextInputLayout addressLineThreeLayout;

    public final TextInputLayout addressLineTwoLayout;

    /**
     * The last six fields are plain TextViews read from tv_ ids, except title, which comes from
     * tvTitle.
     */
    public final TextView cityTownLabel;

    public final TextView countryLabel;

    public final TextView addLabelText;

    public final TextView addLineOneText;

    public final TextView postCodeText;

    public final TextView title;

    /**
     * Private, so a binding can only come from bind, which has already checked that every argument
     * is non-null. The parameter order must match the order bind passes them in; many neighbours
     * share a type, so a swap would still compile and silently wire the wrong view.
     */
    private AddAddressBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout llOne,
                              @NonNull AppCompatButton addAddressButton,
                              @NonNull TextInputEditText addressLabel,
                              @NonNull TextInputEditText addressLineOne,
                              @NonNull TextInputEditText addressLineThree,
                              @NonNull TextInputEditText addressLineTwo,
                              @NonNull EditText addressSearch,
                              @NonNull ConstraintLayout bottomDropLayout,
                              @NonNull TextInputEditText cityTown,
                              @NonNull TextInputEditText country,
                              @NonNull MaterialCardView countryCard,
                              @NonNull RecyclerView countryRecycler,
                              @NonNull ImageView expandAddressIcon,
                              @NonNull LinearLayout linearLayout,
                              @NonNull TextInputEditText postCode,
                              @NonNull CardView suggestionCard,
                              @NonNull CardView suggestionCardOne,
                              @NonNull CardView suggestionCardTwo,
                              @NonNull RecyclerView suggestionRecycler,
                              @NonNull RecyclerView suggestionRecyclerOne,
                              @NonNull RecyclerView suggestionRecyclerTwo,
                              @NonNull TextInputLayout cityTownLayout,
                              @NonNull TextInputLayout countryLayout,
                              @NonNull TextInputLayout labelLayout,
                              @NonNull TextInputLayout addressLineOneLayout,
                              @NonNull TextInputLayout postCodeLayout,
                              @NonNull TextInputLayout addressLineThreeLayout,
                              @NonNull TextInputLayout addressLineTwoLayout,
                              @NonNull TextView cityTownLabel, @NonNull TextView countryLabel,
                              @NonNull TextView addLabelText, @NonNull TextView addLineOneText,
                              @NonNull TextView postCodeText, @NonNull TextView title) {
        // The root is stored under the name scrollRoot; every other assignment copies a parameter
        // into the field of the same name.
        this.scrollRoot = rootView;
        this.llOne = llOne;
        this.addAddressButton = addAddressButton;
        this.addressLabel = addressLabel;
        this.addressLineOne = addressLineOne;
        this.addressLineThree = addressLineThree;
        this.addressLineTwo = addressLineTwo;
        this.addressSearch = addressSearch;
        this.bottomDropLayout = bottomDropLayout;
        this.cityTown = cityTown;
        this.country = country;
        this.countryCard = countryCard;
        this.countryRecycler = countryRecycler;
        this.expandAddressIcon = expandAddressIcon;
        this.linearLayout = linearLayout;
        this.postCode = postCode;
        this.suggestionCard = suggestionCard;
        this.suggestionCardOne = suggestionCardOne;
        this.suggestionCardTwo = suggestionCardTwo;
        this.suggestionRecycler = suggestionRecycler;
        this.suggestionRecyclerOne = suggestionRecyclerOne;
        this.suggestionRecyclerTwo = suggestionRecyclerTwo;
        this.cityTownLayout = cityTownLayout;
        this.countryLayout = countryLayout;
        this.labelLayout = labelLayout;
        this.addressLineOneLayout = addressLineOneLayout;
        this.postCodeLayout = postCodeLayout;
        this.addressLineThreeLayout = addressLineThreeLayout;
        this.addressLineTwoLayout = addressLineTwoLayout;
        this.cityTownLabel = cityTownLabel;
        this.countryLabel = countryLabel;
        this.addLabelText = addLabelText;
        this.addLineOneText = addLineOneText;
        this.postCodeText = postCodeText;
        this.title = title;
    }

    /**
     * Returns the view that bind received, already cast to NestedScrollView, rather than any child
     * found inside it.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return scrollRoot;
    }

    /**
     * Expects rootView to be the inflated root of this layout: ViewBindings.findChildViewById
     * searches only the views beneath rootView, not rootView itself, and the final step casts
     * rootView to NestedScrollView.
     */
    @NonNull
    public static AddAddressBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a break the code below the block
        // knows which view was absent.
        int id;
        // Leaving this block early reports the id of the first view that was not found.
        missingId: {
            // Example: if LL1 is found but addAddrressBT is not, id is left as R.id.addAddrressBT,
            // the break skips every later lookup, and the exception names that resource; views
            // further down the list are never checked.
            id = R.id.LL1;
            LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
            if (llOne == null) {
                break missingId;
            }

            // The field addAddressButton is read from the id addAddrressBT, spelled as it stands.
            id = R.id.addAddrressBT;
            AppCompatButton addAddressButton = ViewBindings.findChildViewById(rootView, id);
            if (addAddressButton == null) {
                break missingId;
            }

            id = R.id.addressLabel;
            TextInputEditText addressLabel = ViewBindings.findChildViewById(rootView, id);
            if (addressLabel == null) {
                break missingId;
            }

            id = R.id.addressLineOne;
            TextInputEditText addressLineOne = ViewBindings.findChildViewById(rootView, id);
            if (addressLineOne == null) {
                break missingId;
            }

            id = R.id.addressLineTree;
            TextInputEditText addressLineThree = ViewBindings.findChildViewById(rootView, id);
            if (addressLineThree == null) {
                break missingId;
            }

            id = R.id.addressLineTwo;
            TextInputEditText addressLineTwo = ViewBindings.findChildViewById(rootView, id);
            if (addressLineTwo == null) {
                break missingId;
            }

            id = R.id.addressSearchET;
            EditText addressSearch = ViewBindings.findChildViewById(rootView, id);
            if (addressSearch == null) {
                break missingId;
            }

            id = R.id.bottomDropCL;
            ConstraintLayout bottomDropLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomDropLayout == null) {
                break missingId;
            }

            id = R.id.cityTown;
            TextInputEditText cityTown = ViewBindings.findChildViewById(rootView, id);
            if (cityTown == null) {
                break missingId;
            }

            id = R.id.country;
            TextInputEditText country = ViewBindings.findChildViewById(rootView, id);
            if (country == null) {
                break missingId;
            }

            id = R.id.countryCard;
            MaterialCardView countryCard = ViewBindings.findChildViewById(rootView, id);
            if (countryCard == null) {
                break missingId;
            }

            id = R.id.countryRecycler;
            RecyclerView countryRecycler = ViewBindings.findChildViewById(rootView, id);
            if (countryRecycler == null) {
                break missingId;
            }

            // Ids with prefixes or suffixes map to shorter field names here: iv_expand_add_address
            // to expandAddressIcon, and further down linearLL to linearLayout.
            id = R.id.iv_expand_add_address;
            ImageView expandAddressIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandAddressIcon == null) {
                break missingId;
            }

            id = R.id.linearLL;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.postCode;
            TextInputEditText postCode = ViewBindings.findChildViewById(rootView, id);
            if (postCode == null) {
                break missingId;
            }

            id = R.id.suggestionCard;
            CardView suggestionCard = ViewBindings.findChildViewById(rootView, id);
            if (suggestionCard == null) {
                break missingId;
            }

            id = R.id.suggestionCard1;
            CardView suggestionCardOne = ViewBindings.findChildViewById(rootView, id);
            if (suggestionCardOne == null) {
                break missingId;
            }

            id = R.id.suggestionCard2;
            CardView suggestionCardTwo = ViewBindings.findChildViewById(rootView, id);
            if (suggestionCardTwo == null) {
                break missingId;
            }

            id = R.id.suggestionRecycler;
            RecyclerView suggestionRecycler = ViewBindings.findChildViewById(rootView, id);
            if (suggestionRecycler == null) {
                break missingId;
            }

            id = R.id.suggestionRecycler1;
            RecyclerView suggestionRecyclerOne = ViewBindings.findChildViewById(rootView, id);
            if (suggestionRecyclerOne == null) {
                break missingId;
            }

            id = R.id.suggestionRecycler2;
            RecyclerView suggestionRecyclerTwo = ViewBindings.findChildViewById(rootView, id);
            if (suggestionRecyclerTwo == null) {
                break missingId;
            }

            // Order from here on follows the ids rather than the fields, so a layout missing
            // several of these views reports textInputLayout_cityTown before any tv_ id.
            id = R.id.textInputLayout_cityTown;
            TextInputLayout cityTownLayout = ViewBindings.findChildViewById(rootView, id);
            if (cityTownLayout == null) {
                break missingId;
            }

            id = R.id.textInputLayout_country;
            TextInputLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
            if (countryLayout == null) {
                break missingId;
            }

            id = R.id.textInputLayout_label;
            TextInputLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
            if (labelLayout == null) {
                break missingId;
            }

            id = R.id.textInputLayout_one;
            TextInputLayout addressLineOneLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLineOneLayout == null) {
                break missingId;
            }

            id = R.id.textInputLayout_postCode;
            TextInputLayout postCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (postCodeLayout == null) {
                break missingId;
            }

            id = R.id.textInputLayout_three;
            TextInputLayout addressLineThreeLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLineThreeLayout == null) {
                break missingId;
            }

            id = R.id.textInputLayout_two;
            TextInputLayout addressLineTwoLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLineTwoLayout == null) {
                break missingId;
            }

            id = R.id.tv_add_city_town;
            TextView cityTownLabel = ViewBindings.findChildViewById(rootView, id);
            if (cityTownLabel == null) {
                break missingId;
            }

            id = R.id.tv_add_country;
            TextView countryLabel = ViewBindings.findChildViewById(rootView, id);
            if (countryLabel == null) {
                break missingId;
            }

            id = R.id.tv_add_label;
            TextView addLabelText = ViewBindings.findChildViewById(rootView, id);
            if (addLabelText == null) {
                break missingId;
            }

            id = R.id.tv_add_line_1;
            TextView addLineOneText = ViewBindings.findChildViewById(rootView, id);
            if (addLineOneText == null) {
                break missingId;
            }

            id = R.id.tv_add_postcode;
            TextView postCodeText = ViewBindings.findChildViewById(rootView, id);
            if (postCodeText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all thirty-four lookups returned non-null; if the root is not a
            // NestedScrollView the cast throws ClassCastException instead of the missing-view
            // error.
            return new AddAddressBinding((NestedScrollView) rootView, llOne, addAddressButton,
                    addressLabel, addressLineOne, addressLineThree, addressLineTwo,
                    addressSearch, bottomDropLayout, cityTown, country, countryCard,
                    countryRecycler, expandAddressIcon, linearLayout, postCode, suggestionCard,
                    suggestionCardOne, suggestionCardTwo, suggestionRecycler, suggestionRecyclerOne,
                    suggestionRecyclerTwo, cityTownLayout, countryLayout, labelLayout,
                    addressLineOneLayout, postCodeLayout, addressLineThreeLayout,
                    addressLineTwoLayout, cityTownLabel, countryLabel, addLabelText,
                    addLineOneText, postCodeText, title);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message,
        // and it throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is caught here, so the caller of bind receives this exception directly when the
        // layout lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
