/*
 * Turns outward and return CaltaRenExtras lists into CaltaRenOption rows, groups them into a
 * CaltaRenOptionGroup, and wraps those rows as CaltaRenChildMenuItem entries in titled list groups
 * for display. Later, buildSelections and collectSelectedIds walk the displayed items by position
 * next to the same two extras lists. They assume outward items come first, then return items, each
 * in extras order. buildSelections builds change requests for rows whose displayed state differs
 * from the extras state, and it also overwrites totalCount through calculateTotal. Both walkers
 * change the caller's extras in place, turning "SelectionCommitted" into "Selected".
 */
package app.journey2;

import android.content.Context;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionItemSelections;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionSelections;

import app.booking.model3.CaltaRenExtras;
import app.ticketing.AccessibilityCodes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import timber.log.Timber;

import ui.list.BaseModel;
import ui.list.ChildItem;
import ui.list.ExpandableGroup;
import ui.list.NamedGroup;

/**
 * Static helpers that turn CaltaRenExtras into display options and selection requests. totalCount
 * is shared static state overwritten by calculateTotal.
 */
public class CaltaRenHelper {
    /**
     * Holds the last value computed by calculateTotal; every buildSelections call that returns a
     * non-null result replaces it.
     */
    public static int totalCount;

    public CaltaRenHelper() {
    }

    /**
     * Maps one extras entry to a display row. For example, the description "CaltaRen for Bath on
     * Monday" gives the date "Monday" and the name "Bath on Monday", because only the operator
     * prefix is stripped. The price is the total cost for all passengers.
     */
    private static CaltaRenOption buildOption(CaltaRenExtras option, boolean shouldAddOptionId, String direction) {
        CaltaRenOption caltaRenOption = new CaltaRenOption();
        caltaRenOption.setDirection(direction);
        caltaRenOption.setPrice(option.getTotalCostAllPassengers());
        String description = option.getDescription();
        String date = "";
        // The date is the text following the last " on " in the description
        int dateout = description.lastIndexOf(" on ");
        // Without " on " in the description, the date stays empty.
        if (dateout != -1) {
            date = description.substring(dateout + " on ".length());
        }

        caltaRenOption.setDate(date);
        List<String> name = new ArrayList();
        String bus;
        if (option.isCaltaRen()) {
            caltaRenOption.setBusType(AccessibilityCodes.BusOperator.PLUS_BUS);
            // replace removes every occurrence of the prefix. A description without it is used
            // whole as the name.
            bus = description.replace("CaltaRen for ", "");
        } else {
            caltaRenOption.setBusType(AccessibilityCodes.BusOperator.FIRST_BUS);
            bus = description.replace("FirstBus for  ", "");
        }

        name.add(bus);
        caltaRenOption.setNames(name);
        caltaRenOption.setId(option.getId());
        // Any state other than exactly "Selected", null included, becomes "None".
        caltaRenOption.setState(!"Selected".equals(option.getState()) ? "None" : "Selected");
        return caltaRenOption;
    }

