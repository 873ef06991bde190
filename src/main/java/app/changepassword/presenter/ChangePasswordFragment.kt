/*
 * Hosts a PasswordFragment that holds the change-password form, and passes its submissions and the
 * presenter's callbacks on to the user. The Done action and a throttled save button both validate
 * the form through the child screen, hide the keyboard and hand the passwords to the presenter.
 * The presenter is attached in onStart and detached in onStop, together with the click
 * subscription. Results come back through the ChangePasswordView methods, which toggle the
 * progress layout, show dialogs, go back through the activity, or finish it.
 */
package app.changepassword.presenter

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.selridex.net.models.ChangePasswordResponse
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import databinding.FragmentChangePasswordBinding
import app.dialog.DialogFactory
import io.reactivex.disposables.CompositeDisposable
import helpers.hideKeyboard
import helpers.withActivityAndView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import app.myaccount.injection.Result
import com.firstgreatwestern.R.string as StringResourceIds
import com.firstgreatwestern.R.id as ViewIds
import app.solvatix.ui.PasswordFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import app.di4.BaseFragment
import app.util2.viewBinding
import java.util.concurrent.TimeUnit

class ChangePasswordFragment : BaseFragment(), ChangePasswordView, PasswordFragment.Listener {

    private val disposables = CompositeDisposable()

    lateinit var presenter: ChangePasswordPresenterView

    private val binding by viewBinding(FragmentChangePasswordBinding::bind)

    /**
     * Created once with the fragment and placed into passwordContainer in onViewCreated; its field
     * values feed submitChangePassword.
     */
    private val screen: PasswordFragment = PasswordFragment.newInstance(PasswordFragment.ViewType.CHANGE_PASSWORD)

    private fun submitChangePassword() {
        // submitForm validates the child form; when it returns false nothing is sent and the
        // keyboard stays open.
        if (screen.submitForm()) {
            withActivityAndView(activity, view) { activity, v -> hideKeyboard(activity, v.rootView) }

            // A null current password is sent as an empty string, while the new password and
            // confirmation are passed as the form holds them.
            presenter.submitPasswordChange(screen.password
                    ?: "", screen.newPassword, screen.passwordConfirmation)

        }
    }

    override fun showLoading() {

        // Presenter.showError ends up here, so the toolbar up button, the back key and the OK
        // button of the success dialog all leave the screen through the activity's back handling.
        activity?.onBackPressed()
    }

    override fun onDoneClicked() {
        submitChangePassword()
    }

    override fun hideLoading() {
        binding.progressLayout.visibility = View.GONE
    }

    override fun showRetry() {
        // Called by the presenter just before the request starts; hideLoading hides the layout
        // again when the result handler runs.
        binding.progressLayout.visibility = View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View =
            FragmentChangePasswordBinding.inflate(inflater, container, false).root

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        // throttleFirst passes the first click and drops any others for two seconds, so taps at 0
        // s, 1 s and 2.5 s submit twice. The subscription is cleared in onStop and rebuilt in the
        // next onStart.
        disposables.add(Observable.create(ChangePasswordFragment.ClickObservable(binding.saveButton))
                .throttleFirst(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe { submitChangePassword() })
    }

    override fun onStop() {
        presenter.detachView()
        disposables.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(ViewIds.toolbar)

        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? AppCompatActivity)?.setTitle(StringResourceIds.changePasswordTitle)

        toolbar.setNavigationOnClickListener({
            presenter.showError()
        })

        toolbar.setTitle(StringResourceIds.changePasswordTitle)

        // The back-key listener is only set when the fragment is already visible, not hidden and
        // resumed at this point, and it consumes only KEYCODE_BACK.
        if (isVisible && !isHidden && isResumed) {
            this.view?.isFocusableInTouchMode = true
            this.view?.requestFocus()
            this.view?.setOnKeyListener { v, keyCode, event ->
                return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK) {
                    presenter.showError()
                    true
                } else {
                    false
                }
            }
        }

