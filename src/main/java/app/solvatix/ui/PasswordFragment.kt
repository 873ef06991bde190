/*
 * Shows a password form with current, new and confirm fields in either REGISTER or CHANGE_PASSWORD
 * mode, read from the argument bundle when the view is created. Edits and focus changes are passed
 * to the presenter. The presenter calls back into this fragment's view methods to set or clear
 * field errors and to colour a checklist of password rules. The presenter is attached in onResume
 * and detached in onPause, and the binding exists only between onCreateView and onDestroyView. The
 * Done listener is taken from the host in onAttach but only wired to the confirm field once the
 * view exists.
 */
package app.solvatix.ui

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.config4.FeatureFlags
import app.di4.BaseFragment
import com.firstgreatwestern.R.string as HintStrings
import databinding.FragmentPasswordBinding
import com.firstgreatwestern.R.color as AppColorRes
import com.firstgreatwestern.R.string as AppStringRes
import javax.inject.Inject

/**
 * Implements SelvoDorPresenter so the presenter can call back into it after attachView(this).
 */
class PasswordFragment : BaseFragment(), SelvoDorPresenter {

    /**
     * The constant name is stored in the arguments and read back with valueOf, so renaming a
     * constant changes which stored strings parse.
     */
    enum class ViewType {
        REGISTER,
        CHANGE_PASSWORD
    }

    /**
     * Must be set before onResume; as a lateinit, any use before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: SelvoDorView

    /**
     * Set to null in onDestroyView so the fragment does not hold views after its view is
     * destroyed.
     */
    private var binding: FragmentPasswordBinding? = null
    /**
     * Read in showBriroFen to decide whether the email-and-name rule row is coloured or hidden.
     */
    @Inject lateinit var configManager: FeatureFlags

    /**
     * Implemented by the host activity or parent fragment; told when the user presses Done or Go
     * on the confirm field.
     */
    interface Listener {
        fun onDoneClicked()
    }

    /**
     * Assigned in onViewCreated; password and setFlags throw if they read it earlier.
     */
    private lateinit var viewType: ViewType
    private var listener: Listener? = null

    /**
     * Throws NullPointerException if used outside the view's lifetime, including from delayed
     * posts or presenter callbacks.
     */
    private val safeBinding: FragmentPasswordBinding
        get() = binding!!

    // The two checklist rows that setFlags colours.
    private val validationSpecialTextView get() = safeBinding.validationSpecialTextView
    private val validationForbiddenCharacters get() = safeBinding.validationForbiddenCharacters

    /**
     * Null in REGISTER mode, so validateInput receives no current password there.
     */
    val password: String?
        get() = when (viewType) {
            ViewType.CHANGE_PASSWORD -> safeBinding.currentPasswordEditText.text.toString()
            else -> null
        }

    val newPassword: String
        get() = safeBinding.newPasswordEditText.text.toString()

    val passwordConfirmation: String
        get() = safeBinding.confirmPasswordEditText.text.toString()

    /**
     * Re-runs validation so the name rule reflects the new value, e.g. setting "Ann" while
     * "Ann123" is already typed sends both to the presenter at once.
     */
    var firstName = ""
        set(value) {
            field = value
            validateNewPassword()
        }

    var lastName = ""
        set(value) {
            field = value
            validateNewPassword()
        }

    var email = ""
        set(value) {
            field = value
            validateNewPassword()
        }

    /**
     * Skipped while the field is empty, so setting names before typing does not colour the
     * checklist.
     */
    private fun validateNewPassword() {
        if (safeBinding.newPasswordEditText.text.toString().isNotEmpty()) {
            presenter.showStationInfo(safeBinding.newPasswordEditText.text.toString(), firstName, lastName, email)
        }
    }

    /**
     * Returns the presenter's Boolean verdict; errors are shown through the view callbacks.
     */
    fun submitForm() = presenter.validateInput(password, newPassword, passwordConfirmation, firstName, lastName, email)

