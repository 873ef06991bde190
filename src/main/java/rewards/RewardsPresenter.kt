/*
 * Connects an AccountView to AccountService. Each request method shows the view's retry state,
 * calls one service method with the stored user context, hides loading when the callback arrives,
 * and passes the Success or Failure result to a matching view method. Every call that touches the
 * view goes through view?, so nothing is requested or shown until attachView has run. The
 * presenter also builds the fixed FAQ list that FaqAdapter renders, and it holds a SessionPrefs
 * that must be supplied through initTokenManager before it is read.
 */
package rewards

import account.AccountService
import account.UserPreferences
import app.account.ui.LoginNavigator
import app.api.model.NewGWRRegisterRequest
import app.api.model.PdfDataRequest
import app.config2.RemoteConfigProvider
import app.myaccount.injection.AppConfig
import app.myaccount.injection.FeatureFlags
import app.myaccount.injection.Result
import app.styles.BasePresenter
import com.selridex.myaccount.addrailcardmodule.SessionPrefs

class RewardsPresenter(
    private val configProvider: AppConfig,
    private val dao: AccountService,
    private val analytics: LoginNavigator,
    private val toggleProvider: FeatureFlags,
    private val preferences: UserPreferences,
    private val remoteConfigProvider: RemoteConfigProvider
) : BasePresenter<AccountView>(){

    /**
     * This field is lateinit, so reading it before initTokenManager runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tokenManager: SessionPrefs
    private var programName = "greatwesternrailway"

    /**
     * Sends accountId to dao.fetchOrders. A Success value goes to getAccountSummary and a Failure
     * error goes to showAccountSummaryError, each with null as the first argument.
     */
    fun loadPoints(accountId: String) {
        // The view is captured once here, so the callback reports to this instance even if another
        // view is attached before the response arrives.
        view?.let { view ->
            view.showRetry()
            // orEmpty substitutes an empty string when userContext is null, so the request is
            // still made rather than skipped.
            dao.fetchOrders(dao.userContext.orEmpty(), accountId) {
                // hideLoading runs before the result is inspected, so loading is cleared on both
                // outcomes.
                view.hideLoading()
                when (it) {
                    is Result.Success -> {
                        view.getAccountSummary(it.value, null)
                    }
                    is Result.Failure -> {
                        view.showAccountSummaryError(null, it.error)
                    }
                }
            }
        }
    }

    /**
     * Sends the PDF request through dao.updateSavedPassengers. A Success value is handed to
     * fetchPdf and a Failure error to showPdfError.
     */
    fun submitRequest(request: PdfDataRequest) {
        view?.let { view ->
            view.showRetry()
            dao.updateSavedPassengers(dao.userContext.orEmpty(), request) {
                view.hideLoading()
                when (it) {
                    is Result.Success -> {
                        view.fetchPdf(it.value, null)
                    }
                    is Result.Failure -> {
                        view.showPdfError(null, it.error)
                    }
                }
            }
        }
    }
    /**
     * Follows the same flow as loadPoints but calls dao.fetchCustomerDetails and reports to
     * getRewardList or showRewardListError.
     */
    fun loadRewards(accountId: String) {
        view?.let { view ->
            view.showRetry()

            dao.fetchCustomerDetails(dao.userContext.orEmpty(), accountId) {
                view.hideLoading()
                when (it) {
                    is Result.Success -> {
                        // The value is passed to GarvoRia.loader().store first and only then to
                        // getRewardList.
                        GarvoRia.loader().store(it.value)
                        view.getRewardList(it.value, null)
                    }
                    is Result.Failure -> {
                        view.showRewardListError(null, it.error)
                    }
                }
            }
        }
    }

    /**
     * Sends accountId to dao.validateOtp and passes the result to getTransactionList or
     * showTransactionListError.
     */
    fun loadTier(accountId: String) {
        view?.let { view ->
            view.showRetry()
            dao.validateOtp(dao.userContext.orEmpty(), accountId) {
                view.hideLoading()
                // Any exception thrown by the view methods is caught here and printed, so it does
                // not propagate out of the service callback. hideLoading has already run by this
                // point.
                try {
                    when (it) {
                        is Result.Success -> {
                            view.getTransactionList(it.value, null)
                        }
                        is Result.Failure -> {
                            view.showTransactionListError(null, it.error)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    /**
     * Builds a new list on each call with four fixed entries, all collapsed, so expansion state
     * changed through one adapter never leaks into a later list.
     */
    fun getFaqItems(): ArrayList<FaqItem> {
        val faqItemList = ArrayList<FaqItem>()
            faqItemList.add(
            FaqItem(
                "How does Northline Rewards work?",
                "All members start at Bronze. Members move to Silver after earning 50 points and to Gold after earning 120 points within a membership year. Points reset annually on the anniversary of enrolment to the programme.<br><br>Once a member earns enough points to qualify for the next Northline Rewards tier level, they are automatically upgraded. This can happen at any time during the membership year, and the new tier is retained for the remainder of that year and the entire following membership year. ",
                false
            )
        )
        // The answers embed br, b and font tags that FaqAdapter renders through
        // HtmlCompat.fromHtml, and the visible line breaks come from the br tags.
        faqItemList.add(
            FaqItem(
                "How do I earn points?",
                "Members earn points based on their daily qualifying spend with Northline. Here’s how it works:<br><br>\n\n<font color=\"#000000\"><b>• 10 points- </b></font> for spending between £30 and £69.99\n<br><br>\n<font color=\"#000000\"><b>• 20 points- </b></font> for spending £70 or more<br><br>\n\nPoints are awarded based on your total qualifying spend across all valid ticket purchases made on the same day.<br><br>\n\nFor Pay As You Go (PAYG) travel, points are awarded based on the total spend in a single week for one or more valid journeys.<br><br>\n\nA maximum of 20 points can be earned per day for valid ticket purchases or per week for PAYG journeys.<br><br>\n\nPoints can be earned on Advance, Anytime, Off-Peak, and Super Off-Peak, Family tickets, Sleeper Cabin Supplements and tickets purchased with a valid Garvoria, booked directly through northline.example, the Northline app, or via a member’s Northline PAYG account. Travel must be between two stations served by Northline on services operated by Northline.<br><br>\n\nSeason tickets, Flexi tickets, and tickets bought from third-party retailers do not qualify.\n",
                false
            )
        )
        faqItemList.add(
            FaqItem(
                "How do I use my rewards?",
                "All reward codes and barcodes can be accessed in My Account at northline.example or in the Northline mobile app.<br><br>\nFood and drink discounts are activated immediately.<br><br>\n40% discount and free ticket rewards become active the next working day (or the next working day after a weekend or bank holiday).<br><br>\n<font color=\"#000000\"><b>• Hot drink (Bronze) – </b></font>Show your barcode to Northline hosts on the at-seat trolley service. Valid for 365 days.<br><br>\n<font color=\"#000000\"><b>• Hot drink (Bronze) and food and drink discounts (Bronze, Silver and Gold): </b></font>Show your barcode to Northline hosts on the at-seat trolley service. Valid for 365 days.<br><br>\n<font color=\"#000000\"><b>• 40% discount (Bronze): </b></font> Enter your unique code and associated PIN when searching for tickets on northline.example or in the Northline app. Before ticket options are displayed, select the “Have a promo code?” option and enter both your promo code and PIN. Ticket Rewards are valid for 3 months. Please note that outbound and return journeys must be booked in the same session.<br><br>\n<font color=\"#000000\"><b>• Free tickets (Silver and Gold) – </b></font>Enter your unique code and associated PIN when searching for tickets on northline.example or in the Northline app. Before ticket options are displayed, select the “Have a promo code?” option and enter both your promo code and PIN. Ticket Rewards are valid for 365 days. Please note that outbound and return journeys must be booked in the same session.<br><br>\n<font color=\"#000000\"><b>• Lounge access (Silver and Gold) – </b></font> Show your barcode at the lounge and hold a valid same-day Northline ticket for travel from or to a station where a Northline First Class lounge is available. Silver members receive one-time access (covering outbound and return travel). Gold members enjoy unlimited access during their membership year.<br><br>\n<font color=\"#000000\"><b>• Pullman Dining (Gold) – </b></font>Show your member barcode onboard for a three-course meal for the price of two. Valid for 365 days.<br><br>\n",
                false
            )
        )
        faqItemList.add(
            FaqItem(
                "Do rewards expire?",
                "Yes, rewards are valid for a limited time from the date they are issued to members:<br><br>\n     • <b><font color=\"#000000\">Bronze:</font></b> Free hot drink (valid for 365 days) and 40% discount (valid for 90 days) from the date of issue.<br><br>\n     • <b><font color=\"#000000\">Silver and Gold:</font></b> Complimentary tickets, lounge access, and Pullman Dining offers (valid for 365 days) from reaching the associated tier.",
                false
            )
        )
        return faqItemList
    }

    /**
     * Returns whichever view is attached at the time of the call, which may be null.
     */
    override fun getView(): AccountView? {
        return view
    }

    /**
     * Must run before anything reads tokenManager.
     */
    fun initTokenManager(tokenManager: SessionPrefs) {
        this.tokenManager = tokenManager
    }

    /**
     * Shows the view's content state if a view is attached and does nothing otherwise.
     */
    fun refreshCards() {
        view?.let { view ->
            view.showContent()
        }
    }

    /**
     * Only switches the attached view to its loading state.
     */
    fun onTermsClicked() {
        view?.let { view ->
            view.showLoading()
        }
    }
    /**
     * Sends the registration request through dao.updateBillingAddress. Only a successful response
     * whose isSuccess is true reaches getGwrRegister; every other outcome ends in showEmpty.
     */
    fun registerGwr(newGWRRegisterRequest: NewGWRRegisterRequest) {
        view?.let { view ->
            view.showRetry()

            dao.updateBillingAddress(dao.userContext.orEmpty(), newGWRRegisterRequest) {
                view.hideLoading()
                when (it) {
                    is Result.Success -> {
                        // isSuccess is compared with true, so both false and null fall through to
                        // showEmpty.
                        if (it.value.isSuccess == true) {
                            view.getGwrRegister(it.value, null)
                        } else {
                            // getView() reads the presenter's view at callback time, unlike the
                            // captured view used in the branch above, so nothing is shown if no
                            // view is attached by then.
                            getView()?.showEmpty()
                        }
                    }
                    is Result.Failure -> {
                        // The failure's error is not passed on, and the view only receives
                        // showEmpty.
                        getView()?.showEmpty()
                    }
                }
            }
        }
    }

    /**
     * Replaces any previously attached view, and later requests report to this one.
     */
    override fun attachView(view: AccountView) {
        this.view = view
    }
    fun onDestroy() {
    }

    /**
     * Stops the refresh indicator of the attached view, and does nothing if no view is attached.
     */
    fun hideLoading() {
        view?.setRefreshing(false)
    }

}
