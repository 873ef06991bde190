/*
 * Drives the registration screen: it loads title choices and marketing options, validates every
 * form field on submit, and sends the account details through AccountService. Results come back
 * through callbacks that reach the view through the nullable view field, so they only update a
 * view that is attached when they arrive. The marketingOptions property is delegated to
 * MarketingOptionsObserver, so each load result is pushed to the view as soon as it is assigned.
 * Outside the Nectar flow, register refuses to submit until options exist. Server errors are
 * mapped to field errors, dialogs and analytics events, whether they arrive as a call failure or
 * as a user-friendly exception.
 */
package app.registration

import android.content.Context
import account.AccountService
import app.api.model.TitleListResponse
import app.config2.RemoteConfigProvider
import app.config2.ResourceProvider
import app.config4.FeatureFlags
import app.myaccount.injection.EnabledCheck
import app.myaccount.injection.FeatureFlags as FeatureToggle
import app.myaccount.injection.Result
import app.myaccount.injection.StringResourceIds
import app.tickets.ui.TicketsView
import app.util2.ChecksumValidator
import app.util2.DateUtils2.addLastDayOfMonth
import app.util2.PasswordRules
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.FGErrorCodeException
import com.selridex.net.models.UncategorisedErrorException
import com.selridex.net.models.UnsupportedLocationError
import com.selridex.net.models.UserFriendlyException
import content.DisplayText
import java.util.regex.Matcher
import quanetix.QuaneTixStatus
import responses.ResultData
import validation.isEmailValid