    /**
     * Expects options to list outward child items first, then return items, in the same order as
     * the two extras lists, and each item to be a CaltaRenChildMenuItem. Returns null when no
     * outward or return loop ran.
     */
    public static AdditionalOptionItemSelections buildSelections(final List<BaseModel> options, final ArrayList<CaltaRenExtras> extrasOutSelected, final ArrayList<CaltaRenExtras> extrasReturnSelected, final boolean alwaysIncludeOptionId) {
        // Stays null unless a loop body below runs, which is the only way this method returns
        // null.
        AdditionalOptionItemSelections additionalOptionItemSelections = null;
        List<AdditionalOptionSelections> additionalOptionSelectionList = new ArrayList<>();
        // Declared outside the loop so that after the outward pass it equals the outward count and
        // offsets the return indices; if the outward pass is skipped it stays 0.
        int xx = 0;
        // If options holds fewer items than outward extras, the whole outward pass is skipped.
        if (extrasOutSelected != null && extrasOutSelected.size() > 0 && options.size() >= extrasOutSelected.size()) {
            for (xx = 0; xx < extrasOutSelected.size(); ++xx) {
                BaseModel item = options.get(xx);
                CaltaRenExtras selected = extrasOutSelected.get(xx);
                // Throws ClassCastException if the item at this position is not a
                // CaltaRenChildMenuItem.
                CaltaRenOption optional = ((CaltaRenChildMenuItem)item).getCaltaRenJourneyInfo();
                Object additionalOptionSelectionsList;
                if (additionalOptionItemSelections == null) {
                    additionalOptionItemSelections = new AdditionalOptionItemSelections();
                }

                // Writes back into the caller's extras, so a committed choice compares equal to a
                // displayed "Selected" here and in later calls.
                if (selected.getState()
                        .equals("SelectionCommitted")) {
                    selected.setState("Selected");
                }

                // Only rows whose displayed state differs from the extras state produce a request.
                // The request carries the state opposite the extras one. For example, extras
                // "None" with display "Selected" requests "Selected", and extras "Selected" with
                // display "None" requests "None".
                if (!selected.getState().equals(optional.getState())) {
                    // The passenger count sums adults and children, so 2 adults and 1 child give a
                    // numberOf of 3.
                    additionalOptionSelectionsList = new AdditionalOptionSelections();
                    ((AdditionalOptionSelections) additionalOptionSelectionsList).setId(optional.getId());
                    // The zone id is sent as the option id only when the caller asks for it.
                    if (alwaysIncludeOptionId) {
                        ((AdditionalOptionSelections) additionalOptionSelectionsList).setOptionId(selected.getZoneId());
                    }

                    ((AdditionalOptionSelections) additionalOptionSelectionsList).setState(selected.getState().equals("Selected") ? "None" : "Selected");
                    ((AdditionalOptionSelections) additionalOptionSelectionsList).setNumberOf(selected.getNoOfAdults() + selected.getNoOfChildren());
                    ((AdditionalOptionSelections) additionalOptionSelectionsList).setNumberOfAdults(selected.getNoOfAdults());
                    ((AdditionalOptionSelections) additionalOptionSelectionsList).setNumberOfChildrens(selected.getNoOfChildren());
                    ((AdditionalOptionSelections) additionalOptionSelectionsList).setDirectionType(optional.getDirection());
                    ((AdditionalOptionSelections) additionalOptionSelectionsList).setTravelCardSelectedFareId("");
                    additionalOptionSelectionList.add((AdditionalOptionSelections) additionalOptionSelectionsList);
                }
            }
        }

        // Return options follow the outward ones in the list
        if (extrasReturnSelected != null && extrasReturnSelected.size() > 0 && options.size() >= extrasReturnSelected.size() + xx) {
            // Same comparison as the outward pass. With 2 outward and 3 return extras, options
            // needs at least 5 items, and return rows are read from indices 2 to 4.
            for (int i = 0; i < extrasReturnSelected.size(); ++i) {
                BaseModel item = options.get(i + xx);
                CaltaRenExtras selected = extrasReturnSelected.get(i);
                CaltaRenOption optional = ((CaltaRenChildMenuItem)item).getCaltaRenJourneyInfo();
                Object additionalOptionSelectionsList;
                if (additionalOptionItemSelections == null) {
                    additionalOptionItemSelections = new AdditionalOptionItemSelections();
                }

                if (selected.getState().equals("SelectionCommitted")) {
                    selected.setState("Selected");
                }

                if (!selected.getState().equals(optional.getState())) {
                    additionalOptionSelectionsList = new AdditionalOptionSelections();
                    ((AdditionalOptionSelections) additionalOptionSelectionsList).setId(optional.getId());
                    if (alwaysIncludeOptionId) {
                        ((AdditionalOptionSelections) additionalOptionSelectionsList).setOptionId(selected.getZoneId());
                    }

                    ((AdditionalOptionSelections) additionalOptionSelectionsList).setState(selected.getState().equals("Selected") ? "None" : "Selected");
                    ((AdditionalOptionSelections) additionalOptionSelectionsList).setNumberOf(selected.getNoOfAdults() + selected.getNoOfChildren());
                    ((AdditionalOptionSelections) additionalOptionSelectionsList).setNumberOfAdults(selected.getNoOfAdults());
                    ((AdditionalOptionSelections) additionalOptionSelectionsList).setNumberOfChildrens(selected.getNoOfChildren());
                    ((AdditionalOptionSelections) additionalOptionSelectionsList).setDirectionType(optional.getDirection());
                    ((AdditionalOptionSelections) additionalOptionSelectionsList).setTravelCardSelectedFareId("");
                    additionalOptionSelectionList.add((AdditionalOptionSelections) additionalOptionSelectionsList);
                }
            }
        }

        // A non-null result may still carry an empty list when every state already matched;
        // calculateTotal then sets totalCount to 0.
        if (additionalOptionItemSelections != null) {
            calculateTotal(additionalOptionSelectionList);
            additionalOptionItemSelections.setAdditionalOptionSelections(additionalOptionSelectionList);
        }

        Timber.tag("CaltaRen").d("additionalOptionSelectionList: " + additionalOptionSelectionList);
        return additionalOptionItemSelections;
    }

