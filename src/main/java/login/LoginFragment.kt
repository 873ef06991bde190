/*
 * The view half of a login presenter pair: the fragment hands the presenter its input and shows
 * what the presenter reports. The host activity gets navigation calls if it implements
 * LoginNavigationListener. The presenter is attached in onViewCreated and detached in
 * onDestroyView. Every view call goes through the nullable binding, so calls made when no view
 * exists do nothing. The presenter's coroutines run in the fragment's lifecycleScope.
 */
package login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding.LoginBinding
import app.dialog.showErrorWithActions
import com.firstgreatwestern.R
import com.selridex.net.models.UserFriendlyException
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.inject

/**
 * The sign-in screen: email and password, a sign-in button and a help link. The presenter checks
 * the fields and signs in; the host hears when the user is signed in or asks to register.
 */
class LoginFragment : Fragment(), LoginView {

    /** Implemented by the activity that hosts the login screen. */
    interface LoginNavigationListener {
        /** The user asked to register or for help instead of signing in. */
        fun onNavigateHome()

        /** Sign-in succeeded; the host reloads what depends on the signed-in state. */
        fun onRefreshRequested()
    }

    companion object {
        fun newInstance() = LoginFragment()
    }

    private val presenter: LoginPresenterContract by inject()
    private var binding: LoginBinding? = null
    private var listener: LoginNavigationListener? = null

    override val coroutineScope: CoroutineScope
        get() = lifecycleScope

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the listener, this stays null, and the help link and
        // showHomeScreen then do nothing.
        listener = context as? LoginNavigationListener
    }

    override fun onDetach() {
        // Cleared so the fragment holds no reference to a detached activity.
        listener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LoginBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.setView(this)
        presenter.prefillEmail()
        binding?.submitButton?.setOnClickListener {
            // Old field errors are cleared before the presenter checks the new input, so only its
            // fresh errors remain.
            binding?.emailLayout?.error = null
            binding?.passwordLayout?.error = null
            presenter.onLoginClicked(binding?.emailInput?.text?.toString(), binding?.passwordInput?.text?.toString())
        }
        binding?.helpText?.setOnClickListener { listener?.onNavigateHome() }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroyView() {
        // The presenter is told the view is going before its view reference is dropped. The
        // binding is released last, so it is still there during onViewDestroyed.
        presenter.onViewDestroyed()
        presenter.setView(null)
        binding = null
        super.onDestroyView()
    }

    /** The login tab is shown again: the form starts empty, with the stored email filled in. */
    fun reload() {
        // Before the view exists, or after it is gone, there is nothing to reset.
        if (binding == null) return
        clearFields()
        presenter.prefillEmail()
    }

    override fun clearFields() {
        binding?.emailInput?.text = null
        binding?.passwordInput?.text = null
    }

    override fun fillEmail(email: String) {
        binding?.emailInput?.setText(email)
    }

    override fun showLoading() {
        binding?.progressLayout?.visibility = View.VISIBLE
        binding?.submitButton?.isEnabled = false
    }

    override fun hideLoading() {
        binding?.progressLayout?.visibility = View.GONE
        binding?.submitButton?.isEnabled = true
    }

    override fun showEmailRequiredError() {
        binding?.emailLayout?.error = getString(R.string.login_email_required)
    }

    override fun showEmailInvalidError() {
        binding?.emailLayout?.error = getString(R.string.login_email_invalid)
    }

    override fun showPasswordRequiredError() {
        binding?.passwordLayout?.error = getString(R.string.login_password_required)
    }

    override fun showInvalidInputError() {
        // The invalid-input, lockout and generic errors all show on the password field.
        binding?.passwordLayout?.error = getString(R.string.login_invalid_input)
    }

    override fun showDefaultLockoutError() {
        binding?.passwordLayout?.error = getString(R.string.login_lockout)
    }

    override fun showGenericLoginError() {
        binding?.passwordLayout?.error = getString(R.string.login_generic_error)
    }

    override fun showLocationSettingsPrompt() {
        binding?.helpText?.text = getString(R.string.login_location_settings)
        // This replaces the help link's earlier action, so the link no longer calls onNavigateHome
        // until the view is created again.
        binding?.helpText?.setOnClickListener { presenter.openLocationSettings() }
    }

    override fun handleUserFriendlyError(exception: UserFriendlyException) {
        // Shows the error with no extra button titles or actions.
        showUserFriendlyErrors(exception, null, null, null, null)
    }

    override fun showUserFriendlyErrors(
        userFriendlyException: UserFriendlyException,
        positiveButtonTitle: String?,
        negativeButtonTitle: String?,
        onPositive: (() -> Unit)?,
        onNegative: (() -> Unit)?
    ) {
        // Without an attached activity, the error is not shown.
        activity?.let { showErrorWithActions(it, userFriendlyException, positiveButtonTitle, negativeButtonTitle, onPositive, onNegative) }
    }

    /** Sign-in went through: the presenter finishes its part, then shows the signed-in screen. */
    override fun navigateToHome() {
        presenter.onLoginComplete()
    }

    override fun showHomeScreen() {
        listener?.onRefreshRequested()
    }
}
