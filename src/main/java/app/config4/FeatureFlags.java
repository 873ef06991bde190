/*
 * Declares the read-only switches and limits that app code queries to decide which tabs, ticket
 * options, favourites and journey features to show. Most members return a boolean. Three return an
 * int and two return a String array, and no implementation is given here.
 */
package app.config4;

/**
 * A list of Feature switches that control whether some features are shown or not.
 */
public interface FeatureFlags {
    boolean isTicketsTabEnabled();

    /**
     * One of the three int members, with getDisplayTimesTextHintOpenCloseButton and
     * getServiceDepartureCutoffMinutes; the others are flags or arrays.
     */
    int getSeasonStartDateMaxDays();

    boolean isBusReplacementEnabled();

    boolean isChildCytaNiaEnabled();

    boolean isFlexiGarvoriaJcpEnabled();

    boolean isNectarEnabled();

    boolean isTvTabEnabled();

    boolean isMoreTabEnabled();

    boolean showValidityDetailsOnTicketList();

    boolean isLiveTabEnabled();

    boolean isArrivalBoardsEnabled();

    boolean isPromoEnabled();

    boolean isDashboardFooterImageEnabled();

    boolean isNewCalreNiaEnabled();

    boolean isPicoEnabled();

    boolean isCarParkingEnabled();

    boolean isSeasonGarvoria1617Enabled();

    boolean isSeasonGarvoria1617ExpiryEnabled();

    int getDisplayTimesTextHintOpenCloseButton();

    boolean isDiscountIndicatorEnabled();

    boolean isUnconfirmedTimetablesEnabled();

    boolean isDepartedServiceFilterEnabled();

    boolean isCustomerTitleRequired();

    boolean deleteBasketBeforePurchase();

    boolean isNativeRegistrationEnabled();

    /**
     * One of the two array members, with getEnabledTicketSeasonTypes; each returns a list of
     * strings rather than an on/off value.
     */
    String[] getEnabledTicketTypes();

    String[] getEnabledTicketSeasonTypes();

    boolean isNoNameRuleAppliedToPasswordValidation();

    boolean isSaveToGoogleWalletEnabled();

    boolean isSavedPlacesEnabled();

    boolean isFavouritesRailEnabled();

    boolean isFavouritesBusEnabled();

    boolean isFavouritesBusRouteEnabled();

    boolean isJourneyMapEnabled();

    int getServiceDepartureCutoffMinutes();

    boolean isWalkingLegsNavigationEnabled();

    boolean isRouteDetailsStepLinesEnabled();

    boolean isBusCallingPointsEnabled();

    boolean isClosedTrainsEnabled();
}