    /**
     * Each loop pass overwrites item, so it ends as the last entry's adults plus children, and
     * that value is multiplied by the list size. Entries (2 adults, 1 child) and (1 adult, 0
     * children) give 1 × 2 = 2. The size calls after the loop need a non-null list.
     */
    public static Integer calculateTotal(List<AdditionalOptionSelections> additionalOptionSelectionList) {
        int item = 0;
        if (additionalOptionSelectionList != null) {
            for (AdditionalOptionSelections additionalOption: additionalOptionSelectionList) {
                item = additionalOption.getNumberOfAdults();
                item = item + additionalOption.getNumberOfChildrens();
            }
        }

        System.out.println("totalCount" + item + "Total: $total " + (additionalOptionSelectionList.size() * item) + "Count list" + additionalOptionSelectionList.size());
        totalCount = item * additionalOptionSelectionList.size();
        System.out.println("totalCount" + totalCount);
        return totalCount;
    }

    /**
     * Uses the same position layout as buildSelections. It returns ids of displayed rows whose
     * state is "Selected", whatever the extras state, and it still rewrites committed extras in
     * place.
     */
    public static ArrayList<String> collectSelectedIds(final List<BaseModel> options, final ArrayList<CaltaRenExtras> extrasOutSelected, final ArrayList<CaltaRenExtras> extrasReturnSelected) {
        ArrayList<String> selectedCaltaRenIds = new ArrayList<>();
        int xx = 0;

        if (extrasOutSelected != null && extrasOutSelected.size() > 0 && options.size() >= extrasOutSelected.size()) {
            for (xx = 0; xx < extrasOutSelected.size(); ++xx) {
                BaseModel item = options.get(xx);
                CaltaRenExtras selected = extrasOutSelected.get(xx);
                CaltaRenOption optional = ((CaltaRenChildMenuItem)item).getCaltaRenJourneyInfo();
                if (selected.getState().equals("SelectionCommitted")) {
                    selected.setState("Selected");
                }

                // Objects.equals lets a row with a null state be skipped instead of throwing.
                if (Objects.equals(optional.getState(), "Selected")) {
                    selectedCaltaRenIds.add(optional.getId());
                }
            }
        }

        // xx again offsets return rows past the outward ones.
        if (extrasReturnSelected != null && extrasReturnSelected.size() > 0 && options.size() >= extrasReturnSelected.size() + xx) {
            for (int i = 0; i < extrasReturnSelected.size(); ++i) {
                BaseModel item = options.get(i + xx);
                CaltaRenExtras selected = extrasReturnSelected.get(i);
                CaltaRenOption optional = ((CaltaRenChildMenuItem)item).getCaltaRenJourneyInfo();
                if (selected.getState().equals("SelectionCommitted")) {
                    selected.setState("Selected");
                }

                if (Objects.equals(optional.getState(), "Selected")) {
                    selectedCaltaRenIds.add(optional.getId());
                }
            }
        }

        Timber.tag("CaltaRen").d("Collected CaltaRen IDs: " + selectedCaltaRenIds);
        return selectedCaltaRenIds;
    }

