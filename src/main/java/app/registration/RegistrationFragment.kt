/*
 * Runs an account registration form as the view side of a presenter. Text fields, a checkbox and
 * throttled button clicks feed presenter calls, and the presenter replies through the
 * RegistrationView overrides below, which set field errors, switch the view flipper, show dialogs
 * or report the result to the host listener. First name, last name and email are copied into a
 * child password fragment as they are typed. register() then sends every field, the child's
 * password and validity, and the optional preferences child's state to presenter.register in one
 * call. Error setters record the topmost failing view in lowestErrorY, and scrollToPendingError
 * scrolls there and resets it.
 */
package app.registration

import io.reactivex.android.schedulers.AndroidSchedulers
import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.binding.FragmentRegistrationBinding
import com.firstgreatwestern.R.color as AppColorRes
import com.firstgreatwestern.R.string as CommonStrings
import app.di4.BaseFragment
import app.dialog.DialogFactory
import app.dialog.MonthYearPickerDialogFragment
import app.dialog.showTocDialog
import app.account.ApiError
import com.firstgreatwestern.R
import app.myaccount.injection.AppConfig
import app.myaccount.injection.StringResourceIds
import com.firstgreatwestern.R.id as ViewIds
import app.solvatix.ui.PasswordFragment
import app.util2.viewBinding
import app.utils.clicks
import app.utils.getTintedDrawable
import helpers.hideKeyboard as hideSoftKeyboard
import app.links.ExternalLinks.openUrl
import tracking.EventTracker.safeLet
import com.selridex.myaccount.addrailcardmodule.AddGarvoRiaViewssActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.selridex.net.models.ErrorItem
import com.selridex.net.models.FGErrorCode
import quanetix.QuaneTixFragment
import tabs.PagerPresenter
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RegistrationFragment : BaseFragment(), RegistrationView {

    /**
     * Holds the click subscriptions made in onStart. onStop calls clear rather than dispose, so
     * the same container can accept new subscriptions on the next onStart.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    @Inject lateinit var presenter: BasePresenter

    @Inject lateinit var config: AppConfig

    /**
     * Used by createBackAction and showDuplicateDialog to switch the pager back to its first tab.
     */
    @Inject lateinit var loginParent: PagerPresenter

    /**
     * Built once with the fragment and placed into passwordContainer in onViewCreated. The text
     * watchers write names and email into it, and register() reads its newPassword and its
     * submitForm() result.
     */
    private val registrationType = PasswordFragment.newInstance(PasswordFragment.ViewType.REGISTER)

    /**
     * Stays null until showPreferences adds the child. Until then register() passes a null
     * marketing status and false for its validity.
     */
    private var preferenceFragment: QuaneTixFragment? = null

    /**
     * Set only when the attaching context implements RegistrationListener. Otherwise every
     * listener?. call below does nothing.
     */
    private var listener: RegistrationListener? = null
    /**
     * Every method reaches the views through this delegate built from
     * FragmentRegistrationBinding::bind, not through the binding created in onCreateView.
     */
    private val binding by viewBinding(FragmentRegistrationBinding::bind)
    /**
     * Smallest y among views flagged by scrollToError since the last scroll; Float.MAX_VALUE means
     * none. Example: errors on views at y=640 and y=220 leave 220. If nothing was recorded, the
     * scroll target becomes Float.MAX_VALUE.toInt(), which is Int.MAX_VALUE.
     */
    private var lowestErrorY = Float.MAX_VALUE

    companion object Factory {
        fun create(): RegistrationFragment = RegistrationFragment()
    }

    interface RegistrationListener {
        /**
         * When only success is passed, as the success paths here do, error defaults to an
         * UnknownError wrapping a fresh Throwable.
         */
        fun didCompleteRegistration(success: Boolean, error: ApiError = ApiError.UnknownError(Throwable()))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the host context is checked, so a parent fragment that implements the interface is
        // not picked up.
        if (context is RegistrationListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated binding object is dropped here; only its root view is returned.
        val root = FragmentRegistrationBinding.inflate(inflater, container, false).root
        return root
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        // Each click stream keeps only the first click in any two-second window, so a double tap
        // on Register sends one registration. observeOn is needed because throttleFirst with a
        // time unit emits on RxJava's computation scheduler by default.
        disposables.add(binding.registerButton
                .clicks().throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { register() })

        disposables.add(binding.termsAndConditionsLink
                .clicks().throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { presenter.onTermsAndConditionsClicked() })

        disposables.add(binding.privacyPolicyLink
                .clicks().throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { presenter.onPrivacyPolicyClicked() })

        disposables.add(binding.retryLayout.retryButton
                .clicks().throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { presenter.onRetryClicked() })
    }

    override fun onStop() {
        // Reverses onStart: the presenter is detached and the click subscriptions are dropped
        // before super runs.
        presenter.detachView()
        disposables.clear()
        super.onStop()
    }

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires secondPanel to already carry a LayoutTransition, for example from
        // animateLayoutChanges in the layout. This call enables animation of child size changes.
        binding.secondPanel.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        // Runs in onViewCreated, which comes before onStart calls attachView, so initialize
        // happens before the view is attached.
        presenter.initialize()
        // replace swaps out whatever is in passwordContainer, so recreating the view leaves one
        // password child there.
        childFragmentManager.beginTransaction()
                .replace(ViewIds.passwordContainer, registrationType)
                .commit()
        // Each edit clears this field's error at once and copies the raw, untrimmed text into the
        // password fragment. register() trims its own copies separately.
        binding.firstNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val input = s.toString()
                binding.firstNameInputLayout.error = null
                registrationType.firstName = input
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val input = s.toString()
                binding.lastNameInputLayout.error = null
                registrationType.lastName = input
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val input = s.toString()
                binding.emailInputLayout.error = null
                registrationType.email = input
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Only clears the error. The confirm value is read in register() and is never copied into
        // the password fragment.
        binding.confirmEmailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                s.toString()
                binding.confirmEmailInputLayout.error = null
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Every toggle is forwarded, so the presenter sees the current state before any register()
        // call.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            presenter.onCheckboxChanged(isChecked)
        }

        // Validates on every edit; the Boolean returned by isPhoneNumberValid is not used here.
        binding.mobileNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val input = s.toString()
                // An international "00" prefix is rewritten to "+"
                if (input.startsWith("00")) {
                    // Example: "0044 7..." becomes "+44 7...". setText fires this watcher again
                    // with text that no longer starts with "00", so the rewritten number is
                    // validated twice and the rewrite never loops.
                    val replaced = input.replaceFirst("00", "+")
                    binding.mobileNumberEditText.setText(replaced)
                    // setText moves the cursor to the start, so it is put back at the end.
                    binding.mobileNumberEditText.setSelection(replaced.length)
                    presenter.isPhoneNumberValid(replaced)
                } else {
                    presenter.isPhoneNumberValid(input)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Any focus change, gained or lost, reveals the rule group and revalidates the current
        // text.
        binding.mobileNumberEditText.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            binding.fieldGroup.visibility = View.VISIBLE

            presenter.onMobileNumberFocusChanged(binding.mobileNumberEditText.text.toString())
        }

        // The rule group starts hidden until the mobile field changes focus or showPhoneValidation
        // runs.
        binding.fieldGroup.visibility = View.GONE

        // buildLinkText returns null when there is no context, which leaves these labels empty.
        binding.termsAndConditionsLink.text = buildLinkText(StringResourceIds.registerTermsAndConditionsLink)
        binding.privacyPolicyLink.text = buildLinkText(StringResourceIds.registerPrivacyPolicyLink)
    }

    /**
     * This and the other error setters below only set the message and record the layout's y
     * through scrollToError. The scroll itself waits until scrollToPendingError is called.
     */
    override fun showTitleRequired() {
        binding.titleInputLayout.error = getString(StringResourceIds.registerErrorTitleRequired)
        binding.titleInputLayout.scrollToError()
    }

    /**
     * Places the preferences child in quaneTixContainer with the given options, title and
     * subtitle. It keeps a reference so register() can read its marketing status and validity.
     */
    private fun showPreferenceFragment(optionsList: List<String>) {
        val fragment = QuaneTixFragment.newInstance(
                optionsList,
                getString(StringResourceIds.quaneTixTitle),
                getString(StringResourceIds.quaneTixSubtitle))
        childFragmentManager.beginTransaction()
                .replace(ViewIds.quaneTixContainer, fragment)
                .commit()
        preferenceFragment = fragment
    }

    /**
     * Only a lone space is replaced, by the registerErrorSpace string, because a bare space would
     * not show in the message; any other character passes through unchanged.
     */
    private fun validateNameCharacter(name: String): String = when (name) {
        " " -> getString(StringResourceIds.registerErrorSpace)
        else -> name
    }

    /**
     * An empty number counts as valid, so leaving the field blank passes this check. Otherwise the
     * presenter's answer is used, so "" gives true and "+44x" gives whatever the presenter
     * returns.
     */
    private fun validatePhoneNumber(): Boolean {
        val input = binding.mobileNumberEditText.text.toString()
        return input.isEmpty() || presenter.isPhoneNumberValid(binding.mobileNumberEditText.text.toString())
    }

    /**
     * Hides the keyboard first, only when both activity and view are present, then gathers the
     * form in one pass.
     */
    private fun register() {
        safeLet(activity, view) { currentActivity, currentView ->
            hideSoftKeyboard(currentActivity, currentView.rootView)
        }
        // Both branches give the field text, so an empty date of birth is sent as "".
        val dateOfBirth = if (binding.dateOfBirthEditText.text.toString().isEmpty()) "" else binding.dateOfBirthEditText.text.toString()
        // The title comes from countrySpinner, which showTitleOptions fills.
        val title = binding.countrySpinner.text.toString()
        // Names and emails are trimmed. The mobile number and date of birth are sent as typed.
        val firstName = binding.firstNameEditText.text.toString().trim()
        val lastName = binding.lastNameEditText.text.toString().trim()
        val email = binding.emailEditText.text.toString().trim()
        val confirmEmail = binding.confirmEmailEditText.text.toString().trim()
        val mobileNumber = binding.mobileNumberEditText.text.toString()
        // The password is read before submitForm runs; both values come from the same child
        // fragment.
        val password = registrationType.newPassword
        val marketingStatus = preferenceFragment?.getMarketingStatus()
        val isPasswordValid = registrationType.submitForm()
        // Argument order matters because the values are passed by position. The last flags are the
        // terms checkbox state, the phone check and the date of birth.
        presenter.register(
                title,
                firstName,
                lastName,
                email,
                confirmEmail,
                mobileNumber,
                password,
                marketingStatus,
                isPasswordValid,
                preferenceFragment?.isValid() ?: false,
                binding.nestedNectarCard.nestedNectarEditText.text.toString(),
                binding.checkBox.isChecked,
                validatePhoneNumber(),
                dateOfBirth)
    }

    /**
     * Each rule turns success when valid, neutral when invalid while focused or with an empty
     * field, and error otherwise.
     */
    override fun showPhoneValidation(phoneNumberValidation: PhoneNumberValidation) {
        binding.fieldGroup.visibility = View.VISIBLE

        val hasFocus = binding.mobileNumberEditText.isFocused
        binding.phoneNumberFormatRule1.updateRuleColor(hasFocus, phoneNumberValidation.isFormatRule1Valid)
        binding.phoneNumberFormatRule2.updateRuleColor(hasFocus, phoneNumberValidation.isFormatRule2Valid)

        // The background tint is decided 10 ms later, reading focus and text at that moment. It is
        // cleared when the number is valid, the field is focused or the field is empty; otherwise
        // the error colour is applied. mutate() stops the colour filter from changing other views
        // that share the same drawable state.
        binding.mobileNumberEditText.postDelayed({
            if (phoneNumberValidation.isValid || binding.mobileNumberEditText.isFocused || binding.mobileNumberEditText.text.toString().isEmpty()) {
                DrawableCompat.clearColorFilter(binding.mobileNumberEditText.background)
            } else {
                context?.let {
                    binding.mobileNumberEditText.background.mutate().setColorFilter(
                            ContextCompat.getColor(it, AppColorRes.error),
                            PorterDuff.Mode.SRC_ATOP)
                }
            }
        }, 10)
    }

    /**
     * Every rule reads the mobile number field's text, whatever TextView it is called on. Example:
     * unfocused, non-empty and invalid gives the error colour; focused and invalid gives neutral.
     */
    private fun TextView.updateRuleColor(
        hasFocused: Boolean,
        valid: Boolean
    ) {
        val colorResId: Int
        when {
            valid -> colorResId = AppColorRes.success
            hasFocused || binding.mobileNumberEditText.text.toString().isEmpty() -> colorResId = AppColorRes.neutral
            else -> colorResId = AppColorRes.error
        }

        val color: Int = ContextCompat.getColor(context, colorResId)
        setTextColor(color)
    }

    /**
     * Shows the nested card input and hooks up its text watcher.
     */
    private fun setupNestedNectarCard() {
        binding.nestedNectarCard.root.visibility = View.VISIBLE
        // The label string is formatted with the literal arguments 98263000 and "-".
        binding.nestedNectarCard.nestedNectarLabel.text =
            getString(StringResourceIds.registerNectarCardLabel, 98263000, "-")
        // Edits only tell the presenter that the number changed. The number itself is read from
        // the field in register().
        binding.nestedNectarCard.nestedNectarEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                s.toString()
                presenter.onNectarNumberChanged()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun showNestedNectarHint() {
        binding.codeLabel.visibility = View.VISIBLE
        binding.codeLabel.text = getString(StringResourceIds.registerNectarCardHint)
    }

    /**
     * Returns null without a context. Otherwise it builds prefix + " " + underlined link text +
     * two spaces, with an icon over the last space and the link colour from the first space to the
     * end.
     */
    @Suppress("MagicNumber")
    private fun buildLinkText(linkTextResId: Int): SpannableStringBuilder? {
        val linkText = context?.let { context ->
            val ssb = SpannableStringBuilder(getString(StringResourceIds.registerLinkPrefix))
            val linkColorRes = AppColorRes.link
            val linkColor = ContextCompat.getColor(context, linkColorRes)
            val colorSpan = ForegroundColorSpan(linkColor)
            // Example: with a 4-character prefix and 5-character link text, the colour starts at
            // 4, the underline covers 5 to 10, and the final length is 12.
            val start = ssb.length
            ssb.append(" ")
            val underlineSpan = UnderlineSpan()
            val underlineStart = ssb.length
            ssb.append(getString(linkTextResId))
            ssb.setSpan(underlineSpan, underlineStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            ssb.append("  ")

            val drawable = getTintedDrawable(context, R.drawable.PLUS, linkColorRes)
            // The ImageSpan covers only the last appended space (11 to 12 in the example), so the
            // icon takes the place of that character.
            ssb.setSpan(ImageSpan(drawable), ssb.length - 1, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            ssb.setSpan(colorSpan,
                    start,
                    ssb.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            ssb
        }
        return linkText
    }

    /**
     * Expects at least one message. An empty list reaches the else branch, whose final delete
     * starts at index -1.
     */
    private fun buildErrorMessage(errors: List<String>): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        // A single message is shown plain, without a bullet.
        if (errors.size == 1) {
            ssb.append(errors.first())
        } else {
            errors.forEach { error ->
                val bullet = SpannableString(error + "\n")
                bullet.setSpan(BulletSpan(20), 0, error.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.append(bullet)
            }
            // Removes the newline after the last bullet so the dialog text ends on the last
            // message.
            ssb.delete(ssb.length - 1, ssb.length)
        }
        return ssb
    }

    // Remembers the topmost view showing an error so the form can scroll to it
    private fun View.scrollToError() {
        // Keeps the smallest y, so marking a lower view later does not move the target down.
        lowestErrorY = minOf(lowestErrorY, y)
    }

    /**
     * Requests focus on passwordInput, scrolls to the recorded y, then resets it so the next
     * validation pass starts fresh.
     */
    override fun scrollToPendingError() {
        binding.passwordInput.requestFocus()
        binding.scrollView.smoothScrollTo(0, lowestErrorY.toInt())
        lowestErrorY = Float.MAX_VALUE
    }

    override fun showNectarError() {
        binding.nestedNectarCard.nestedNectarInputLayout.error = getString(StringResourceIds.registerErrorNectar)
    }

    override fun showFirstNameInvalid(invalidChar: String) {
        binding.firstNameInputLayout.error = getString(StringResourceIds.registerErrorFirstNameCharacter, validateNameCharacter(invalidChar))
        binding.firstNameInputLayout.scrollToError()
    }

    /**
     * Clears the text-field errors and hides the terms error. The nested card error is cleared
     * only by clearNectarError, and lowestErrorY is reset only by scrollToPendingError.
     */
    override fun clearAllErrors() {
        binding.titleInputLayout.error = null
        binding.firstNameInputLayout.error = null
        binding.lastNameInputLayout.error = null
        binding.mobileNumberInputLayout.error = null
        binding.emailInputLayout.error = null
        binding.confirmEmailInputLayout.error = null
        binding.termsAndConditionsErrorTextView.visibility = View.GONE
    }

    override fun showEmailError() {
        binding.emailInputLayout.error = getString(CommonStrings.emailError)
        binding.emailInputLayout.scrollToError()
    }

    override fun showLastNameInvalid(invalidChar: String) {
        binding.lastNameInputLayout.error = getString(StringResourceIds.registerErrorLastNameCharacter, validateNameCharacter(invalidChar))
        binding.lastNameInputLayout.scrollToError()
    }

    override fun scrollToMobileNumber() {
        binding.mobileNumberInputLayout.scrollToError()
    }

    /**
     * The dialog cannot be cancelled, and pressing OK scrolls the form to errorText.
     */
    override fun showHelpDialog() {
        context?.let {
            DialogFactory.createBuilder(it)
                    .setMessage(StringResourceIds.registerCheckDetailsMessage)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        binding.scrollView.smoothScrollTo(0, binding.errorText.y.toInt())
                    }
                    .setCancelable(false).show()
        }
    }

    /**
     * Unlike showRetryState, this also makes the retry root itself visible before selecting it in
     * the flipper.
     */
    override fun showRetryLayout() {
        binding.viewFlipper.visibility = View.VISIBLE
        binding.retryLayout.root.visibility = View.VISIBLE
        binding.viewFlipper.displayedChild = binding.viewFlipper.indexOfChild(binding.retryLayout.root)
    }

    override fun scrollToPasswordValidation() {
        binding.passwordValidationContainer.scrollToError()
    }

    /**
     * Selecting the child by indexOfChild means the result depends on the root being a direct
     * child of viewFlipper.
     */
    override fun showSecondaryView() {
        binding.viewFlipper.visibility = View.VISIBLE
        binding.viewFlipper.displayedChild = binding.viewFlipper.indexOfChild(binding.secondIncludeBinding.root)
    }

    override fun showRetryState() {
        binding.viewFlipper.visibility = View.VISIBLE
        binding.viewFlipper.displayedChild = binding.viewFlipper.indexOfChild(binding.retryLayout.root)
    }

    override fun onRegistrationComplete(success: Boolean, error: ApiError) {
        val addCardInfo = SessionPrefs.getInstance(requireContext())
        // The stored value may be null, and only an explicit true leads a successful registration
        // to the add-card screen; a failed one goes to the listener with its error.
        if (success && addCardInfo.isAddCardBool() == true) {
            // The listener is notified before the add-card activity is started from this
            // fragment's context.
            listener?.didCompleteRegistration(true)
            startActivity(Intent(requireContext(), AddGarvoRiaViewssActivity::class.java))
        } else {
            listener?.didCompleteRegistration(success, error)
        }
    }

    /**
     * Hides both the error text and the whole flipper; the show methods make the flipper visible
     * again.
     */
    override fun hideContent() {
        binding.errorText.visibility = View.GONE
        binding.viewFlipper.visibility = View.GONE
    }

    override fun scrollToPasswordError(error: Int) {
        binding.passwordValidationContainer.scrollToError()
    }

    /**
     * Does nothing when the config has no privacy policy URL.
     */
    override fun openPrivacyPolicy() {
        val url = config.privacyPolicyUrl
        url?.let {
            openUrl(this, it)
        }
    }

    /**
     * Takes a string resource id chosen by the caller, unlike the fixed-message setters.
     */
    override fun showLastNameError(error: Int) {
        binding.lastNameInputLayout.error = getString(error)
        binding.lastNameInputLayout.scrollToError()
    }

    /**
     * Called by the host; it does nothing while the fragment is not added, so the presenter is not
     * asked to refresh a detached screen.
     */
    fun refreshContent() {
        if (!isAdded) return
        presenter.refresh()
    }

    override fun showFirstNameError(error: Int) {
        binding.firstNameInputLayout.error = getString(error)
        binding.firstNameInputLayout.scrollToError()
    }

    override fun clearNectarError() {
        binding.nestedNectarCard.nestedNectarInputLayout.error = null
    }

    /**
     * Shows the date field and opens a month/year picker when it is clicked.
     */
    override fun setupDateOfBirthPicker() {
        binding.dateOfBirthInputLayout.visibility = View.VISIBLE

        binding.dateOfBirthEditText.setOnClickListener {
            val monthYearId = StringResourceIds.registerDateOfBirthTitle
            val dialog = MonthYearPickerDialogFragment()
            dialog.setTitleId(monthYearId)
            // The text is month/year formatted with %d, so month 3 and year 1990 show as "3/1990".
            // The month is used exactly as the dialog passes it.
            dialog.setOnDateSetListener { _, year, month, _ ->
                binding.dateOfBirthEditText.setText(String.format("%d/%d", month, year))
            }
            // requireParentFragment throws when this fragment is not nested in another fragment,
            // so the picker needs a parent fragment.
            dialog.show(requireParentFragment().childFragmentManager, "MonthYearPickerDialog")
        }
    }

    /**
     * Pressing OK reports success to the listener, with the default error.
     */
    override fun showAccountExistsDialog() {
        context?.let {
            DialogFactory.createBuilder(it)
                    .setTitle(StringResourceIds.registerAccountExistsTitle)
                    .setMessage(StringResourceIds.registerAccountExistsMessage)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        listener?.didCompleteRegistration(true)
                    }
                    .setCancelable(false).show()
        }
    }

    override fun showNectarInvalid() {
        binding.nestedNectarCard.nestedNectarInputLayout.error = getString(StringResourceIds.registerErrorNectarInvalid)
    }

    /**
     * Pressing OK switches to the first tab. The listener is not told anything.
     */
    override fun showDuplicateDialog() {
        context?.let {
            DialogFactory.createBuilder(it)
                    .setTitle(StringResourceIds.registerAccountExistsTitle)
                    .setMessage(StringResourceIds.registerAccountDuplicateMessage)
                    .setPositiveButton(android.R.string.ok) {
                        // Runs the same action as createBackAction.
                        _, _ -> loginParent.showFirstTab() }
                    .setCancelable(false).show()
        }
    }

    override fun showMobileNumberError(error: Int) {
        binding.mobileNumberInputLayout.error = getString(error)
        binding.mobileNumberInputLayout.scrollToError()
    }

    override fun showLastNameRequired() {
        binding.lastNameInputLayout.error = getString(StringResourceIds.registerErrorLastNameRequired)
        binding.lastNameInputLayout.scrollToError()
    }

    /**
     * Shows the hint, then reveals the nested card input and attaches its watcher.
     */
    override fun setupFields() {
        showNestedNectarHint()
        setupNestedNectarCard()
    }

    override fun showFirstNameRequired() {
        binding.firstNameInputLayout.error = getString(StringResourceIds.registerErrorFirstNameRequired)
        binding.firstNameInputLayout.scrollToError()
    }

    override fun showTitleError() {
        binding.titleInputLayout.error = getString(StringResourceIds.registerErrorTitle)
        binding.titleInputLayout.scrollToError()
    }

    /**
     * Returns a lambda; the listener is notified only when the caller invokes it.
     */
    override fun createCloseAction(): () -> Unit = {
        listener?.didCompleteRegistration(true)
    }

    /**
     * The OK button has no handler, so it only closes the dialog.
     */
    override fun showErrorDialog(errorStringId: Int) {
        context?.let {
            DialogFactory.createBuilder(it).setTitle(StringResourceIds.registerErrorDialogTitle).setMessage(errorStringId).setPositiveButton(android.R.string.ok, null).setCancelable(false).show()
        }
    }

    override fun hideKeyboard() {
        safeLet(activity, view) { currentActivity, currentView ->
            hideSoftKeyboard(currentActivity, currentView.rootView)
        }
    }

    override fun showEmailInvalid() {
        binding.emailInputLayout.error = getString(StringResourceIds.registerErrorEmailInvalid)
        binding.emailInputLayout.scrollToError()
    }

    override fun scrollToPasswordField() {
        binding.passwordValidationContainer.scrollToError()
    }

    override fun showProgress() {
        binding.progressLayout.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressLayout.visibility = View.GONE
    }

    /**
     * The terms error is a separate TextView rather than an input layout error, so it is shown and
     * hidden by visibility.
     */
    override fun showTermsError() {
        with(binding.termsAndConditionsErrorTextView) {
            text = getString(StringResourceIds.registerErrorTermsAndConditions)
            visibility = View.VISIBLE
            scrollToError()
        }
    }

    override fun showConfirmEmailError() {
        binding.confirmEmailInputLayout.error = getString(StringResourceIds.registerErrorConfirmEmail)
        binding.confirmEmailInputLayout.scrollToError()
    }

    /**
     * The lambda passed to setItems clears the title error.
     */
    override fun showTitleOptions(titleOptions: List<String>) {
        binding.countrySpinner.setItems(titleOptions) {
            binding.titleInputLayout.error = null
        }
    }

    override fun showEmailRequired() {
        binding.emailInputLayout.error = getString(StringResourceIds.registerErrorEmailRequired)
        binding.emailInputLayout.scrollToError()
    }

    /**
     * Always true for this screen.
     */
    override fun disableScreenshots(): Boolean = true

    /**
     * Shows the errorFrame child of the flipper, then adds the preferences fragment that
     * register() reads from.
     */
    override fun showPreferences(preferenceOption: List<String>) {
        binding.viewFlipper.visibility = View.VISIBLE
        binding.viewFlipper.displayedChild = binding.viewFlipper.indexOfChild(binding.errorFrame)
        showPreferenceFragment(preferenceOption)
    }

    override fun hideTermsError() {
        binding.termsAndConditionsErrorTextView.visibility = View.GONE
    }

    /**
     * Returns a lambda that switches the pager to its first tab when invoked.
     */
    override fun createBackAction(): () -> Unit = {
        loginParent.showFirstTab()
    }

    /**
     * A mismatch marks both email fields. Recording both keeps the higher of the two as the scroll
     * target.
     */
    override fun showEmailErrors() {
        binding.emailInputLayout.error = getString(StringResourceIds.registerErrorEmailMismatch)
        binding.confirmEmailInputLayout.error = getString(StringResourceIds.registerErrorEmailMismatch)
        binding.emailInputLayout.scrollToError()
        binding.confirmEmailInputLayout.scrollToError()
    }

    /**
     * A specific title is used only when there is exactly one error and it has a titleResource.
     * Example: one error with a title uses that title; two errors, or one without a title, fall
     * back to registerErrorDialogTitle.
     */
    override fun showErrors(errors: List<FGErrorCode>) {
        context?.let { context ->
            val titleId = if (errors.size == 1) errors.firstOrNull()?.titleResource else null
            DialogFactory.createBuilder(context)
                    .setTitle(getString(titleId ?: StringResourceIds.registerErrorDialogTitle))
                    .setMessage(buildErrorMessage(errors.map { context.resources.getString(it.descriptionResource) }))
                    .setPositiveButton(android.R.string.ok, null)
                    .setCancelable(false)
                    .show()
        }
    }

    override fun showFirstNameFormatError(invalidChar: String) {
        binding.firstNameInputLayout.error = getString(StringResourceIds.registerErrorFirstNameFormat, validateNameCharacter(invalidChar))
        binding.firstNameInputLayout.scrollToError()
    }

    override fun openTermsAndConditions() {
        val url = config.termsUrl
        url?.let {
            openUrl(this, it)
        }
    }

    override fun showLastNameFormatError(invalidChar: String) {
        binding.lastNameInputLayout.error = getString(StringResourceIds.registerErrorLastNameFormat, validateNameCharacter(invalidChar))
        binding.lastNameInputLayout.scrollToError()
    }

    /**
     * setText fires the first-name watcher, so the password fragment's copy is updated too.
     */
    override fun setFirstName(name: String) {
        binding.firstNameEditText.setText(name)
    }

    override fun setLastName(name: String) {
        binding.lastNameEditText.setText(name)
    }

    /**
     * Items with a null errorDesc are dropped. The title is always the default error title.
     */
    override fun showErrorItems(errors: List<ErrorItem>) {
        context?.let {
            DialogFactory.createBuilder(it)
                    .setTitle(StringResourceIds.registerErrorDialogTitle)
                    .setMessage(buildErrorMessage(errors.mapNotNull { it.errorDesc }))
                    .setPositiveButton(android.R.string.ok, null)
                    .setCancelable(false)
                    .show()
        }
    }

}
