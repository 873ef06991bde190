/*
 * A base for the registration presenter that tracks one attached view and declares the screen's
 * actions. attachView sets the view before calling onViewAttached, and detachView clears it before
 * calling onDetach. Subclasses therefore have the view during setup but not during release.
 * Everything else is abstract: the subclass validates the form and runs the registration.
 */
package app.registration

import quanetix.QuaneTixStatus

/**
 * The registration presenter as its screen sees it: it holds the attached view between
 * attachView and detachView, and takes the screen's actions; the subclass does the checks and
 * the registration call.
 */
abstract class BasePresenter {

    /**
     * Only attachView and detachView change it; subclasses must expect null once the view is
     * detached.
     */
    protected var attachedView: RegistrationView? = null
        private set

    /**
     * A second attach replaces the first view without calling onDetach for it.
     */
    fun attachView(view: RegistrationView) {
        attachedView = view
        onViewAttached(view)
    }

    fun detachView() {
        attachedView = null
        // By now attachedView is already null, so onDetach cannot reach the old view through it.
        onDetach()
    }

    /** Called once a view is attached; a subclass sets the screen up here. */
    open fun onViewAttached(view: RegistrationView) {}

    /** Called once the view is gone; a subclass releases what it held for it here. */
    open fun onDetach() {}

    abstract fun initialize()

    abstract fun refresh()

    abstract fun onTermsAndConditionsClicked()

    abstract fun onPrivacyPolicyClicked()

    abstract fun onRetryClicked()

    abstract fun onCheckboxChanged(isChecked: Boolean)

    abstract fun isPhoneNumberValid(phoneNumber: String): Boolean

    abstract fun onMobileNumberFocusChanged(phoneNumber: String)

    abstract fun onNectarNumberChanged()

    /**
     * The screen works out the validity and consent flags and passes them in beside the raw
     * fields, so the presenter does not read the form again.
     */
    abstract fun register(
        title: String,
        firstName: String,
        lastName: String,
        email: String,
        confirmEmail: String,
        mobileNumber: String,
        password: String,
        marketingStatus: QuaneTixStatus?,
        isPasswordValid: Boolean,
        isMarketingChecked: Boolean,
        nectarCardNumber: String,
        hasAcceptedTerms: Boolean,
        isPhoneNumberValid: Boolean,
        dateOfBirth: String
    )
}
