/*
 * Hosts a card-number entry screen as a passive view for a presenter. Button taps, text edits,
 * toolbar navigation and the back key are forwarded as presenter calls, and the presenter answers
 * through the DialogView methods here, which set the input error text, toggle the progress layout
 * or open a modal dialog. The presenter is attached in onStart and detached in onStop, where the
 * click subscriptions are also cleared, so the presenter property must be assigned before the
 * fragment starts. Dismissal is reported to the hosting context only when it implements
 * DismissListener.
 */
package app.dialog.presenter

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import app.di4.BaseFragment
import app.dialog.DialogFactory
import com.firstgreatwestern.R
import app.solvatix.ui.PasswordFragment
import helpers.hideKeyboard
import helpers.withActivityAndView
import app.util2.viewBinding
import com.selridex.myaccount.databinding.FragmentNectarBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class NectarCardFragment : BaseFragment(), DialogView, PasswordFragment.Listener {
    companion object {
        fun newInstance() = NectarCardFragment()
    }

    /**
     * Must be assigned before onStart; reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: DialogPresenterView

    private val binding by viewBinding(FragmentNectarBinding::bind)

    /**
     * Holds the click subscriptions made in onStart; clear() in onStop empties it but keeps it
     * usable for the next start.
     */
    private val disposables = CompositeDisposable()
    /**
     * Stays null unless the attaching context implements DismissListener, in which case dismiss()
     * does nothing.
     */
    private var dismissListener: DismissListener? = null

    /**
     * Called by the presenter when the trimmed input is not eleven characters long, including when
     * it is empty.
     */
    override fun showFooter() {
        binding.inputLayout.error = getString(R.string.nectar_card_invalid_length_error)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DismissListener) {
            dismissListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentNectarBinding.inflate(inflater, container, false).root
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)

        // Each click becomes an emission. throttleFirst passes the first one and drops the rest
        // for two seconds, so taps at 0s and 0.5s submit once, and a tap at 2.5s submits again.
        Observable.create<Int> { subscriber ->
            binding.addCardButton.setOnClickListener { subscriber.onNext(1) }
        }
            .throttleFirst(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { submitCardNumber() }
            .let { disposables.add(it) }

        // Skip uses the same throttle, and the presenter's showProgress records a cancellation and
        // dismisses.
        Observable.create<Int> { subscriber ->
            binding.skipButton.setOnClickListener { subscriber.onNext(1) }
        }
            .throttleFirst(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { presenter.showProgress() }
            .let { disposables.add(it) }

        setupCardInput()
    }

    /**
     * Detaches the presenter before dropping the subscriptions, mirroring the
     * attach-then-subscribe order in onStart.
     */
    override fun onStop() {
        presenter.detachView()
        disposables.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe casts yield null for a host that is not an AppCompatActivity, so those action
        // bar steps are skipped there.
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.setHomeButtonEnabled(false)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayShowHomeEnabled(false)
        (activity as? AppCompatActivity)?.setTitle(R.string.nectar_card)
        // Toolbar navigation is treated the same as Skip and the back key: a cancellation.
        toolbar.setNavigationOnClickListener {
            presenter.showProgress()
        }
        toolbar.setTitle(R.string.nectar_card)

        // Handle back button in dialog view
        if (!isHidden) {
            // The root only receives key events through setOnKeyListener while it is focusable and
            // focused. Returning true for KEYCODE_BACK consumes the event so the host does not
            // also handle it.
            view.isFocusableInTouchMode = true
            view.requestFocus()
            view.setOnKeyListener { _, keyCode, _ ->
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        presenter.showProgress()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * Hides the keyboard, then passes the raw text on. Trimming and validation happen in the
     * presenter.
     */
    private fun submitCardNumber() {
        withActivityAndView(activity, view) { activity, view ->
            hideKeyboard(activity, view.rootView)
        }
        presenter.showMessage(binding.editText.text.toString())
    }

    private fun setupCardInput() {
        // Nectar card number prefix shown in front of the input
        val initString1 = getString(R.string.nectar_card_input_header, 98263000, " - ")

        binding.editText.run {
            prefix = initString1
            // Every edit calls presenter.showDialog, which calls back showLoading and clears the
            // input error. As a result, typing removes any error left from the last submission.
            addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    editable.toString().let {
                        presenter.showDialog()
                    }
                }
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

    }

    /**
     * Clears the input error. This runs on each edit and again just before a valid number is sent.
     */
    override fun showLoading() {
        binding.inputLayout.error = null
    }

    /**
     * Hides the progress layout when the presenter's request completes, whatever the result.
     */
    override fun hideLoading() {
        binding.progressLayout.isVisible = false
    }

    /**
     * Shows the progress layout while the presenter's request is in flight.
     */
    override fun showRetry() {
        binding.progressLayout.isVisible = true
    }

    override fun showEmpty() {
        binding.inputLayout.error = getString(R.string.nectar_card_number_empty)
    }

    override fun showError() {
        binding.inputLayout.error = getString(R.string.nectar_card_invalid_number)
    }

    override fun dismiss() {
        dismissListener?.onDismiss()
    }

    override fun showTitle() {
        showErrorDialog(R.string.error, R.string.generic_message)
    }

    /**
     * Pressing OK on the success dialog calls presenter.showRetry, which dismisses this screen.
     */
    override fun showContent() {
        showErrorDialog(R.string.success, R.string.nectar_card_success_message) {
            presenter.showRetry()
        }
    }

    /**
     * Pressing OK here calls presenter.hideDialog, which also dismisses.
     */
    override fun showWarning() {
        showErrorDialog(R.string.error, R.string.nectar_card_user_not_logged_in_error) {
            presenter.hideDialog()
        }
    }

    /**
     * The keyboard's done action submits the same way as the add button, but it bypasses the
     * two-second throttle.
     */
    override fun onDoneClicked() {
        submitCardNumber()
    }

    interface DismissListener {
        fun onDismiss()
    }

    /**
     * Nothing is shown when the fragment has no context. The dialog cannot be cancelled, so only
     * the OK button closes it and runs listener.
     */
    private fun showErrorDialog(title: Int, message: Int, listener: () -> Unit = { }) {
        context?.let {
            DialogFactory.createBuilder(it)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener { _, _ -> listener() })
                .setCancelable(false)
                .show()
        }
    }

}
