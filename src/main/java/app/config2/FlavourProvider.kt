/*
 * Implementers supply only the six brand flags, and every other member is a default derived from
 * them. Most switches reduce to one of two tests: isFlavourEnabled, which is the
 * isGreatWesternRailway flag, and isWhiteLabel, its negation. So in any build, every switch built
 * on one test is the opposite of every switch built on the other.
 */
package app.config2

/**
 * Which brand this build is, and what follows from it. The brand flags come from the build's
 * flavour; the brand's own app (the primary brand) has the full feature set, the partner brands
 * run as white-label apps on the partner (Worldline) ticketing. Build variants other than
 * production set the primary/secondary/tertiary flavour flags.
 */
interface FlavourProvider {
    val isTransPennineExpress: Boolean
    val isAvantiWestCoast: Boolean
    val isHullTrains: Boolean
    val isGreatWesternRailway: Boolean
    val isEastCoastTrains: Boolean
    val isSouthWesternRailway: Boolean

    /**
     * These three are false unless an implementer overrides them; nothing here derives them from
     * the brand flags.
     */
    val isPrimaryFlavour: Boolean get() = false
    val isSecondaryFlavour: Boolean get() = false
    val isTertiaryFlavour: Boolean get() = false
    /**
     * Follows isAvantiWestCoast alone; isPicoEnabled forwards to it.
     */
    val isPicoFlavour: Boolean get() = isAvantiWestCoast
    val flavour: String
        get() = when {
            isGreatWesternRailway -> "greatwesternrailway"
            isSouthWesternRailway -> "southwesternrailway"
            isTransPennineExpress -> "transpennineexpress"
            isHullTrains -> "hulltrains"
            isEastCoastTrains -> "eastcoasttrains"
            isAvantiWestCoast -> "avantiwestcoast"
            else -> "firstbus"
        }

    /**
     * Short aliases, several of which share one flag. For example, isSwr, isSwrOnly, isLakeshore
     * and isSecondaryBrand all read isSouthWesternRailway.
     */
    fun isGwr(): Boolean = isGreatWesternRailway
    fun isSwr(): Boolean = isSouthWesternRailway
    fun isSwrOnly(): Boolean = isSouthWesternRailway
    fun isHull(): Boolean = isHullTrains
    fun isAvanti(): Boolean = isAvantiWestCoast
    fun isLumo(): Boolean = isEastCoastTrains
    fun isNorthvale(): Boolean = isTransPennineExpress
    fun isLakeshore(): Boolean = isSouthWesternRailway
    fun isEastmoor(): Boolean = isEastCoastTrains
    fun isBrisa(): Boolean = isAvantiWestCoast
    fun isPrimaryBrand(): Boolean = isGreatWesternRailway
    fun isMainFlavour(): Boolean = isGreatWesternRailway
    fun isSecondaryBrand(): Boolean = isSouthWesternRailway
    fun isTertiaryBrand(): Boolean = isTransPennineExpress
    fun isQuaternaryBrand(): Boolean = isHullTrains
    fun isPicoEnabled(): Boolean = isPicoFlavour

    /**
     * True for every build whose isGreatWesternRailway flag is false, including a build with no
     * brand flag set.
     */
    fun isWhiteLabel(): Boolean = !isGreatWesternRailway
    fun isWorldline(): Boolean = isWhiteLabel()
    fun isPartnerFlavour(): Boolean = isWhiteLabel()
    fun isAlternativeFlavour(): Boolean = isWhiteLabel()
    fun isRestrictedFlavour(): Boolean = isWhiteLabel()
    fun isMyTicketsOnly(): Boolean = isWhiteLabel()
    /**
     * The negation of isWhiteLabel, so it always equals isFlavourEnabled.
     */
    fun isLocalWallet(): Boolean = !isWhiteLabel()
    fun isBookingLookupFlavour(): Boolean = isWhiteLabel()
    fun isBookingReferenceFlow(): Boolean = isWhiteLabel()
    /**
     * These two-flag tests can be true for a white-label build. isItsoFlavour also covers
     * isSouthWesternRailway, and isPremiumFlavour also covers isAvantiWestCoast.
     */
    fun isItsoFlavour(): Boolean = isGreatWesternRailway || isSouthWesternRailway
    fun isPremiumFlavour(): Boolean = isGreatWesternRailway || isAvantiWestCoast
    fun hasStdPremium(): Boolean = isPremiumFlavour()
    fun isGarvoriaFlavour(): Boolean = isGreatWesternRailway
    /**
     * Property forms of isGarvoriaFlavour, isPromoIconToc and isFlavourEnabled, so all three
     * follow isGreatWesternRailway.
     */
    val garvoriaEnabled: Boolean get() = isGarvoriaFlavour()
    val promoEnabled: Boolean get() = isPromoIconToc()
    val unavailableEnabled: Boolean get() = isFlavourEnabled()
    fun isDirectRefundFlavour(): Boolean = isGreatWesternRailway
    fun isTicketRefundFlavour(): Boolean = isGreatWesternRailway
    fun isPromotionalWordingToc(): Boolean = isGreatWesternRailway
    fun isPromoIconToc(): Boolean = isGreatWesternRailway
    /**
     * The two promo-code wording tests read different flags: this one reads isSouthWesternRailway,
     * the next reads isTransPennineExpress or isHullTrains.
     */
    fun isPromoCodeWordingToc(): Boolean = isSouthWesternRailway
    fun isAltPromoCodeWordingToc(): Boolean = isTransPennineExpress || isHullTrains