    /**
     * Called from onAttach, when the view usually does not exist and only the listener is stored,
     * and again from onViewCreated to wire the field.
     */
    private fun bindListener(listener: Listener) {
        this.listener = listener
        // The view may not exist yet when called from onAttach
        binding?.confirmPasswordEditText?.run {
            // Requests a Done key on the keyboard; Go is also accepted below.
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    // Reads the fragment's field at key-press time, so the listener stored most
                    // recently is the one notified.
                    this@PasswordFragment.listener?.onDoneClicked()
                    true
                } else false
            }
        }
    }

    /**
     * Change-password mode shows the current-password field.
     */
    private fun showChangePasswordHints() {
        with(safeBinding) {
            confirmPasswordInputLayout.hint = getString(HintStrings.changePasswordConfirmHint)
            newPasswordInputLayout.hint = getString(HintStrings.changePasswordNewHint)
            currentPasswordInputLayout.visibility = View.VISIBLE
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden current-password field takes no space.
     */
    private fun showRegisterHints() {
        with(safeBinding) {
            confirmPasswordInputLayout.hint = getString(HintStrings.registerConfirmHint)
            newPasswordInputLayout.hint = getString(HintStrings.registerNewHint)
            currentPasswordInputLayout.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentPasswordBinding.inflate(inflater, container, false)
        return safeBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when {
            // The activity wins if both it and the parent fragment implement Listener; if neither
            // does, Done presses are ignored.
            context is Listener -> bindListener(context)
            parentFragment is Listener -> bindListener(parentFragment as Listener)
        }
    }

    override fun onPause() {
        // Detaching before super.onPause stops presenter callbacks from reaching a paused view.
        presenter.detachView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key falls back to CHANGE_PASSWORD; an unrecognised string makes
        // valueOf throw IllegalArgumentException.
        viewType = arguments?.getString("password_view_type")?.let {
            ViewType.valueOf(it)
        } ?: ViewType.CHANGE_PASSWORD

        with (safeBinding) {
            currentPasswordEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    // The presenter answers any edit by calling showReturnTrain, which clears the
                    // current-password error.
                    presenter.showError(editable.toString())
                }
            })

            confirmPasswordEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    // The presenter answers by calling showOutboundTrain, clearing the
                    // confirm-field error.
                    presenter.showWarning(editable.toString())
                }
            })

            newPasswordEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    // Unlike validateNewPassword, this runs even when the text becomes empty.
                    presenter.showStationInfo(editable.toString(), firstName, lastName, email)
                }
            })

            // Runs on both gaining and losing focus; revalidating after either lets
            // setValidationColor switch unmet rules between pending and error colours.
            newPasswordEditText.setOnFocusChangeListener { _, hasFocus ->
                validationLayout.setVisibility(View.VISIBLE)
                when (viewType) {
                    ViewType.CHANGE_PASSWORD -> {}
                    ViewType.REGISTER -> {
                        validationEmailAndName.setVisibility(View.VISIBLE)
                    }
                }
                presenter.showJourneyDetails(newPassword, firstName, lastName, email)
            }

            // The checklist stays hidden until the field first changes focus or a validation
            // result arrives.
            validationLayout.setVisibility(View.GONE)
        }

        when (viewType) {
            ViewType.REGISTER -> showRegisterHints()
            ViewType.CHANGE_PASSWORD -> showChangePasswordHints()
        }

        // Second binding pass, now that the confirm field exists.
        listener?.apply {
            bindListener(this)
        }
    }

    /**
     * Resets the new-password field: clears its error, focus and tint, and sets the checklist rows
     * listed here back to the neutral colour.
     */
    override fun hideKeyboard() {
        with(safeBinding) {
            newPasswordInputLayout.error = null
            newPasswordEditText.clearFocus()

            DrawableCompat.clearColorFilter(newPasswordEditText.background)

            // Skipped when the fragment is detached and has no context.
            context?.let {
                val color = ContextCompat.getColor(it, AppColorRes.validationNeutral)
                validationTitle.setTextColor(color)
                validationLengthTextView.setTextColor(color)
                validationLowerCaseTextView.setTextColor(color)
                validationUpperCaseTextView.setTextColor(color)
                validationNumberTextView.setTextColor(color)
                validationSpecialTextView.setTextColor(color)
            }
        }
    }

    /**
     * Met rules are always success; an unmet rule is pending while the new field has focus and
     * error otherwise, e.g. false plus focused gives validationPending.
     */
    private fun setValidationColor(view: TextView, condition: Boolean) {
        val focused = safeBinding.newPasswordEditText.isFocused
        val resId = when {
            condition -> AppColorRes.validationSuccess
            !condition && focused -> AppColorRes.validationPending
            else -> AppColorRes.validationError
        }
        view.setTextColor(ContextCompat.getColor(view.context, resId))
    }

    override fun showError() {
        with(safeBinding) {
            currentPasswordInputLayout.error = getString(AppStringRes.currentPasswordError)
        }
    }

    override fun showReturnTrain() {
        with(safeBinding) {
            currentPasswordInputLayout.error = null
        }
    }

    /**
     * Sets the invalid-password error on both fields, but keeps an existing new-password error,
     * such as the one from showDatePicker, rather than overwriting it.
     */
    override fun clearErrors() {
        with(safeBinding) {
            if (newPasswordInputLayout.error == null) {
                newPasswordInputLayout.error = getString(AppStringRes.newPasswordInvalidError)
            }
            confirmPasswordInputLayout.error = getString(AppStringRes.newPasswordInvalidError)
        }
    }

    /**
     * Reveals the checklist and the mode's extra row, then colours each rule from the model.
     */
    override fun showBriroFen(passwordValidation: BriroFenModel) {
        with(safeBinding) {
            validationLayout.setVisibility(View.VISIBLE)
            when (viewType) {
                ViewType.CHANGE_PASSWORD -> validationForbiddenCharacters.visibility = View.VISIBLE
                ViewType.REGISTER -> validationEmailAndName.visibility = View.VISIBLE
            }

            setValidationColor(validationTitle, passwordValidation.isValid())
            setValidationColor(validationLengthTextView, passwordValidation.hasValidLength())
            setValidationColor(validationLowerCaseTextView, passwordValidation.hasLowerCase())
            setValidationColor(validationUpperCaseTextView, passwordValidation.hasUpperCase())
            setValidationColor(validationNumberTextView, passwordValidation.hasNumber())
            // When the flag is off, the name row is hidden even in REGISTER mode, overriding the
            // visibility set above.
            if (configManager.isNoNameRuleAppliedToPasswordValidation()) {
                setValidationColor(validationEmailAndName, passwordValidation.excludesEmailAndName())
            } else {
                validationEmailAndName.visibility = View.GONE
            }
            // Runs 10 ms later on the field's message queue, so the tint uses the focus state at
            // that moment.
            newPasswordEditText.postDelayed ({ updatePasswordFieldTint(passwordValidation) }, 10L)
        }
    }

    override fun showFares() {
        val errorText = getString(AppStringRes.confirmPasswordError)
        with(safeBinding) {
            confirmPasswordInputLayout.error = errorText
        }
    }

    override fun showOutboundTrain() {
        with(safeBinding) {
            confirmPasswordInputLayout.error = null
        }
    }

    /**
     * REGISTER has one row for both checks, e.g. special true and forbidden false leaves it unmet;
     * CHANGE_PASSWORD colours each on its own row.
     */
    override fun setFlags(flagPasswordSpecialChars: Boolean, flagPasswordForbiddenSubstrings: Boolean) {
        when (viewType) {
            ViewType.REGISTER -> {
                setValidationColor(validationSpecialTextView, flagPasswordSpecialChars && flagPasswordForbiddenSubstrings)
            }
            ViewType.CHANGE_PASSWORD -> {
                setValidationColor(validationSpecialTextView, flagPasswordSpecialChars)
                setValidationColor(validationForbiddenCharacters, flagPasswordForbiddenSubstrings)
            }
        }
    }

    /**
     * Only sets the mismatch error on the confirm field.
     */
    override fun scrollToTop() {
        val errorText = getString(AppStringRes.confirmPasswordMismatchError)
        with(safeBinding) {
            confirmPasswordInputLayout.error = errorText
        }
    }

    /**
     * Puts the same rejection message on both new-password fields.
     */
    override fun showDatePicker() {
        val err = getString(AppStringRes.newPasswordRejectedError)
        with(safeBinding) {
            newPasswordInputLayout.error = err
            confirmPasswordInputLayout.error = err
        }
    }

    /**
     * Red only when invalid and unfocused, e.g. an invalid password typed while focused stays
     * untinted until the field loses focus.
     */
    private fun updatePasswordFieldTint(passwordValidation: BriroFenModel) {
        val shouldClearColor = passwordValidation.isValid() || safeBinding.newPasswordEditText.isFocused
        if (shouldClearColor) {
            DrawableCompat.clearColorFilter(safeBinding.newPasswordEditText.background)
        } else {
            // Tint the field red while the password is invalid and the field is unfocused
            context?.let {
                // mutate() keeps the colour filter from changing other views that share this
                // drawable's state.
                safeBinding.newPasswordEditText.background.mutate().setColorFilter(
                    ContextCompat.getColor(it, AppColorRes.validationError),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }

    override fun disableScreenshots(): Boolean = true
    companion object Factory {
        /**
         * Stores the enum name under the same key that onViewCreated reads.
         */
        fun newInstance(viewType: ViewType) = PasswordFragment().apply {
            arguments = Bundle().apply {
                putString("password_view_type", viewType.name)
            }
        }
    }
}
