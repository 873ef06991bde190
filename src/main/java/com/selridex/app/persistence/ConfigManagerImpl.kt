/*
 * Answers FeatureFlags queries from build resources. Each getter reads a bool, integer or
 * string-array resource at call time without caching, so the values follow whatever resource set
 * the given context resolves to. No shown member uses the preference storage inherited from
 * BasePreferencesManagerImpl. A few members are not overrides and are reachable only through this
 * concrete type.
 */
package com.selridex.app.persistence

import android.content.Context
import android.content.res.Resources
import app.config4.FeatureFlags
import com.firstgreatwestern.R

class ConfigManagerImpl(context: Context) : BasePreferencesManagerImpl(context), FeatureFlags {

    /**
     * Captured once from the constructor context; every lookup goes through this instance, and a
     * missing resource id throws Resources.NotFoundException.
     */
    private val mResources: Resources = context.resources

    /**
     * Flag names and resource keys do not always match, so check the R reference rather than the
     * method name when changing a flag.
     */
    override fun isBusReplacementEnabled(): Boolean {
        return mResources.getBoolean(R.bool.config_bus_replacement)
    }

    override fun isLiveTabEnabled(): Boolean {
        return mResources.getBoolean(R.bool.config_show_tab_live)
    }

    override fun isTicketsTabEnabled(): Boolean {
        return mResources.getBoolean(R.bool.config_show_tab_tickets)
    }

    override fun isTvTabEnabled(): Boolean {
        return mResources.getBoolean(R.bool.config_show_tab_tv)
    }

    override fun isMoreTabEnabled(): Boolean {
        return mResources.getBoolean(R.bool.config_show_tab_more)
    }

    override fun isFavouritesRailEnabled(): Boolean {
        return mResources.getBoolean(R.bool.config_enable_favourites_rail)
    }

    override fun isFavouritesBusRouteEnabled(): Boolean {
        return mResources.getBoolean(R.bool.config_enable_favourites_bus_route)
    }

    override fun isFavouritesBusEnabled(): Boolean {
        return mResources.getBoolean(R.bool.config_enable_favourites_bus)
    }

    override fun isSavedPlacesEnabled(): Boolean {
        return mResources.getBoolean(R.bool.config_show_saved_places)
    }

    override fun isDashboardFooterImageEnabled(): Boolean {
        return mResources.getBoolean(R.bool.config_show_dashboard_footer_image)
    }

    /**
     * Returned exactly as stored in the integer resource, with no unit conversion in this class.
     */
    override fun getServiceDepartureCutoffMinutes(): Int {
        return mResources.getInteger(R.integer.config_service_departure_cutoff_minutes)
    }

    override fun isClosedTrainsEnabled(): Boolean {
        return mResources.getBoolean(R.bool.config_closed_trains_enabled)
    }

    override fun isBusCallingPointsEnabled(): Boolean {
        return mResources.getBoolean(R.bool.config_bus_calling_points)
    }

    override fun isDiscountIndicatorEnabled(): Boolean {
        return mResources.getBoolean(R.bool.config_discount_indicator_enabled)
    }

    override fun isPicoEnabled(): Boolean {
        return mResources.getBoolean(R.bool.config_pico_enabled)
    }

    /**
     * Reads an ITSO-prefixed key even though the method is named for Nectar.
     */
    override fun isNectarEnabled(): Boolean {
        return mResources.getBoolean(R.bool.config_ITSO_enable_nectar)
    }

    override fun isNoNameRuleAppliedToPasswordValidation(): Boolean {
        return mResources.getBoolean(R.bool.config_no_name_rule_password_validation_applied)
    }

    /**
     * Raw integer from resources; what the count means is up to the caller.
     */
    override fun getDisplayTimesTextHintOpenCloseButton(): Int {
        return mResources.getInteger(R.integer.config_display_times_open_close_map_button_text)
    }

    override fun isSaveToGoogleWalletEnabled(): Boolean {
        return mResources.getBoolean(R.bool.config_enable_save_to_google_wallet)
    }

    override fun isJourneyMapEnabled(): Boolean {
        return mResources.getBoolean(R.bool.config_show_journey_map)
    }