    /**
     * Only the first option group is used. View type 1 is CaltaRen and 2 any other operator. A
     * direction with no options gets no group, so the result may be empty.
     */
    public static List<ExpandableGroup> buildUpdateGroups(ArrayList<CaltaRenExtras> caltaRenExtrasOut, ArrayList<CaltaRenExtras> caltaRenExtrasReturn, Context context) {
        List<ExpandableGroup> groups = new ArrayList();
        List<ChildItem> outwardBusExtrasChild = new ArrayList();
        List<ChildItem> returnBusExtrasChild = new ArrayList();
        List<OptionGroup> caltaRenExtraOptionGroup = new ArrayList();
        // Options are built without option ids and not selectable. The list gets a group only when
        // at least one option was built.
        buildOptionGroups(false, caltaRenExtrasOut, caltaRenExtrasReturn, caltaRenExtraOptionGroup, false);
        CaltaRenOptionGroup ob;
        if (caltaRenExtraOptionGroup.size() > 0) {
            // buildOptionGroups only ever adds a CaltaRenOptionGroup, so this cast matches what it
            // adds.
            ob = (CaltaRenOptionGroup)caltaRenExtraOptionGroup.get(0);
            if (ob.getOutwardOptions() != null && ob.getOutwardOptions().size() > 0) {
                Iterator outwardIterator = ob.getOutwardOptions().iterator();

                while(outwardIterator.hasNext()) {
                    CaltaRenOption option = (CaltaRenOption)outwardIterator.next();
                    if (option != null) {
                        outwardBusExtrasChild.add(new CaltaRenChildMenuItem(option, option.isCaltaRen() ? 1 : 2, option.getBusType()));
                    }
                }
            }

            if (ob.getReturnOptions() != null && ob.getReturnOptions().size() > 0) {
                Iterator returnIterator = ob.getReturnOptions().iterator();

                while(returnIterator.hasNext()) {
                    CaltaRenOption option = (CaltaRenOption)returnIterator.next();
                    if (option != null) {
                        returnBusExtrasChild.add(new CaltaRenChildMenuItem(option, option.isCaltaRen() ? 1 : 2, option.getBusType()));
                    }
                }
            }
        }

        if (outwardBusExtrasChild.size() > 0) {
            // The outward group is added before the return group, the order the index arithmetic
            // in buildSelections and collectSelectedIds assumes.
            groups.add(new NamedGroup(context.getString(R.string.outward_plus_bus_update), outwardBusExtrasChild));
        }

        if (returnBusExtrasChild.size() > 0) {
            groups.add(new NamedGroup(context.getString(R.string.return_plus_bus_update), returnBusExtrasChild));
        }

        return groups;
    }

    /**
     * Builds rows for each direction, tagged "O" for outward and "R" for return, into a group of
     * type 4. The group is added to options only when some row exists.
     */
    public static CaltaRenOptionGroup buildOptionGroups(boolean alwaysIncludeOptionId, List<CaltaRenExtras> caltaRenExtrasOut, ArrayList<CaltaRenExtras> caltaRenExtrasReturn, List<OptionGroup> options, boolean selectable) {
        CaltaRenOptionGroup optionGroup = new CaltaRenOptionGroup(4);
        List<CaltaRenOption> outwardOptions = new ArrayList();
        List<CaltaRenOption> returnOptions = new ArrayList();
        if (caltaRenExtrasOut != null && !caltaRenExtrasOut.isEmpty()) {
            Iterator outwardIterator = caltaRenExtrasOut.iterator();

            while(outwardIterator.hasNext()) {
                CaltaRenExtras extras = (CaltaRenExtras)outwardIterator.next();
                CaltaRenOption optional = buildOption(extras, alwaysIncludeOptionId, "O");
                // buildOption returns a new object for each entry, so every extras entry yields a
                // row.
                if (optional != null) {
                    outwardOptions.add(optional);
                }
            }
        }

        if (caltaRenExtrasReturn != null && !caltaRenExtrasReturn.isEmpty()) {
            Iterator returnIterator = caltaRenExtrasReturn.iterator();

            while(returnIterator.hasNext()) {
                CaltaRenExtras extras = (CaltaRenExtras)returnIterator.next();
                CaltaRenOption optional = buildOption(extras, alwaysIncludeOptionId, "R");
                if (optional != null) {
                    returnOptions.add(optional);
                }
            }
        }

        // Both lists are set even if one is empty, so a group that is added never holds a null
        // list.
        if (!outwardOptions.isEmpty() || !returnOptions.isEmpty()) {
            optionGroup.setOutwardOptions(outwardOptions);
            optionGroup.setReturnOptions(returnOptions);
            optionGroup.selectable = selectable;
            if (options != null) {
                options.add(optionGroup);
            }
        }

        // The group is returned even when it was not added. Its lists are then still null.
        return optionGroup;
    }
}