class RegistrationPresenter(
    private val dao: AccountService,
    private val analytics: TicketsView,
    private val featureToggle: FeatureToggle,
    private val phoneNumberValidate: RegistrationActions,
    private val falseOptionId: Int,
    private val trueOptionId: Int,
    private val myAccountViews: EnabledCheck,
    private val rulesProvider: PasswordRules,
    private val context: Context,
    private val resources: ResourceProvider,
    private val config: FeatureFlags,
    private val remoteConfigProvider: RemoteConfigProvider
) : BasePresenter(), RegistrationActions {

    /**
     * Set through setView from onViewAttached and cleared in onDetach; async callbacks read it
     * when they run, so results arriving after detach reach no view.
     */
    private var view: RegistrationView? = null
    /**
     * True from the first register call until a successful response or a
     * REGISTERED_WITHOUT_MARKETING_PREFS error; onCheckboxChanged ignores changes while it is
     * false, so the terms error is not shown before the user has tried to submit.
     */
    private var registrationStarted = false

    // With the Nectar flow on, marketing options are not shown and the Nectar fields are validated instead
    private val nectarEnabled = remoteConfigProvider.isNectarEnabled() == true
    /**
     * Read once; when true, names must match alphaWordPattern and a failing name is rewritten
     * through extractValidName.
     */
    private val nameRulesEnabled = rulesProvider.isCaseSensitive

    /**
     * An empty number passes; otherwise it must be exactly 11 characters and then pass
     * ChecksumValidator. Each failure sends one analytics event and one distinct view error, e.g.
     * a 10-character entry shows showNectarError and never reaches the checksum.
     */
    private fun validateNectarCardNumber(number: String): Boolean {
        if (number.isEmpty()) return true
        if (number.length != 11) {
            analytics.showValidity()
            view?.showNectarError()
            return false
        }
        if (!ChecksumValidator.isValidNumber(number)) {
            analytics.showValidity()
            view?.showNectarInvalid()
            return false
        }
        return true
    }

    private fun observeRegisterResult(response: ResultData) {
        // In offline mode the loyalty status is fetched first and the registration result is
        // delivered only if that succeeds; on failure progress is hidden and the mapped error
        // shown instead, so onRegistrationComplete is not called.
        if (featureToggle.isOfflineMode()) {
            dao.fetchLoyaltyStatus { result ->
                when (result) {
                    is Result.Success -> deliverRegisterResponse(response)
                    is Result.Failure -> {
                        view?.hideProgress()
                        // Same mapping as handleRegisterError, except there is no
                        // UnsupportedLocationError branch and the fallback uses the generic
                        // message rather than the unexpected one.
                        when (val error = result.error) {
                            is UserFriendlyException -> showUserFriendlyError(error)
                            is FGErrorCodeException -> handleErrorCodes(error)
                            is UncategorisedErrorException -> view?.showErrorItems(error.errors)
                            else -> showGenericError(StringResourceIds.genericErrorMessage)
                        }
                    }
                }
            }
        } else {
            deliverRegisterResponse(response)
        }
    }

    private fun extractValidName(name: String): String {
        // Returns the first substring matching nonWordCharsPattern, or an empty string when
        // nothing matches.
        val matcher: Matcher = rulesProvider.nonWordCharsPattern.matcher(name)
        return if (matcher.find()) matcher.group() else ""
    }

    // Maps the selected preference keys to option ids, then appends the age and opt-out flags
    private fun buildQuaneTix(preferences: QuaneTixStatus?): List<Pair<Int, String>> {
        // A null status yields an empty list, so neither the age flag nor the opt-out flag is
        // sent.
        if (preferences == null) return emptyList()
        val selectedOptions = preferences.selectedPreferences
        val selectedOptionsPair: MutableList<Pair<Int, String>> = ArrayList()
        // Each selected key is looked up by the third element of the loaded options; unmatched
        // keys, or all keys when options are not loaded, are dropped. Example: options
        // [(5,"A","news"),(6,"B","offers")], selection ["offers","x"], over-age user gives
        // [(6,"B"), (trueOptionId,"TRUE"), (falseOptionId,"TRUE")].
        for (option in selectedOptions) {
            var optionParsed: Pair<Int, String>? = null
            val optionsList = marketingOptions
            if (optionsList != null) {
                val element = optionsList.firstOrNull { it.third == option }
                if (element != null) optionParsed = Pair(element.first, element.second)
            }
            if (optionParsed != null) selectedOptionsPair.add(optionParsed)
        }
        val parsedOptions = selectedOptionsPair.toMutableList()
        if (preferences.isUserOverAge) {
            parsedOptions.add(Pair(trueOptionId, "TRUE"))
        }
        // The opt-out pair is always appended and reads "FALSE" only when nothing was selected;
        // trackMarketingChanges keys off that value.
        val falseSelected = if (preferences.selectedPreferences.isEmpty()) {
            "FALSE"
        } else {
            "TRUE"
        }
        parsedOptions.add(Pair(falseOptionId, falseSelected))

        return parsedOptions.toList()
    }

    /**
     * Success means the response carries no errors; the error object is built either way, wrapping
     * the first error's text or that of a default DisplayText, so it is passed even on success.
     */
    private fun deliverRegisterResponse(response: ResultData) {
        view?.hideProgress()
        val hasErrors = response.errors.isNotEmpty()
        val error = response.errors.firstOrNull() ?: DisplayText()
        view?.onRegistrationComplete(!hasErrors, app.account.ApiError.UnknownError(Throwable(error.text)))
    }

    private fun fetchTitles() {
        // The success value of this call is read as the title list; failures go through
        // handleRegisterError.
        dao.sendVerificationEmail { result ->
            view?.hideProgress()
            when (result) {
                is Result.Success -> {
                    val titleResponse = result.value as TitleListResponse
                    val titles = titleResponse.data?.titles ?: emptyList()
                    val titleList: MutableList<String> = ArrayList(titles.size)

                    // When a title is optional, a leading empty entry lets the user pick none;
                    // validateTitle applies the matching rule on submit.
                    if (!config.isCustomerTitleRequired) titleList.add("")

                    // Entries with a null title are skipped, so the list can be shorter than
                    // titles.size.
                    for (title in titles) title.title?.let { titleList.add(it) }

                    view?.showTitleOptions(titleList)
                }
                is Result.Failure -> handleRegisterError(result.error)
            }
        }
    }

    /**
     * UnsupportedLocationError shows the unexpected-error dialog without the analytics call that
     * showGenericError makes.
     */
    private fun handleRegisterError(error: Throwable) {
        when (error) {
            is UserFriendlyException -> showUserFriendlyError(error)
            is FGErrorCodeException -> handleErrorCodes(error)
            is UncategorisedErrorException -> view?.showErrorItems(error.errors)
            is UnsupportedLocationError -> view?.showErrorDialog(StringResourceIds.unexpectedErrorMessage)
            else -> showGenericError(StringResourceIds.unexpectedErrorMessage)
        }
    }

    private fun onRegisterSuccess(response: ResultData, isMobileNumSubmitted: Boolean, isNectarCardSubmitted: Boolean, isDobSubmitted: Boolean) {
        // Ends the started state, so later checkbox changes no longer toggle the terms error.
        registrationStarted = false

        val error = response.errors.firstOrNull() ?: DisplayText()
        // Only the first error's text is compared with the NECTAR_0001 code; the same code later
        // in the list is not detected.
        val isDuplicateNectarCard = error.text == FGErrorCode.NECTAR_0001.errorCode

        // In offline mode this completes in a later callback, so the analytics below are sent
        // before the view learns the outcome.
        observeRegisterResult(response)
        trackRegistrationAnalytics(isMobileNumSubmitted, isNectarCardSubmitted, isDuplicateNectarCard, isDobSubmitted)
    }

    private fun handleErrorCodes(error: FGErrorCodeException) {
        // Branches are checked in this order and only the first matching code is handled; e.g. a
        // list holding both EMAIL_TAKEN and SURNAME_NOT_VALID shows only the email error. Lists
        // with none of these codes go to showErrors whole.
        when {
            error.errorList.contains(FGErrorCode.REGISTERED_WITHOUT_LOGIN) -> {
                analytics.showEmptyState()
                view?.showAccountExistsDialog()
            }

            error.errorList.contains(FGErrorCode.REGISTERED_WITHOUT_MARKETING_PREFS) -> {
                analytics.showCancelButton()
                view?.showDuplicateDialog()
                // Like a successful registration, this ends the started state, so
                // onCheckboxChanged stops reacting.
                registrationStarted = false
            }

            error.errorList.contains(FGErrorCode.EMAIL_TAKEN) -> {
                view?.showEmailError()
                view?.scrollToPendingError()
                analytics.showLoadingIndicator()
            }

            error.errorList.contains(FGErrorCode.SURNAME_NOT_VALID) -> {
                view?.showLastNameError(FGErrorCode.SURNAME_NOT_VALID.descriptionResource)
                view?.scrollToPendingError()
                analytics.showLoadingIndicator()
            }

            error.errorList.contains(FGErrorCode.MOBILE_NOT_VALID) -> {
                view?.showMobileNumberError(FGErrorCode.MOBILE_NOT_VALID.descriptionResource)
                view?.scrollToPendingError()
                analytics.showLoadingIndicator()
            }

            error.errorList.contains(FGErrorCode.FIRST_NAME_NOT_VALID) -> {
                view?.showFirstNameError(FGErrorCode.FIRST_NAME_NOT_VALID.descriptionResource)
                view?.scrollToPendingError()
                analytics.showLoadingIndicator()
            }

            error.errorList.contains(FGErrorCode.SAME_AS_EMAIL) -> {
                view?.showErrorDialog(FGErrorCode.SAME_AS_EMAIL.descriptionResource)
                view?.scrollToPendingError()
                analytics.showLoadingIndicator()
            }

            else -> {
                view?.showErrors(error.errorList)
                analytics.showLoadingIndicator()
            }
        }
    }

    private fun showGenericError(resId: Int) {
        analytics.hideUpgradeOptions()
        view?.showErrorDialog(resId)
    }

    private fun submitRegistration(
        title: String,
        firstName: String,
        lastName: String,
        email: String,
        mobile: String,
        password: String,
        nectarCard: String,
        options: List<Pair<Int, String>>,
        dateOfBirth: String
    ) {
        // The blank checks on mobile, nectarCard and dateOfBirth tell onRegisterSuccess which
        // optional fields were sent; dateOfBirth has already been passed through addLastDayOfMonth
        // by register.
        dao.updateAccountDetails(title, firstName, lastName, email, mobile, password, nectarCard, options, dateOfBirth) { result ->
            view?.hideProgress()
            when (result) {
                is Result.Success -> onRegisterSuccess(result.value as ResultData, mobile.isNotBlank(), nectarCard.isNotBlank(), dateOfBirth.isNotBlank())
                is Result.Failure -> handleRegisterError(result.error)
            }
        }
    }

    private fun trackMarketingChanges(options: List<Pair<Int, String>>) {
        // Skipped in the Nectar flow. Otherwise an opt-out pair with value "FALSE" fires one
        // event, and each remaining pair, excluding both flag ids, fires showStatusMessage with
        // its second value.
        if (nectarEnabled) return

        if (options.any { it.first == falseOptionId && it.second == "FALSE" }) {
            analytics.showReturnDate()
        }

        val marketingOptions = options.filter { it.first != falseOptionId && it.first != trueOptionId }
        for (option in marketingOptions) {
            analytics.showStatusMessage(option.second)
        }
    }

    private fun trackRegistrationAnalytics(
        isMobileNumSubmitted: Boolean,
        isNectarCardSubmitted: Boolean,
        isDuplicateNectarCard: Boolean,
        isDobSubmitted: Boolean
    ) {
        analytics.showInfo()

        if (isMobileNumSubmitted) analytics.showPromotion()
        else analytics.showErrorDialog()

        if (isDobSubmitted) analytics.showTimeSelector()
        else analytics.showUpgradeOptions()

        // Mobile and date-of-birth events are sent in every flow; the Nectar events below are sent
        // only in the Nectar flow, choosing between duplicate, submitted and not-submitted.
        if (!nectarEnabled) return

        if (isNectarCardSubmitted) {
            if (isDuplicateNectarCard) analytics.showConfirmButton()
            else analytics.hideOfflineMessage()
        } else
            analytics.showOfflineMessage()
    }

    private fun validateEmails(email: String, confirmEmail: String): Boolean {
        val pattern: Regex = rulesProvider.longEmailPattern

        // All five checks run rather than stopping at the first failure, so every applicable
        // message is shown at once. The mismatch message appears only when both addresses are
        // valid, and format messages only for non-empty fields, so an empty field shows just its
        // required message.
        val validations = arrayOfNulls<Boolean>(5)
        validations[0] = email == confirmEmail
        if (!validations[0]!! && email.isEmailValid(pattern) && confirmEmail.isEmailValid(pattern)) {
            view?.showEmailErrors()
        }
        validations[1] = !email.isEmpty()
        if (!validations[1]!!) {
            view?.showEmailRequired()
        }
        validations[2] = !confirmEmail.isEmpty()
        if (!validations[2]!!) {
            view?.showConfirmEmailError()
        }
        validations[3] = email.isEmailValid(pattern)
        if (!validations[3]!! && !email.isEmpty()) {
            view?.showEmailInvalid()
        }
        validations[4] = confirmEmail.isEmailValid(pattern)
        if (!validations[4]!! && !confirmEmail.isEmpty()) {
            view?.showConfirmEmailError()
        }
        return validations.all { it!! }
    }

    private fun isValidName(toValidate: String): Boolean {
        // With name rules on, the name must match alphaWordPattern; otherwise any non-empty string
        // passes, including one of spaces only.
        return if (nameRulesEnabled) {
            rulesProvider.alphaWordPattern.matches(toValidate)
        } else {
            !toValidate.isEmpty()
        }
    }

    private fun validateTitle(title: String): Boolean =
        if (config.isCustomerTitleRequired)
            /**
             * also runs on the isEmpty result before it is negated, so the error side effects fire
             * only for an empty title and any non-empty title returns true; when titles are
             * optional every value passes.
             */
            !title.isEmpty().also {
                if (title.isEmpty()) {
                    analytics.showFareBreakdown()
                    view?.showTitleRequired()
                }
            }
        else true

    fun onPhoneNumberHintClicked() {
        view?.scrollToMobileNumber()
    }

    override fun isPhoneNumberValid(phoneNumber: String): Boolean {
        // Forwards the current view, possibly null, to phoneNumberValidate along with the number.
        return phoneNumberValidate.validatePhoneNumberFor(view, phoneNumber)
    }

    override fun onMobileNumberFocusChanged(phoneNumber: String) {
        // Same check when focus changes; its result is discarded.
        phoneNumberValidate.validatePhoneNumberFor(view, phoneNumber)
    }

    override fun onTermsAndConditionsClicked() {
        analytics.showHeader()
        view?.openTermsAndConditions()
    }

    override fun register(
        title: String,
        firstName: String,
        lastName: String,
        email: String,
        confirmEmail: String,
        mobile: String,
        password: String,
        quaneTixStatus: QuaneTixStatus?,
        hasAcceptedTerms: Boolean,
        hasAcceptedNectarTerms: Boolean,
        nectarCardNumber: String,
        hasAcceptedOffers: Boolean,
        hasAge: Boolean,
        dateOfBirth: String
    ) {
        // Set before the view check, so even a call with no view attached makes onCheckboxChanged
        // start reacting.
        registrationStarted = true

        // Without a view nothing is validated or sent.
        val view = this.view ?: return
        view.clearAllErrors()

        // Nine checks fill this array in order and all of them run, so every field error is shown
        // in one pass; any false blocks submission.
        val validations = arrayOfNulls<Boolean>(9)

        validations[0] = validateTitle(title)

        validations[1] = isValidName(firstName)
        // With name rules on, a non-empty failing name is replaced in the field by the
        // extractValidName match, but this attempt still counts as failed, so the user must submit
        // again; if nothing matches, the first character is passed to the invalid-name message.
        if (!firstName.isEmpty() && !validations[1]!! && nameRulesEnabled) {
            val validName = extractValidName(firstName)
            if (!validName.isEmpty()) {
                view.setFirstName(validName)
                analytics.refreshTickets()
            } else {
                view.showFirstNameInvalid(firstName.take(1))
                analytics.hideLoadingIndicator()
            }
        } else if (!validations[1]!!) {
            view.showFirstNameRequired()
            analytics.showTerms()
        }

        validations[2] = isValidName(lastName)
        // Same correction flow for the last name, with its own view calls and analytics events.
        if (!lastName.isEmpty() && !validations[2]!! && nameRulesEnabled) {
            val validName = extractValidName(lastName)
            if (!validName.isEmpty()) {
                view.setLastName(validName)
                analytics.showSeatSelection()
            } else {
                view.showLastNameInvalid(lastName.take(1))
                analytics.dismissDialog()
            }
        } else if (!validations[2]!!) {
            view.showLastNameRequired()
            analytics.showDateSelector()
        }

        validations[3] = validateEmails(email, confirmEmail)
        if (!validations[3]!!) {
            analytics.hideInfo()
        }

        validations[4] = hasAcceptedTerms
        if (!validations[4]!!) {
            analytics.showPassengerCount()
            view.scrollToPasswordValidation()
        }

        validations[5] = hasAge
        // A missing age confirmation only scrolls to the mobile number field; no message is shown
        // here.
        if (!validations[5]!!) {
            view.scrollToMobileNumber()
        }

        // In the Nectar flow this check always passes and its dialog never shows; outside it
        // hasAcceptedNectarTerms must be true.
        validations[6] = nectarEnabled || hasAcceptedNectarTerms
        if (!nectarEnabled && !validations[6]!!) {
            view.showHelpDialog()
        }

        // The card number is checked only in the Nectar flow; outside it this passes for any
        // input.
        validations[7] = !nectarEnabled || validateNectarCardNumber(nectarCardNumber)

        validations[8] = hasAcceptedOffers
        if (!validations[8]!!) {
            view.showTermsError()
        }

        // Any failed check scrolls to the pending error; otherwise, outside the Nectar flow,
        // unloaded options show the retry layout, since buildQuaneTix would map no selected
        // preference; only then is the request sent.
        if (!validations.all { it!! }) view.scrollToPendingError()
        else if (marketingOptions == null && !nectarEnabled) view.showRetryLayout()
        else {
            view.showProgress()
            val preferences = buildQuaneTix(quaneTixStatus)
            trackMarketingChanges(preferences)
            // The same preference list feeds both analytics and the request.
            submitRegistration(title, firstName, lastName, email, mobile, password, nectarCardNumber, preferences, addLastDayOfMonth(dateOfBirth))
        }
    }

    fun fetchMarketingOptions() {
        view?.showProgress()
        // The success value is taken as the marketing option list; assigning marketingOptions
        // triggers MarketingOptionsObserver, so success updates the preference list and any
        // failure sets null, which shows the retry state. UnsupportedLocationError also shows a
        // dialog.
        dao.fetchCountries { result ->
            view?.hideProgress()

            marketingOptions = when (result) {
                is Result.Success -> result.value
                is Result.Failure -> {
                    if (result.error is UnsupportedLocationError) view?.showErrorDialog(StringResourceIds.unexpectedErrorMessage)
                    null
                }
            }
        }
    }

    override fun onCheckboxChanged(optedIn: Boolean) {
        // Before the first register call, checkbox changes leave the terms error alone.
        if (!registrationStarted) return
        if (optedIn) {
            view?.hideTermsError()
        } else {
            view?.showTermsError()
        }
    }

    fun onLoginClicked() {
        analytics.hideFareBreakdown()
        // If createBackAction returns null, nothing happens after the analytics event.
        view?.createBackAction()?.invoke()
    }

    override fun initialize() {
        // Loads only titles; marketing options are loaded from onViewAttached.
        fetchTitles()
    }

    override fun validatePhoneNumberFor(view: RegistrationView?, phoneNumber: String): Boolean {
        // Forwards to phoneNumberValidate, the same delegate used by isPhoneNumberValid and
        // onMobileNumberFocusChanged.
        return phoneNumberValidate.validatePhoneNumberFor(view, phoneNumber)
    }

    /**
     * Lets MarketingOptionsObserver reach the current view.
     */
    fun getView(): RegistrationView? = view

    /**
     * refresh and onRetryClicked reload only marketing options, not titles.
     */
    override fun refresh() = fetchMarketingOptions()

    override fun onRetryClicked() = fetchMarketingOptions()

    override fun onPrivacyPolicyClicked() {
        view?.openPrivacyPolicy()
    }

    override fun onNectarNumberChanged() {
        view?.clearNectarError()
    }

    fun showUserFriendlyError(error: UserFriendlyException) {
        // Only the first error's code is examined, unlike handleErrorCodes, which searches the
        // whole list; a null or empty list falls to the else branch.
        when (error.errors?.firstOrNull()?.errorCode) {
            FGErrorCode.REGISTERED_WITHOUT_LOGIN -> {
                analytics.showEmptyState()
                view?.showAccountExistsDialog()
            }

            FGErrorCode.REGISTERED_WITHOUT_MARKETING_PREFS -> {
                analytics.showCancelButton()
                view?.showDuplicateDialog()
                registrationStarted = false
            }

            FGErrorCode.EMAIL_TAKEN -> {
                view?.showEmailError()
                view?.scrollToPendingError()
                analytics.showLoadingIndicator()
            }

            FGErrorCode.SURNAME_NOT_VALID -> {
                view?.showLastNameError(FGErrorCode.SURNAME_NOT_VALID.descriptionResource)
                view?.scrollToPendingError()
                analytics.showLoadingIndicator()
            }

            FGErrorCode.MOBILE_NOT_VALID -> {
                view?.showMobileNumberError(FGErrorCode.MOBILE_NOT_VALID.descriptionResource)
                view?.scrollToPendingError()
                analytics.showLoadingIndicator()
            }

            FGErrorCode.FIRST_NAME_NOT_VALID -> {
                view?.showFirstNameError(FGErrorCode.FIRST_NAME_NOT_VALID.descriptionResource)
                view?.scrollToPendingError()
                analytics.showLoadingIndicator()
            }

            FGErrorCode.SAME_AS_EMAIL -> {
                view?.showErrorDialog(FGErrorCode.SAME_AS_EMAIL.descriptionResource)
                view?.scrollToPendingError()
                analytics.showLoadingIndicator()
            }

            else -> {
                analytics.showLoadingIndicator()
                view?.showErrorItems(error.errors)
            }
        }
    }

    fun setView(view: RegistrationView?) {
        this.view = view
    }

    /**
     * Stores the view before any branch below, so the fetch callbacks can reach it.
     */
    override fun onViewAttached(view: RegistrationView) {
        super.onViewAttached(view)
        setView(view)
        // In the Nectar flow marketing content is hidden and options are not fetched; the Nectar
        // fields are set up only if config.isNectarEnabled is also on. Otherwise options are
        // fetched only when missing or empty, so reattaching after a successful load does not
        // refetch.
        if (nectarEnabled) {
            view.hideContent()
            if (config.isNectarEnabled) view.setupFields()
        } else if (marketingOptions.isNullOrEmpty()) {
            fetchMarketingOptions()
        }
        if (myAccountViews.isEnabled()) view.setupDateOfBirthPicker()
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the view means callbacks that arrive later update nothing; analytics is then
        // unbound and given the context.
        setView(null)
        analytics.unbindView()
        analytics.bindContext(context)
    }

    /**
     * Every assignment goes through MarketingOptionsObserver.afterChange; null means not loaded.
     * Each Triple's first and second elements form the submitted pair, and the third is the key
     * shown to the user and matched against selected preferences.
     */
    var marketingOptions: List<Triple<Int, String, String>>? by MarketingOptionsObserver(null, this)
}