    override fun isWalkingLegsNavigationEnabled(): Boolean {
        return mResources.getBoolean(R.bool.config_enable_walking_legs_navigation)
    }

    override fun isRouteDetailsStepLinesEnabled(): Boolean {
        return mResources.getBoolean(R.bool.config_enable_route_details_step_lines)
    }

    override fun isCarParkingEnabled(): Boolean {
        return mResources.getBoolean(R.bool.config_show_car_parking)
    }

    override fun isArrivalBoardsEnabled(): Boolean {
        return mResources.getBoolean(R.bool.config_arrival_boards)
    }

    override fun isNativeRegistrationEnabled(): Boolean {
        return mResources.getBoolean(R.bool.config_enable_native_registration)
    }

    override fun isUnconfirmedTimetablesEnabled(): Boolean {
        return mResources.getBoolean(R.bool.config_enable_unconfirmed_timetables)
    }

    /**
     * Unlike most flags here, this key and the two Garvoria season keys below have no config_
     * prefix.
     */
    override fun isFlexiGarvoriaJcpEnabled(): Boolean {
        return mResources.getBoolean(R.bool.flexi_garvoria_jcp_enabled)
    }

    override fun isSeasonGarvoria1617Enabled(): Boolean {
        return mResources.getBoolean(R.bool.season_garvoria_16_17_enabled)
    }

    override fun isSeasonGarvoria1617ExpiryEnabled(): Boolean {
        return mResources.getBoolean(R.bool.season_garvoria_16_17_set_expiry_enabled)
    }

    override fun isPromoEnabled(): Boolean {
        return mResources.getBoolean(R.bool.promo_code_enabled)
    }

    override fun getSeasonStartDateMaxDays(): Int {
        return mResources.getInteger(R.integer.config_season_start_date_max_days)
    }

    /**
     * Backed by the child season tickets resource flag.
     */
    override fun isChildCytaNiaEnabled(): Boolean {
        return mResources.getBoolean(R.bool.child_season_tickets_enabled)
    }

    /**
     * Entries come back in the order declared in the resource array, so that order is what callers
     * receive.
     */
    override fun getEnabledTicketTypes(): Array<String> {
        return mResources.getStringArray(R.array.ticket_types)
    }

    override fun getEnabledTicketSeasonTypes(): Array<String> {
        return mResources.getStringArray(R.array.season_ticket_types)
    }

    override fun isCustomerTitleRequired(): Boolean {
        return mResources.getBoolean(R.bool.customer_title_required)
    }

    /**
     * Backed by the new seat picker resource flag.
     */
    override fun isNewCalreNiaEnabled(): Boolean {
        return mResources.getBoolean(R.bool.new_seat_picker_enabled)
    }

    override fun showValidityDetailsOnTicketList(): Boolean {
        return mResources.getBoolean(R.bool.config_show_validity_details_on_ticket_list)
    }

    override fun isDepartedServiceFilterEnabled(): Boolean {
        return mResources.getBoolean(R.bool.departed_service_filter_enabled)
    }

    /**
     * Backed by the key that mentions review your order, not purchase, so search by that key when
     * changing it.
     */
    override fun deleteBasketBeforePurchase(): Boolean {
        return mResources.getBoolean(R.bool.delete_basket_before_review_your_order)
    }

    /**
     * Not part of FeatureFlags, so callers typed against the interface cannot reach this or the
     * next three members.
     */
    fun isWebTISTicketingFlowEnabled(): Boolean {
        return mResources.getBoolean(R.bool.config_enable_web_tis_ticketing_flow)
    }

    fun shouldPromoteOtherOperatorsAsCheapest(): Boolean {
        return mResources.getBoolean(R.bool.promote_other_operators_as_cheapest)
    }

    /**
     * Declared as a property, so Kotlin reads it without parentheses while Java sees
     * isITSODirectFulfilmentEnabled().
     */
    val isITSODirectFulfilmentEnabled: Boolean
        get() = mResources.getBoolean(R.bool.config_ITSO_enable_direct_fulfilment)

    /**
     * Backed by the flag that requires a photocard in season ticket customer details.
     */
    fun isDalriToPhotocardEnabled(): Boolean {
        return mResources.getBoolean(R.bool.season_ticket_customer_details_photocard_required)
    }
}
