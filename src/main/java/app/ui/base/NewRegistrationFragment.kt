/*
 * Runs a registration-preferences screen made of checkboxes. Their listeners keep the submit
 * button and the passengerCheckBox2 option enabled or disabled, and the submit action hands their
 * states to NewRegistrationPresenter. onViewCreated wires the presenter first (token manager, then
 * view), then attaches the listeners, sets up the terms link and disables passengerCheckBox2 so
 * that it starts unchecked and unusable. Checking passengerCheckBox1, 3 or 6 re-enables box 2,
 * checking passengerCheckBox5 clears the others, and detailsLayout is shown when one of 1, 3 or 6
 * is checked while 2 is not. After the presenter reports success, showRetry reads submittedOptIn
 * and close finishes the host activity.
 */
package app.ui.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton

import androidx.appcompat.app.AlertDialog

import app.config2.FlavourProvider
import app.di4.BaseFragment
import app.dialog.DialogFactory
import app.dialog.showAlertDialog
import com.firstgreatwestern.R
import app.util2.viewBinding

import com.selridex.app.persistence.SecureStorageManager
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.selridex.myaccount.databinding.FragmentNewRegistrationBinding

import di.AppContextHolder

import javax.inject.Inject

import rewards.RewardsPresenter
import rewards.UpdatePreferncesRequest

/**
 * Implements LoadingView so NewRegistrationPresenter can drive the loader, the error dialog,
 * success handling and closing.
 */
class NewRegistrationFragment : BaseFragment(), LoadingView {
    @Inject
    lateinit var navigator: RewardsPresenter

    @Inject
    lateinit var newRegPresenter: NewRegistrationPresenter

    @Inject
    lateinit var secureStorage: SecureStorageManager

    /**
     * Null when the attached context does not implement HostListener, because onAttach casts with
     * as?.
     */
    private var host: HostListener? = null

    private var dialog: AlertDialog? = null

    @Inject
    lateinit var flavourProvider: FlavourProvider
    /**
     * Set only through newInstance. The value "registration" makes onViewCreated show the success
     * dialog, and any other value skips it.
     */
    private var isRegister:String=""
    /**
     * Holds the state of passengerCheckBox4 at submit time, so showRetry acts on the value that
     * was sent and not on any later change.
     */
    private var submittedOptIn = false

    private val binding by viewBinding(FragmentNewRegistrationBinding::bind)

