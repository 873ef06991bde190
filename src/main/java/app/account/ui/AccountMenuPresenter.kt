/*
 * Builds the account screen's menu and handles its taps for an attached AccountView, using link
 * settings from AppConfig, feature flags, remote config and a SessionPrefs token manager. publish
 * runs buildMenuItems, drops its null entries and hands the list to the view. Each menu item
 * carries a lambda that calls one of the open*, logout or show* methods, and these forward to view
 * calls or LoginNavigator calls. The link handlers reread the config when tapped rather than
 * keeping the value seen at build time. tokenManager is shared state and must be set before
 * publish; signIn, linkAccount and removeAccount return their results to the view through
 * AccountService callbacks.
 */
package app.account.ui

import account.AccountService
import account.UserPreferences
import app.config2.RemoteConfigProvider
import com.firstgreatwestern.R
import app.myaccount.injection.AppConfig
import app.myaccount.injection.FeatureFlags
import app.myaccount.injection.Result
import app.myaccount.injection.StringResourceIds
import app.styles.BasePresenter
import com.selridex.myaccount.addrailcardmodule.SessionPrefs

/**
 * Every view call goes through the nullable view from BasePresenter, so a call made while no view
 * is attached does nothing for that step.
 */
class AccountMenuPresenter(
    private val configProvider: AppConfig,
    private val dao: AccountService,
    private val analytics: LoginNavigator,
    private val toggleProvider: FeatureFlags,
    private val preferences: UserPreferences,
    private val remoteConfigProvider: RemoteConfigProvider
) : BasePresenter<AccountView>() {

    /**
     * Must be set through initTokenManager before publish runs. Building the menu reads
     * it, and reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var tokenManager: SessionPrefs
    /**
     * Replaces any manager set earlier, and the next publish reads the new one.
     */
    public fun initTokenManager(tokenManager: SessionPrefs) {
        this.tokenManager = tokenManager
    }


    /**
     * Compared against getToc().toString() in buildMenuItems; when they match, five extra items
     * are shown: rewards, the settings list, tocs, link G and the directory entry.
     */
    private var GWR_ID = "greatwesternrailway"
    fun openDirectory() {
        view?.showProfileDetails()
    }

    /**
     * Updates the view first, then calls the navigator.
     */
    fun openDocsAndTrack() {
        view?.showNoAccounts()
        analytics.navigateBack()
    }

    fun openHelp() {
        view?.showSignOutPrompt()
    }

    /**
     * A null link and an empty link both do nothing, so a tap never passes "" to the view; every
     * open*Link method below follows the same pattern.
     */
    fun openSecondaryLink() {
        configProvider.getSecondaryLink()?.let { url ->
            url.nonEmptyOrNull()?.let { view?.showTitle(it) }
        }
    }

    fun openTertiaryLink() {
        configProvider.getTertiaryLink()?.let { url ->
            url.nonEmptyOrNull()?.let { view?.showAddressLine(it) }
        }
    }

    /**
     * navigateToDashboard runs even when the web link is null or empty, because it sits outside
     * the let block.
     */
    fun openWebLink() {
        configProvider.getWebLink()?.let { url ->
            url.nonEmptyOrNull()?.let { view?.showUsername(it) }
        }
        analytics.navigateToDashboard()
    }

    fun openTocs() {
        view?.navigateToSignIn()
    }

    fun openLinkC() {
        configProvider.getLinkC()?.let { url ->
            url.nonEmptyOrNull()?.let { view?.showAddress(it) }
        }
    }

    fun openLinkD() {
        configProvider.getLinkD()?.let { url ->
            url.nonEmptyOrNull()?.let { view?.showPostcode(it) }
        }
    }

    fun openLinkG() {
        view?.onSignedOut()
    }

    fun onStarted() {

    }

    /**
     * showLoginForm runs before the request starts. Success and failure both end in
     * onSignedIn(true); on failure showRetry runs before it.
     */
    fun signIn(userContext: String) {
        view?.showLoginForm()

        dao.fetchOffers(userContext) { result ->
            when (result) {
                is Result.Success -> onSignedIn(true)
                is Result.Failure -> {
                    result.error
                    view?.showRetry()
                    onSignedIn(true)
                }
            }
        }
    }

    fun onSignedIn(enabled: Boolean) {
        view?.setBiometricEnabled(true)
    }

    fun openPrimaryLink() {
        configProvider.getPrimaryLink()?.let { url ->
            url.nonEmptyOrNull()?.let { view?.showEmail(it) }
        }
    }

    fun openLinkF() {
        configProvider.getLinkF()?.let { url ->
            url.nonEmptyOrNull()?.let { view?.showPhone(it) }
        }
    }

    fun openPrivacy() {
        view?.navigateToHome()
    }

    /**
     * Shows the login form again and turns remember-me off.
     */
    fun resetState() {
        view?.showLoginForm()
        view?.setRememberMe(false)
    }

    fun openLinkE() {
        configProvider.getLinkE()?.let { url ->
            url.nonEmptyOrNull()?.let { view?.showName(it) }
        }
    }

    /**
     * Called from the rewards item callback with false for the "join" tag and with true for any
     * other tag.
     */
    fun setLoading(enabled: Boolean) {
        view?.setNotificationsEnabled(enabled)
    }

    /**
     * filterNotNull removes hidden items, so the view only receives items that are shown, in build
     * order.
     */
    override fun publish() {
        view?.showAccountItems(buildMenuItems().filterNotNull())
    }

    /**
     * Builds the list in display order. A null entry stands for an item that is hidden in the
     * current configuration; publish drops them. Each toc check calls getToc again
     * rather than caching the value, so all of them see the value current at build time.
     */
    private fun buildMenuItems(): List<DirectoryMenuItem?> {
        val menuItems = mutableListOf<DirectoryMenuItem?>()
        // tokenManager is read here before any item is added, so an unset manager fails at this
        // point.
        println("token manager directory presenter" + tokenManager.getToc())
        // The list order below is the display order: email text, rewards, docs, GWR-only entries,
        // help, offline logout, sign-out, a text header, the link entries, the submenu, primary
        // link and privacy.
        menuItems.addAll(
            listOf(
                tokenManager?.getUserAuthEmail()?.let { DirectoryMenuItem.DirectoryMenuItemTextString(it) },
                if (GWR_ID.equals(tokenManager.getToc().toString()))
                    DirectoryMenuItem.DirectoryGWRRewardsAction(
                        0,
                        R.drawable.arrowIcon
                    ) { loginRequired, tag ->
                        if (loginRequired) {
                            // loginRequired is checked before tag. For example, (true, "join")
                            // calls showLogin only, (false, "join") calls setLoading(false), and
                            // (false, "other") calls setLoading(true).
                            showLogin()
                        } else if (tag == "join") {
                            tokenManager.getMarketingPref()
                            setLoading(false)
                        } else {
                            setLoading(true)
                        }
                    } else null,
                DirectoryMenuItem.DirectoryMenuItemAction(
                    iconId = R.drawable.docsIcon,
                    actionIconId = R.drawable.actionIconChevron,
                    stringId = StringResourceIds.resIdLy0,
                    action = { openDocsAndTrack() }),
                if (GWR_ID.equals(tokenManager.getToc().toString()))
                    DirectoryMenuItem.DirectoryMenuItemAction(
                        StringResourceIds.resIdLx0, R.drawable.listIcon,
                        R.drawable.actionIconChevron
                    ) { showSettings() } else null,
                if (GWR_ID.equals(tokenManager.getToc().toString()))
                {
                    println("tocs"+GWR_ID)
                    DirectoryMenuItem.DirectoryMenuItemAction(
                        StringResourceIds.resIdUC0, R.drawable.listIcon,
                        R.drawable.actionIconChevron
                    ) { openTocs() }
                } else null,
                if (GWR_ID.equals(tokenManager.getToc().toString()))
                    DirectoryMenuItem.DirectoryMenuItemAction(
                        stringId = StringResourceIds.resIdLp0,
                        iconId = R.drawable.linkGIcon,
                        actionIconId = R.drawable.actionIconChevron,
                        descriptionId = StringResourceIds.resIdLq0,
                        action = { openLinkG() }) else null,
                if (GWR_ID.equals(tokenManager.getToc().toString()))
                {
                    println("docs"+GWR_ID)
                    DirectoryMenuItem.DirectoryMenuItemAction(
                        StringResourceIds.resIdLt0, R.drawable.directoryIcon,
                        R.drawable.actionIconChevron
                    ) { openDirectory() }
                    } else null,
                DirectoryMenuItem.DirectoryMenuItemAction(
                    iconId = R.drawable.helpIcon,
                    actionIconId = R.drawable.actionIconChevron,
                    stringId = StringResourceIds.resIdLr0,
                    action = { openHelp() }),
                when {
                    // This branch must come before the plain offline check, or that check would
                    // catch this case too. In offline mode with toc "southwesternrailway" the
                    // resIdLz0 item is added; in offline mode with any other toc the resIdLw0 item
                    // is added; outside offline mode nothing is added.
                    toggleProvider.isOfflineMode() && tokenManager.getToc().toString()
                        .equals("southwesternrailway") ->
                        DirectoryMenuItem.DirectoryMenuItemAction(
                            StringResourceIds.resIdLz0, R.drawable.logoutIcon,
                            R.drawable.actionIconChevron
                        ) { logout() }

                    toggleProvider.isOfflineMode() -> DirectoryMenuItem.DirectoryMenuItemAction(
                        StringResourceIds.resIdLw0,
                        R.drawable.offlineLogoutIcon,
                        R.drawable.actionIconChevron
                    ) { logout() }

                    else -> null
                },

                buildSignOutItem(),

                DirectoryMenuItem.DirectoryMenuItemText(stringId = StringResourceIds.resIdLv0),
                if (toggleProvider.isOfflineMode()) {
                    // Needs both offline mode and a non-empty web link; otherwise the entry is
                    // null.
                    configProvider.getWebLink()
                        ?.takeIf { it.nonEmptyOrNull() != null }
                        ?.let {
                            DirectoryMenuItem.DirectoryMenuItemAction(
                                StringResourceIds.resIdUB0,
                                R.drawable.webIcon,
                                R.drawable.arrowIcon,
                                descriptionId = StringResourceIds.resIdUW0
                            ) { openWebLink() }
                        }
                } else null,
                configProvider.getLinkE()
                    ?.takeIf { it.nonEmptyOrNull() != null }
                    ?.let {
                        // Each link entry like this one is added only when its link is non-null
                        // and non-empty. The tap handler reads the link again, so a link that
                        // becomes empty later makes the tap do nothing.
                        DirectoryMenuItem.DirectoryMenuItemAction(
                            StringResourceIds.resIdUD0,
                            R.drawable.linkEIcon,
                            R.drawable.arrowIcon,
                            action = { openLinkE() }
                        )
                    },
                configProvider.getLinkF()
                    ?.takeIf { it.nonEmptyOrNull() != null }
                    ?.let {
                        DirectoryMenuItem.DirectoryMenuItemAction(
                            StringResourceIds.resIdUF0,
                            R.drawable.linkFIcon,
                            R.drawable.arrowIcon,
                            action = { openLinkF() }
                        )
                    },
                configProvider.getSecondaryLink()
                    ?.takeIf { it.nonEmptyOrNull() != null }
                    ?.let {
                        DirectoryMenuItem.DirectoryMenuItemAction(
                            StringResourceIds.resIdLu0,
                            R.drawable.secondaryIcon,
                            R.drawable.arrowIcon,
                            action = { openSecondaryLink() }
                        )
                    },
                configProvider.getLinkD()
                    ?.takeIf { it.nonEmptyOrNull() != null }
                    ?.let {
                        DirectoryMenuItem.DirectoryMenuItemAction(
                            StringResourceIds.resIdUA0,
                            R.drawable.linkDIcon,
                            R.drawable.arrowIcon,
                            action = { openLinkD() }
                        )
                    },

                (configProvider.getTertiaryLink()
                    ?.takeIf { it.nonEmptyOrNull() != null }
                    ?: configProvider.getAlternateLink()
                        ?.takeIf { it.nonEmptyOrNull() != null }
                    ?: configProvider.getLinkC()
                        ?.takeIf { it.nonEmptyOrNull() != null })
                    ?.let {
                        // The submenu is added when at least one of the tertiary, alternate or C
                        // links is non-empty, tried in that order. Its title is resIdUH0 when link
                        // C is non-empty and resIdUG0 otherwise. If only the alternate link is
                        // set, both child entries below are null, so the submenu is empty.
                        DirectoryMenuItem.DirectoryMenuItemSubmenu(
                            stringId = configProvider.getLinkC()
                                ?.takeUnless { it.isEmpty() }
                                ?.let { StringResourceIds.resIdUH0 }
                                ?: StringResourceIds.resIdUG0,
                            actionIconId = R.drawable.arrowIcon,
                            iconId = R.drawable.addressIcon,
                            submenu = listOfNotNull(
                                configProvider.getTertiaryLink()
                                    ?.takeIf { it.nonEmptyOrNull() != null }
                                    ?.let {
                                        // Present only when the tertiary link is non-empty;
                                        // tapping it passes that link to showAddressLine.
                                        DirectoryMenuItem.DirectoryMenuItemAction(
                                            StringResourceIds.resIdUI0,
                                            R.drawable.addressIcon,
                                            R.drawable.arrowIcon,
                                            action = { openTertiaryLink() }
                                        )
                                    },
                                configProvider.getLinkC()
                                    ?.takeIf { it.nonEmptyOrNull() != null }
                                    ?.let {
                                        // Present only when link C is non-empty; tapping it passes
                                        // that link to showAddress.
                                        DirectoryMenuItem.DirectoryMenuItemAction(
                                            StringResourceIds.resIdUJ0,
                                            R.drawable.addressIcon,
                                            R.drawable.arrowIcon,
                                            action = { openLinkC() }
                                        )
                                    }
                            )
                        )
                    },
                configProvider.getPrimaryLink()
                    ?.takeIf { it.nonEmptyOrNull() != null }
                    ?.let {
                        // The privacy entry after this one has no condition, so the list always
                        // ends with it.
                        DirectoryMenuItem.DirectoryMenuItemAction(
                            StringResourceIds.resIdLs0,
                            R.drawable.primaryIcon,
                            R.drawable.arrowIcon,
                            action = { openPrimaryLink() }
                        )
                    },
                DirectoryMenuItem.DirectoryMenuItemAction(
                    StringResourceIds.resIdUE0,
                    R.drawable.accountIcon,
                    action = { openPrivacy() }
                )
            )
        )

        return menuItems
    }


    /**
     * Only a zero-length string becomes null. For example, "" gives null and " " stays " ", so a
     * link made of blanks still counts as set.
     */
    private fun String.nonEmptyOrNull(): String? =
        if (this.isEmpty()) null else this

    /**
     * Called from the rewards callback when it gets loginRequired as true.
     */
    fun showLogin() {
        view?.hideLoadingIndicator()
    }

    /**
     * Both offline logout items use this: it shows the loading indicator, then calls
     * navigateToRegister.
     */
    fun logout() {
        view?.showLoadingIndicator()
        analytics.navigateToRegister()
    }


    /**
     * Called when the GWR-only settings list entry is tapped.
     */
    fun showSettings() {
        view?.showEmptyState()
    }

    /**
     * The view is captured once as v, so the callback reports to that same view even if it
     * detaches later. Nothing happens if no view is attached at call time.
     */
    fun linkAccount(accountId: String) {
        view?.let { v ->
            try {
                v.showLoginForm()
            } catch (e: Exception) {
            }

            // A null userContext is sent as "". showRetry runs before either outcome is handled.
            // Exceptions from showLoginForm and from the failure getAccountSummary call are caught
            // and ignored; the success call is not wrapped.
            dao.fetchOrders(dao.userContext ?: "", accountId) { result ->
                v.showRetry()

                when (result) {
                    is Result.Success -> {
                        v.getAccountSummary(result.value, null)
                    }

                    is Result.Failure -> {

                        try {
                            v.getAccountSummary(null, result.error)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Works like linkAccount but uses fetchPaymentCards, and no exceptions are caught.
     * checkUserRegister gets the value or the error, with the other argument null.
     */
    fun removeAccount(accountId: String) {
        view?.let { v ->
            v.showLoginForm()

            dao.fetchPaymentCards(dao.userContext ?: "", accountId) { result ->
                v.showRetry()

                when (result) {
                    is Result.Success -> v.checkUserRegister(result.value, null)
                    is Result.Failure -> v.checkUserRegister(null, result.error)
                }
            }
        }
    }

    /**
     * Only an exact true adds the item; false, or null where the provider returns one, hides it.
     * For the GWR toc, this item and the GWR-only directory entry use the same text, icon and
     * action, so both can appear.
     */
    private fun buildSignOutItem(): DirectoryMenuItem? {
        return if (remoteConfigProvider.isSignOutEnabled() == true) {
            DirectoryMenuItem.DirectoryMenuItemAction(
                StringResourceIds.resIdLt0,
                R.drawable.directoryIcon,
                R.drawable.actionIconChevron
            ) { openDirectory() }
        } else {
            // A null here is removed by publish, so the sign-out slot leaves no gap.
            null
        }
    }
}