    /**
     * Every member below that forwards here is on exactly when isGreatWesternRailway is true.
     */
    fun isFlavourEnabled(): Boolean = isGreatWesternRailway
    fun isBasketChecksEnabled(): Boolean = isFlavourEnabled()
    fun isOrderStatusEnabled(): Boolean = isFlavourEnabled()
    fun isRefundStatusEnabled(): Boolean = isFlavourEnabled()
    fun isRefundEnabled(): Boolean = isFlavourEnabled()
    fun supportsRefunds(): Boolean = isFlavourEnabled()
    fun isGarvoriaInfoEnabled(): Boolean = isFlavourEnabled()
    fun isBrarozaEnabled(): Boolean = isFlavourEnabled()
    fun isDashboardEnabled(): Boolean = isFlavourEnabled()
    fun isBrowseTabEnabled(): Boolean = isFlavourEnabled()
    fun isBookingReferenceEnabled(): Boolean = isFlavourEnabled()
    fun isCarriageViewInline(): Boolean = isFlavourEnabled()
    fun isAnalyticsEnabled(): Boolean = isFlavourEnabled()
    fun isWalletEnabled(): Boolean = isFlavourEnabled()
    fun isOptionalItemsEnabled(): Boolean = isFlavourEnabled()
    fun isMultiServiceEnabled(): Boolean = isFlavourEnabled()
    fun isPromoSupported(): Boolean = isFlavourEnabled()
    fun isPriceWarningEnabled(): Boolean = isFlavourEnabled()
    fun isReservationDisplayEnabled(): Boolean = isFlavourEnabled()
    fun isSTicketReservationDisplayEnabled(): Boolean = isFlavourEnabled()
    fun isOrderIdEnabled(): Boolean = isFlavourEnabled()
    fun isPendingTicketFlow(): Boolean = isFlavourEnabled()
    /**
     * The members below that forward to isWhiteLabel are on exactly when those forwarding to
     * isFlavourEnabled are off.
     */
    fun isTicketsFirst(): Boolean = isWhiteLabel()
    fun isEnabled(): Boolean = isFlavourEnabled()
    /**
     * Constant false unless overridden.
     */
    fun isStrictMode(): Boolean = false
    fun isSimulated(): Boolean = false
    fun hasTicketSearch(): Boolean = isFlavourEnabled()
    fun hasMoreMenu(): Boolean = isFlavourEnabled()
    fun hasLargeIcons(): Boolean = isWhiteLabel()
    fun hasAdditionalOptions(): Boolean = isFlavourEnabled()
    fun showReservationWarning(): Boolean = isFlavourEnabled()
    fun showRegionList(): Boolean = isFlavourEnabled()
    fun showExpiredTickets(): Boolean = isFlavourEnabled()
    fun showsTicketTypeFirst(): Boolean = isWhiteLabel()
    fun showsNeverRefreshed(): Boolean = isWhiteLabel()
    fun showsBikeSpaceInfo(): Boolean = isFlavourEnabled()
    fun keepsLoginEmail(): Boolean = isFlavourEnabled()
    fun usesWebLogin(): Boolean = isFlavourEnabled()
    fun usesFormSubmit(): Boolean = isWhiteLabel()
    fun useCoroutineWalletFetch(): Boolean = isFlavourEnabled()
    fun useConfigContactDetails(): Boolean = isWhiteLabel()
    fun shouldUseNewOrderId(): Boolean = isFlavourEnabled()
    fun shouldFetchInBackground(): Boolean = isFlavourEnabled()
}