    companion object {
        fun newInstance(isRegister: String): NewRegistrationFragment{
            return NewRegistrationFragment().apply {
                this.isRegister = isRegister
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as? HostListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentNewRegistrationBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This one SessionPrefs goes both to the presenter and to the submit click, which reads
        // the customer id from it.
        val tokenManager = SessionPrefs(AppContextHolder.appContext)
        // The presenter's tokenManager is lateinit, so this call must come before any presenter
        // code reads it.
        newRegPresenter.attachTokenManager(tokenManager)
        newRegPresenter.attachView(this)
        if(isRegister== "registration"){
            showSuccessDialog(false)
        }
        binding.includedDetails.backIcon.visibility = View.VISIBLE
        binding.includedDetails.backButton.setOnClickListener(this::onBackButtonClicked)
        // Submit starts disabled at half opacity. Only the checkbox handlers below turn it back
        // on.
        binding.actionButton.isEnabled = false
        binding.actionButton.alpha = 0.5f
        binding.actionButton.setOnClickListener { onSubmitClicked(tokenManager,it) }

        val passengerCheckBox6 = binding.passengerCheckBox6
        val passengerCheckBox2 = binding.passengerCheckBox3
        val passengerCheckBox4 = binding.passengerCheckBox1

        // The list holds passengerCheckBox6, passengerCheckBox3 and passengerCheckBox1, and all
        // three share onCheckBoxChanged.
        val checkBoxes = listOf(passengerCheckBox6, passengerCheckBox2, passengerCheckBox4)


        // Boxes 4, 5 and 2 each get their own handler. Each handler works out the submit button
        // state from the other boxes' current checked values.
        binding.passengerCheckBox4.setOnCheckedChangeListener() { buttonView, isChecked ->  onGarvoriaCheckedChanged(buttonView,isChecked)}

        binding.passengerCheckBox5.setOnCheckedChangeListener() { buttonView, isChecked ->  onGarvoriaNoneChanged(buttonView,isChecked)}

        binding.passengerCheckBox2.setOnCheckedChangeListener() { buttonView, isChecked ->  onGarvoriaThirdChanged(buttonView,isChecked)}

        checkBoxes.forEach { checkBox ->
            bindCheckBoxListener(checkBox)
        }
        // passengerCheckBox2 stays disabled and unchecked until one of boxes 1, 3 or 6 is checked.
        setupTermsText()
        disableSubmitOption()
    }

    /**
     * Handler for passengerCheckBox4. The branches are tried in order and the first match wins.
     * Example: checking 4 while 2, 6, 1 and 3 are all clear enables submit (second branch).
     * Checking 4 while 1 is checked and 2 is clear falls through to the fifth branch, which keeps
     * submit disabled and shows detailsLayout.
     */
    private fun onGarvoriaCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!isChecked && !binding.passengerCheckBox2.isChecked && !binding.passengerCheckBox6.isChecked && !binding.passengerCheckBox1.isChecked && !binding.passengerCheckBox3.isChecked) {
            binding.actionButton.isEnabled = false
            binding.actionButton.alpha = 0.5f
        }
        else if(isChecked && !binding.passengerCheckBox2.isChecked && !binding.passengerCheckBox6.isChecked && !binding.passengerCheckBox1.isChecked && !binding.passengerCheckBox3.isChecked) {
            binding.actionButton.isEnabled = true
            binding.actionButton.alpha = 1.0f
        }
        else if(binding.passengerCheckBox5.isChecked && isChecked){
            binding.actionButton.isEnabled = true
            binding.actionButton.alpha = 1.0f
        }
        else if(isChecked && binding.passengerCheckBox2.isChecked && (binding.passengerCheckBox6.isChecked || binding.passengerCheckBox1.isChecked || binding.passengerCheckBox3.isChecked)) {
            binding.actionButton.isEnabled = true
            binding.actionButton.alpha = 1.0f
        }
        else if(!binding.passengerCheckBox2.isChecked && (binding.passengerCheckBox6.isChecked || binding.passengerCheckBox1.isChecked || binding.passengerCheckBox3.isChecked)) {
            binding.actionButton.isEnabled = false
            binding.actionButton.alpha = 0.5f
            binding.detailsLayout.visibility = View.VISIBLE

        }
        else {
            // Reached, for example, when 2 is checked and none of 6, 1 or 3 is. Unchecking 4 in
            // this case leaves the button as it was.
            if (isChecked) {
                binding.actionButton.isEnabled = true
                binding.actionButton.alpha = 1.0f
            }
        }
    }
    /**
     * Handler for passengerCheckBox5, which excludes 6, 1, 3 and 2. Clearing those boxes fires
     * their own listeners, which can disable submit, so the enable lines come after the clears and
     * decide the final state.
     */
    private fun onGarvoriaNoneChanged(buttonView: CompoundButton, isChecked: Boolean){
        if (isChecked) {
            binding.passengerCheckBox6.isChecked = false
            binding.passengerCheckBox1.isChecked = false
            binding.passengerCheckBox3.isChecked = false
            binding.passengerCheckBox2.isChecked = false
            binding.actionButton.isEnabled = true
            binding.actionButton.alpha = 1.0f
        } else if (!binding.passengerCheckBox4.isChecked) {
            binding.actionButton.isEnabled = false
            binding.actionButton.alpha = 0.5f
        }
    }
    /**
     * Handler for passengerCheckBox2. Checking it clears 5 and hides detailsLayout, and submit is
     * enabled only if 4 or one of 3, 1 or 6 is also checked. Example: with 1 checked and 2
     * unchecked, detailsLayout is visible and submit is off; checking 2 then enables submit.
     */
    private fun onGarvoriaThirdChanged(buttonView: CompoundButton, isChecked: Boolean){
        if (isChecked) {
            binding.passengerCheckBox5.isChecked = false
            binding.detailsLayout.visibility = View.GONE
            if (binding.passengerCheckBox3.isChecked || binding.passengerCheckBox1.isChecked || binding.passengerCheckBox6.isChecked
                || binding.passengerCheckBox4.isChecked) {
                binding.actionButton.isEnabled = true
                binding.actionButton.alpha = 1.0f
            }
        } else {
            // Unchecking 2 while 3, 1 or 6 is checked returns the screen to the state
            // onCheckBoxChanged set before 2 was checked.
            if (binding.passengerCheckBox3.isChecked || binding.passengerCheckBox1.isChecked || binding.passengerCheckBox6.isChecked) {
                binding.actionButton.isEnabled = false
                binding.actionButton.alpha = 0.5f
                binding.detailsLayout.visibility = View.VISIBLE
            } else if (!binding.passengerCheckBox4.isChecked) {
                binding.actionButton.isEnabled = false
                binding.actionButton.alpha = 0.5f
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so it stays until OK is tapped. The field is null when the
     * fragment has no context.
     */
    private fun showSuccessDialog(isRegister: Boolean) {
        dialog = context?.let {
            DialogFactory.create(it, 0)
                .setTitle("Registration Successful")
                .setMessage(getSuccessMessage())
                .setPositiveButton(
                    android.R.string.ok
                ) { dialog: DialogInterface, _: Int -> onDialogOkClicked(dialog, 0) }.setCancelable(false)
                .show()
        }
    }

    private fun onDialogOkClicked(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        dialog.dismiss()
        this.dialog?.let {
            if (it.isShowing) {
                dialog.dismiss()
            }
        }
    }

    private fun onBackButtonClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        onBackPressed()
    }
     /**
      * Finishes the whole host activity rather than popping the fragment, and always returns
      * false. The back icon, the error dialog's OK and close all come through here.
      */
     fun onBackPressed(): Boolean {
        requireActivity().finish()
        return false
    }

    /**
     * The request takes the customer id, or an empty string when none is stored. It is followed by
     * the checked states of boxes 6, 4, 5, 2, 3 and 1, in that order, as "true" or "false"
     * strings.
     */
    private fun onSubmitClicked(tokenManager: SessionPrefs, @Suppress("UNUSED_PARAMETER") view: View) {
        submittedOptIn = binding.passengerCheckBox4.isChecked
        newRegPresenter.submitPreferences(
            UpdatePreferncesRequest(
               tokenManager.getCustomerId() ?:"",binding.passengerCheckBox6.isChecked.toString(),binding.passengerCheckBox4.isChecked.toString(),binding.passengerCheckBox5.isChecked.toString(),
                binding.passengerCheckBox2.isChecked.toString(),binding.passengerCheckBox3.isChecked.toString(),binding.passengerCheckBox1.isChecked.toString()),

            )
    }

    /**
     * Appends a flavour-specific suffix to the shared success text. The first matching flavour
     * check wins, and a flavour not listed gives an empty message.
     */
    fun getSuccessMessage(): String {
        return when{
            flavourProvider.isNorthvale() -> resources.getString(R.string.registration_success_message) + " Northvale Connect."
            flavourProvider.isLakeshore() -> resources.getString(R.string.registration_success_message) + " Lakeshore Transit."
            flavourProvider.isEastmoor() -> resources.getString(R.string.registration_success_message) + " Eastmoor Express."
            flavourProvider.isBrisa() -> resources.getString(R.string.registration_success_message) + " Brisa."
             else -> ""
        }

    }
    /**
     * Makes linkText clickable inside text. If linkText does not appear, indexOf returns -1 and
     * setSpan throws, so the resource text must contain linkText.
     */
    private fun colorString(text: String, linkText: String): SpannableStringBuilder {
        val linkStart = text.indexOf(linkText)
        val spannableStringBuilder = SpannableStringBuilder(text)
        // A tap on the span opens the terms URL from resources in whichever app handles
        // ACTION_VIEW for it.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent("android.intent.action.VIEW", Uri.parse(getString(
                    R.string.rewards_terms_url)))
               view.context.startActivity(intent)
            }

            // Replaces the default link look with no underline, a fixed colour and fake bold.
            override fun updateDrawState( ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor("#009490")
                ds.isFakeBoldText = true
            }
        }
        // The end index is exclusive. For linkStart 10 and a link 11 characters long, the span
        // covers characters 10 to 20.
        spannableStringBuilder.setSpan(
            clickableSpan,
            linkStart,
            linkText.length + linkStart,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }
    /**
     * Builds the terms footer with its clickable phrase, and wires the separate privacy text to
     * its own handler.
     */
    private fun setupTermsText(){
        val termsText = getString(R.string.terms_gwr)
        val colourString=colorString(termsText,"GWR Rewards")
        binding.footerPrimaryText.also {
            it.text = colourString
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            // The transparent highlight hides the press background.
            it.movementMethod = LinkMovementMethod.getInstance()
            it.highlightColor = Color.TRANSPARENT
        }
        binding.footerText.setOnClickListener(this::onPrivacyPolicyClicked)
    }

    /**
     * Opens a fixed privacy policy address with ACTION_VIEW through the fragment's context.
     */
    private fun onPrivacyPolicyClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        val intent = Intent("android.intent.action.VIEW", Uri.parse("https://www.rail-operator.example/privacy-policy"))
        requireContext().startActivity(intent)
    }

    /**
     * Replaces any existing checked-change listener on the box with onCheckBoxChanged.
     */
    fun bindCheckBoxListener(checkBox: CheckBox) {
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->onCheckBoxChanged(buttonView,isChecked)
        }
    }
    /**
     * Shared handler for boxes 6, 3 and 1. Checking one of them clears 5 and then enables box 2
     * through enableSubmitOption. Submit turns on only if 2 is already checked; otherwise
     * detailsLayout is shown. Unchecking the last of 6, 1 and 3 while 4 is also clear disables
     * both submit and box 2.
     */
    private fun onCheckBoxChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked && binding.passengerCheckBox2.isChecked) {
            binding.passengerCheckBox5.isChecked = false
            binding.actionButton.isEnabled = true
            binding.actionButton.alpha = 1.0f
        } else if (isChecked && !binding.passengerCheckBox2.isChecked) {
            binding.passengerCheckBox5.isChecked = false
            binding.detailsLayout.visibility = View.VISIBLE
            binding.actionButton.isEnabled = false
            binding.actionButton.alpha = 0.5f
        }
        else if (!isChecked &&!binding.passengerCheckBox6.isChecked && !binding.passengerCheckBox1.isChecked && !binding.passengerCheckBox3.isChecked && !binding.passengerCheckBox4.isChecked) {
            binding.actionButton.isEnabled = false
            binding.actionButton.alpha = 0.5f
            disableSubmitOption()
        }
        if(isChecked){
            enableSubmitOption()
        }
    }

    override fun showLoader() {
        binding.iconContainer.visibility = View.VISIBLE
    }

    override fun hideLoader() {
        // The guard covers a presenter callback that arrives after the view is gone. showLoader is
        // called straight from the submit click and has no such check.
        if (view != null && isAdded) {
            binding.iconContainer.visibility = View.GONE
        }
    }

    /**
     * Called on success before close. Saves the opt-in flags only when passengerCheckBox4 was
     * checked at submit.
     */
    override fun showRetry() {
        val tokenManager = SessionPrefs.getInstance(AppContextHolder.appContext)
            if (submittedOptIn) {
                tokenManager.setFirstTime(true)
                tokenManager.setGwrRewards(true)
                tokenManager.setLastLevelFlag(true)
            }

    }
    /**
     * The dialog's OK finishes the activity, so a failed submit also leaves the screen.
     */
    override fun showErrorDialog(msg: String) {
        context?.let {
            showAlertDialog(
                it, msg, onOkClick = { onBackPressed() }
            )
        }
    }

    override fun close() {
        onBackPressed()
    }
    /**
     * Has no members. host only records whether the activity implements it.
     */
    interface HostListener

    /**
     * Unchecking box 2 here fires its listener if it was checked, so onGarvoriaThirdChanged
     * recomputes the submit state.
     */
    fun disableSubmitOption() {
        binding.passengerCheckBox2.isEnabled = false
        binding.passengerCheckBox2.isChecked = false
        binding.passengerCheckBox2Label.isEnabled = false
        binding.passengerCheckBox2.alpha = 0.5f
        binding.passengerCheckBox2Label.alpha = 0.5f
    }

    /**
     * Enables box 2 and its label but leaves its checked state alone, so the user still has to
     * tick it.
     */
    fun enableSubmitOption() {
        binding.passengerCheckBox2.isEnabled = true
        binding.passengerCheckBox2Label.isEnabled = true
        binding.passengerCheckBox2.alpha = 1.0f
        binding.passengerCheckBox2Label.alpha = 1.0f
    }


}