        // replace puts the same screen instance into the container each time the view is created,
        // so only one copy of the form is shown.
        childFragmentManager
                .beginTransaction()
                .replace(ViewIds.passwordContainer, screen)
                .commit()
    }

    companion object {

        fun newInstance() = ChangePasswordFragment()
    }

    override fun showErrorCodes(errors: List<FGErrorCode>) {
        // Each error code's description resource becomes one line of the dialog message.
        context?.also { ctx -> DialogFactory.createBuilder(ctx).setTitle(StringResourceIds.changePasswordErrorTitle).setMessage(buildErrorMessage(errors.map { ctx.resources.getString(it.descriptionResource) })).setPositiveButton(android.R.string.ok, null).setCancelable(false).show() }
    }

    private fun buildErrorMessage(errors: List<String>): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // One error is shown as plain text, and several become bulleted lines. For ["A", "B"] the
        // builder holds "A\nB\n" and the last newline is then deleted, which leaves two bullets
        // and no blank line after them.
        if (errors.size == 1) {
            builder.append(errors.single())
        } else {
            errors.forEach { error ->
                SpannableString(error + "\n").apply {
                    // The span covers only the first character, which is enough for BulletSpan to
                    // mark the whole paragraph; 20 is the gap between the bullet and the text in
                    // pixels.
                    setSpan(BulletSpan(20), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(this)
                }
            }
            builder.delete(builder.length - 1, builder.length)
        }
        return builder
    }

    override fun showSuccessMessage() {
        // Reached through presenter.showSuccess from the OK buttons of the dialogs in
        // showException.
        activity?.finish()
    }

    override fun showFailure(exception: Throwable) {

        // A user-friendly exception is shown with its own message, and any other failure gets the
        // generic message with no follow-up action.
        when (exception) {
            is UserFriendlyException -> showUserFriendlyError(exception, positiveText = getString(android.R.string.ok))
            else -> {
                if (context != null) {
                    DialogFactory.createBuilder(context!!).setMessage(StringResourceIds.genericErrorMessage).setPositiveButton(android.R.string.ok, null).setCancelable(false).show()
                }
            }
        }
    }

    override fun showException(exception: Exception) {
        // Used for the not-logged-in case. Whichever dialog is shown, its OK button finishes the
        // activity through presenter.showSuccess.
        when (exception) {
            is UserFriendlyException -> showUserFriendlyError(exception, positiveText = getString(android.R.string.ok), positiveClick = { presenter.showSuccess() })

            else ->
                if (context != null) {
                    DialogFactory.createBuilder(context!!).setMessage(StringResourceIds.notLoggedInMessage).setPositiveButton(android.R.string.ok) { dialog, which -> presenter.showSuccess() }.setCancelable(false).show()
                }
        }
    }

    override fun showResponse(result: Result.Success<ChangePasswordResponse>) {
        // Status 200 shows a confirmation whose OK button leaves the screen through
        // presenter.showError. Any other code shows the server's detail text and keeps the user on
        // the form.
        if (result.value.statuscode == 200) {

            if (context != null) {
                DialogFactory.createBuilder(context!!).setMessage(StringResourceIds.passwordChangedMessage).setPositiveButton(android.R.string.ok) { dialog, which -> presenter.showError() }.setCancelable(false).show()
            }
        } else {
            if (context != null) {
                DialogFactory.createBuilder(context!!).setMessage(result.value.changePasswordErrorDetails.detail).setPositiveButton(android.R.string.ok) { dialog, which -> dialog.dismiss() }.setCancelable(false).show()
            }
        }
    }

    /**
     * Turns a view's clicks into an Observable by setting a click listener on subscribe; each
     * click emits 1, and the emitted value is not read.
     */
    private class ClickObservable(private val view: View) : ObservableOnSubscribe<Int> {

        override fun subscribe(subscriber: ObservableEmitter<Int>) {
            view.setOnClickListener(ClickListener(subscriber))
        }

        private class ClickListener(private val subscriber: ObservableEmitter<Int>) : View.OnClickListener {
            override fun onClick(v: View) {
                subscriber.onNext(1)
            }
        }
    }
}
