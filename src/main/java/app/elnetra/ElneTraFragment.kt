/*
 * Shows and edits a customer's communication preferences in one of two layouts picked by brand
 * flavour: native radio lists of marketing and service channels, or a web view whose content comes
 * from the presenter. In the list layout the presenter's fetch result arrives in showSubmitResult,
 * which stores the ElneTra object and its starting flags in the companion object. The adapters'
 * option setters then change that stored object in place. On submit, buildRequest copies the
 * stored object into a CreateUpdateRequest with the session's customer id, after a confirmation
 * dialog when hasUnsavedChanges sees a difference. The presenter calls back through the
 * WebFormView methods for loading, errors, success and navigation.
 */
package app.elnetra

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.DirectoryFragment
import app.communication.options.CommunicationOption
import webview.CommunicationWebViewClient
import app.elnetra.SelectionPreferenceFragment.NotificationChannel
import app.config2.FlavourProvider
import app.dialog.DialogFactory
import app.dialog.showFragmentErrorWithActions
import app.injection3.BaseFragment
import app.links.ExternalLinks
import app.obteza.customerId
import app.obteza.fromContext
import app.obteza.marketingPref
import com.firstgreatwestern.R
import app.myaccount.injection.StringResourceIds
import com.firstgreatwestern.R.id as ViewIds
import app.options.RadioOptionsAdapter
import app.registration.ConfirmationDialog
import app.util2.viewBinding
import account.AccountRequestBody
import account.ElneTra
import account.ElneTraHolder
import account.CreateUpdateRequest
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.selridex.myaccount.databinding.FragmentElneTraBinding
import com.selridex.net.models.UserFriendlyException
import javax.inject.Inject

class ElneTraFragment : BaseFragment(), WebFormView {

    /**
     * Gets this view in onViewCreated before either layout is set up, because both setup paths
     * call into it straight away.
     */
    @Inject lateinit var presenter: WebFormPresenter

    /**
     * Used only by the web view layout, where setupWebView installs it on the page.
     */
    @Inject lateinit var communicationPreferenceWebViewClient: CommunicationWebViewClient

    /**
     * Chooses the layout in onViewCreated, the script run by showLoadError and the suffix in
     * getBrandTitle.
     */
    @Inject lateinit var flavourProvider: FlavourProvider

    @Inject lateinit var secureStorageManager: SecureStorageManager

    private val binding by viewBinding(FragmentElneTraBinding::bind)

    /**
     * Only setupRecyclerViews creates these, and only the list layout calls it, so
     * applyPreferences must not run before that call.
     */
    private lateinit var marketingAdapter: RadioOptionsAdapter
    private lateinit var serviceAdapter: RadioOptionsAdapter

    /**
     * Stays null when the host activity does not implement the interface; navigateBack and the
     * non-registration branch of showSubmitted then do nothing.
     */
    private var listener: PreferencesNavigationListener? = null
    /**
     * Kept so the OK handler of the registration dialog can check whether it is still showing.
     */
    private var registrationDialog: AlertDialog? = null
    /**
     * Checked against "registration" in onViewCreated and showSubmitted; the empty default takes
     * neither registration branch.
     */
    private var source: String = ""

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance of this fragment; null
         * means nothing has been fetched yet, and setupOldLayout reads that as a cue to load.
         */
        private var cachedPreferences: ElneTra? = null
        /**
         * Set from newInstance and again by every tap on the primary button, which overwrites it
         * before reading it.
         */
        private var hasChanges: Boolean = false
        /**
         * Read-only view of the cache, used by the option setter objects so they change the same
         * object that populateRequest later copies.
         */
        val preferences: ElneTra?
            get() = cachedPreferences
        /**
         * Baselines captured in showSubmitResult: a channel counts as selected only when all three
         * of its marketing flags are true, and as subscribed only when both of its service flags
         * are true.
         */
        private var initialEmailSelected = false
        private var initialPostSelected = false
        private var initialPushSelected = false
        private var initialEmailSubscribed = false
        private var initialPostSubscribed = false
        private var initialPushSubscribed = false
        /**
         * True only when over16Option was exactly true; a null value is stored as false.
         */
        private var initialMarketingOptIn = false

        /**
         * The String argument becomes source and the Boolean goes to the shared hasChanges flag.
         */
        fun newInstance(isRegister: String, source: Boolean) =
                ElneTraFragment().apply {
                    this.source = isRegister
                    setHasChanges(source)
                }

        fun setHasChanges(hasChanges: Boolean) {
            this.hasChanges = hasChanges
        }
    }

    /**
     * createAdapter hands the adapter a copy of this list that holds the same CommunicationOption
     * objects, so setting isSelected on these items in updateAdapterSelection changes what the
     * adapter shows.
     */
    private val marketingOptions = listOf(
            CommunicationOption("Email", NotificationChannel.Email),
            CommunicationOption("Push Notification", NotificationChannel.Push_Notification),
            CommunicationOption("Post", NotificationChannel.Post)
    )

    /**
     * Separate objects from marketingOptions, so a selection in one list does not change the
     * other.
     */
    private val serviceOptions = listOf(
            CommunicationOption("Email", NotificationChannel.Email),
            CommunicationOption("Push Notification", NotificationChannel.Push_Notification),
            CommunicationOption("Post", NotificationChannel.Post)
    )

    // A new fragment instance always starts without cached preferences.
    init {
        // Since the cache is shared, this also drops data left by an earlier instance, so the list
        // layout fetches again for each new screen.
        cachedPreferences = null
    }

    /**
     * Rebuilds the six all-flags-true booleans from the cache and compares each with its baseline.
     * Example: email marketing loaded with offers and products true but travelInspiration false
     * gives baseline false; turning Email on sets all three true, so true differs from false and
     * the result is true. A null cache makes all six false.
     */
    private fun hasUnsavedChanges(): Boolean {
        val prefs = cachedPreferences
        val isPostSelected = prefs?.marketing?.post?.travelInspiration == true &&
                prefs.marketing?.post?.products == true &&
                prefs.marketing?.post?.offers == true
        val isEmailSelected = prefs?.marketing?.email?.travelInspiration == true &&
                prefs.marketing?.email?.products == true &&
                prefs.marketing?.email?.offers == true
        val isPushSelected = prefs?.marketing?.pushNotification?.travelInspiration == true &&
                prefs.marketing?.pushNotification?.products == true &&
                prefs.marketing?.pushNotification?.offers == true

        val isPostSubscribed = prefs?.service?.post?.bookings == true &&
                prefs.service?.post?.routeNetwork == true


        val isEmailSubscribed = prefs?.service?.email?.bookings == true &&
                prefs.service?.email?.routeNetwork == true


        val isPushSubscribed = prefs?.service?.pushNotification?.bookings == true &&
                prefs.service?.pushNotification?.routeNetwork == true

        // True when the cached value equals the baseline; a null over16Option never equals the
        // Boolean baseline, so it counts as a change.
        val isOver16Opt = prefs?.over16Option == initialMarketingOptIn

        return isPostSelected != initialPostSelected ||
                isEmailSelected != initialEmailSelected ||
                isPushSelected != initialPushSelected ||
                isPostSubscribed != initialPostSubscribed ||
                isEmailSubscribed != initialEmailSubscribed ||
                isPushSubscribed != initialPushSubscribed||
                !isOver16Opt

    }

    /**
     * The title picks which option list the adapter gets, and any other title gives an empty list.
     * The trailing lambda handles a tap on a row by opening the category screen for that title and
     * the row's channel.
     */
    private fun createAdapter(
            title: String,
            onOptionChanged: (NotificationChannel, Boolean) -> Unit
    ) = RadioOptionsAdapter(
            when (title) {
                "Marketing" -> marketingOptions.toMutableList()
                "Service" -> serviceOptions.toMutableList()
                else -> mutableListOf()
            },
            onOptionChanged
    ) { option ->
        showCategoryFragment(title, option.title)
    }


    /**
     * Implemented by the host activity: onNavigateUp after a submit outside registration, onClose
     * from navigateBack.
     */
    interface PreferencesNavigationListener {
        fun onNavigateUp(): Boolean
        fun onClose()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves listener null instead of throwing when the host does not implement
        // the interface.
        listener = context as? PreferencesNavigationListener
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = FragmentElneTraBinding.inflate(inflater, container, false).root

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        setupToolbar(view)
        presenter.attachView(this)
        // A confirmation recreated with the screen has lost its action, so it is given it again.
        (childFragmentManager.findFragmentByTag(ConfirmationDialog.TAG) as? ConfirmationDialog)?.action = ::showSubmitted

        val sessionPrefs = SessionPrefs.fromContext(requireContext())
        val customerId = sessionPrefs.customerId

        // The primary brand goes through setupOldLayout; all other brands go through
        // setupNewLayout.
        if (flavourProvider.isPrimaryBrand()) {
            setupOldLayout()
        } else {
            setupNewLayout()
        }
        // Runs for both layouts, because the privacy text sits outside both of them.
        setupPrivacyLink()

        // Runs on every view creation from registration, including when the view is recreated.
        if (source == "registration") {
            showRegistrationSuccessDialog(false)
        }
    }

    /**
     * Tied to the view lifecycle, so coroutines the presenter starts in this scope are cancelled
     * when the view is destroyed.
     */
    override val coroutineScope: kotlinx.coroutines.CoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    override fun showUserFriendlyErrors(
            userFriendlyException: UserFriendlyException,
            okButtonTitle: String?,
            cancelButtonTitle: String?,
            okAction: (() -> Unit)?,
            cancelAction: (() -> Unit)?
    ) {
        showFragmentErrorWithActions(
                this,
                userFriendlyException, okButtonTitle, cancelButtonTitle,
                okAction, cancelAction
        )
    }

    /**
     * The dialog cannot be cancelled, so only OK closes it; its message comes from getBrandTitle.
     */
    private fun showRegistrationSuccessDialog(hasChanges: Boolean) {
        registrationDialog = context?.let { ctx ->
            DialogFactory.createBuilder(ctx, 0)
                    .setTitle("Registration Successful")
                    .setMessage(getBrandTitle())
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        if (registrationDialog?.isShowing == true) {
                            dialog.dismiss()
                        }
                    }
                    .setCancelable(false)
                    .show()
        }
    }

    /**
     * Builds the prefix string, a space, then "Privacy Policy." with colour, bold and click spans
     * over that last part only. Example: a prefix of "Read our" gives linkStart 9 and linkEnd 24,
     * covering the 15 characters of the link text.
     */
    private fun setupPrivacyLink() = with(binding) {
        val spannable = SpannableStringBuilder().apply {
            append(root.context.getString(StringResourceIds.privacyPolicyPrefix) + " ")
            val linkStart = length
            append("Privacy Policy.")
            val linkEnd = length
            // Set color
            val color = ContextCompat.getColor(root.context,
                    R.color.primary
            )
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the link from
            // taking on its style.
            setSpan(
                    ForegroundColorSpan(color), linkStart, linkEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Make it bold
            setSpan(
                    StyleSpan(Typeface.BOLD), linkStart, linkEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Make it clickable
            setSpan(PrivacyPolicySpan(color), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        badgeText?.text = spannable
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        badgeText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupRecycler(recyclerView: RecyclerView, adapter: RadioOptionsAdapter) {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }

    /**
     * With a cached object the lists are filled at once; otherwise a fetch starts under the
     * loading overlay and its result comes back through showSubmitResult. A missing customer id is
     * sent as an empty string.
     */
    private fun setupOldLayout() = with(binding) {
        oldpreferences.hide()
        newpreferences.show()

        val sessionPrefs = SessionPrefs.fromContext(requireContext())
        // Must come before applyPreferences, which reads both adapters.
        setupRecyclerViews()
        val preferences = cachedPreferences

        if (preferences == null) {
            showLoading()
            presenter.submitRequest(AccountRequestBody(sessionPrefs.customerId ?: ""))
        } else {
            applyPreferences(preferences)
        }

        // An empty option string maps to NotificationChannel.NONE in showCategoryFragment.
        footerText.setOnClickListener { showCategoryFragment("Marketing", "") }
        hintText.setOnClickListener { showCategoryFragment("Service", "") }

        // With changes, the submit waits for the user to confirm, and cancelling only closes the
        // dialog; with no changes it submits at once.
        primaryButton.setOnClickListener {
            hasChanges = hasUnsavedChanges()
            println("isCommPrefChange____" + hasChanges + "\n")
            println("isCommPrefChange____submit" + "\n")
            if(hasChanges) {
                showConfirmDialog(
                    StringResourceIds.confirmChangesTitle,
                    StringResourceIds.confirmChangesMessage,
                    StringResourceIds.confirmChangesButton,
                    { showLoading(); presenter.submitCreateUpdate(buildRequest()) },
                    showCancel = true,
                    cancelAction = DismissAction,
                    cancelable = true
                )
            } else{
                hasChanges = false
                showLoading()
                presenter.submitCreateUpdate(buildRequest())
            }
        }
        // The check box gates the primary button and writes over16Option to the cache, which is
        // where populateRequest reads it from.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                primaryButton.isEnabled = true
                primaryButton.isClickable = true
                primaryButton.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.primary
                    )
                )
                buildRequest().over16Option = true
                cachedPreferences?.over16Option = true
            } else {
                primaryButton.isEnabled = false
                primaryButton.isClickable = false
                primaryButton.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.disabled
                    )
                )
                cachedPreferences?.over16Option = false
                buildRequest().over16Option = false
            }
        }
    }

    /**
     * Maps the option text to a channel and replaces the container's content, adding it to the
     * back stack so back returns here. Example: ("Marketing", "Email") opens the Email channel for
     * Marketing, and any other text gives NONE.
     */
    private fun showCategoryFragment(title: String, option: String) {
        val type = when (option) {
            "Push Notification" -> NotificationChannel.Push_Notification
            "Email" -> NotificationChannel.Email
            "Post" -> NotificationChannel.Post
            else -> NotificationChannel.NONE
        }
        parentFragmentManager.beginTransaction()
                .replace(
                        ViewIds.fragmentContainer,
                        SelectionPreferenceFragment.newInstance(type, title)
                )
                .addToBackStack(null)
                .commit()
    }

    /**
     * Shows the web view area, loads the page through the presenter, and makes the submit button
     * call retryLoad.
     */
    private fun setupNewLayout() = with(binding) {
        oldpreferences.show()
        newpreferences.hide()

        setupWebView()
        presenter.loadData()

        elneTraSubmitButton.setOnClickListener { presenter.retryLoad() }
    }

    /**
     * The action bar is set only when the host is an AppCompatActivity, and the navigation icon
     * acts only when the host is MyAccountContainerActivity.
     */
    private fun setupToolbar(view: View) = with(view) {
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setTitle(getString(StringResourceIds.elneTraTitle))
        }
        toolbar.setNavigationOnClickListener {
            (activity as? MyAccountContainerActivity)?.onBackPressed()
        }
    }

    /**
     * JavaScript has to be enabled because showLoadError runs script inside the page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(): WebView = binding.webView.apply {
        settings.javaScriptEnabled = true
        this.webViewClient = this@ElneTraFragment.communicationPreferenceWebViewClient
    }

    override fun showUnknownUrl(url: String) {
        ExternalLinks.openUrl(this, url)
    }

    /**
     * Runs the page's submit function, which one depending on flavour, and ignores any result
     * because no callback is given.
     */
    override fun showLoadError() {
        val js = if (flavourProvider.usesFormSubmit()) {
            "submitForm()"
        } else {
            "window.widget.submit()"
        }
        binding.webView.evaluateJavascript(js, null)
    }

    /**
     * The positive button always runs okAction; the cancel button exists only when showCancel is
     * true. Nothing is shown if the fragment has no context.
     */
    override fun showConfirmDialog(
            titleRes: Int,
            messageRes: Int,
            positiveRes: Int,
            okAction: () -> Unit,
            showCancel: Boolean,
            cancelAction: () -> Unit,
            cancelable: Boolean
    ) {
        context?.let { ctx ->
            val builder = AlertDialog.Builder(ctx).apply {
                setTitle(titleRes)
                setMessage(messageRes)
                setPositiveButton(positiveRes) { _, _ -> okAction() }
                if (showCancel) {
                    setNegativeButton(android.R.string.cancel) { _, _ -> cancelAction() }
                }
                setCancelable(cancelable)
                // Back runs the cancel action when one is offered and always closes the dialog.
                setOnKeyListener { dialog, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (showCancel) {
                            cancelAction()
                        }
                        dialog.dismiss()
                    }
                    // Returning true marks every key as handled, back or not, so the dialog's
                    // default key handling is skipped.
                    true
                }
            }
            builder.show()
        }
    }

    /**
     * Appends a brand suffix to the registration message, and the first matching check wins; when
     * no brand matches, the message is an empty string.
     */
    fun getBrandTitle(): String = when {
        flavourProvider.isPrimaryBrand() -> resources.getString(StringResourceIds.registrationSuccessMessage) + " Alpha Transit."
        flavourProvider.isSecondaryBrand() -> resources.getString(StringResourceIds.registrationSuccessMessage) + " Beta Transit."
        flavourProvider.isTertiaryBrand() -> resources.getString(StringResourceIds.registrationSuccessMessage) + " Gamma Transit."
        flavourProvider.isQuaternaryBrand() -> resources.getString(StringResourceIds.registrationSuccessMessage) + " Delta Transit"
        else -> ""
    }

    /**
     * Records in the session that marketing preferences are set, then replaces this screen with
     * the directory when hosted by MyAccountContainerActivity.
     */
    override fun showSubmitSuccess() {
        SessionPrefs.fromContext(requireContext()).marketingPref = true
        (activity as? MyAccountContainerActivity)?.run {
            replaceFragment(
                DirectoryFragment.newInstance(),
                tag,
                false
            )
        }
    }

    /**
     * A null elneTra leaves the cache and baselines unchanged, but the loading overlay is still
     * hidden. The baselines are set before applyPreferences so later comparisons start from the
     * fetched state.
     */
    override fun showSubmitResult(data: ElneTraHolder) {
        data.elneTra?.let { prefs ->
            cachedPreferences = prefs
            initialEmailSelected = isOptionSelected(prefs, "Email")
            initialPostSelected = isOptionSelected(prefs, "Post")
            initialPushSelected = isOptionSelected(prefs, "Push")

            initialEmailSubscribed = isOptionSubscribed(prefs, "Email")
            initialPostSubscribed = isOptionSubscribed(prefs, "Post")
            initialPushSubscribed = isOptionSubscribed(prefs, "Push")

            initialMarketingOptIn = prefs.over16Option == true

            println("isCommPrefChange____initial_\n")

            applyPreferences(prefs)
        }
        hideLoading()
    }

    /**
     * All three marketing flags must be true, and any unknown type gives false. Example: offers
     * and products true with travelInspiration null gives false.
     */
    private fun isOptionSelected(prefs: ElneTra, type: String): Boolean {
        val pref = when (type) {
            "Email" -> prefs.marketing?.email
            "Post" -> prefs.marketing?.post
            "Push" -> prefs.marketing?.pushNotification
            else -> null
        }
        return pref?.travelInspiration == true && pref.products == true && pref.offers == true
    }

    /**
     * Both service flags must be true, and any unknown type gives false.
     */
    private fun isOptionSubscribed(prefs: ElneTra, type: String): Boolean {
        val pref = when (type) {
            "Email" -> prefs.service?.email
            "Post" -> prefs.service?.post
            "Push" -> prefs.service?.pushNotification
            else -> null
        }
        return pref?.bookings == true && pref.routeNetwork == true
    }

    /**
     * Fills the given request in place and returns the same object; with no cache every field is
     * set to null.
     */
    private fun populateRequest(request: CreateUpdateRequest): CreateUpdateRequest {
        val prefs = cachedPreferences

        request.marketingEmailOffers = prefs?.marketing?.email?.offers
        request.marketingEmailProducts = prefs?.marketing?.email?.products
        request.marketingEmailTravelInspiration = prefs?.marketing?.email?.travelInspiration

        request.marketingPostOffers = prefs?.marketing?.post?.offers
        request.marketingPostProducts = prefs?.marketing?.post?.products
        request.marketingPostTravelInspiration = prefs?.marketing?.post?.travelInspiration

        request.marketingPushOffers = prefs?.marketing?.pushNotification?.offers
        request.marketingPushProducts = prefs?.marketing?.pushNotification?.products
        request.marketingPushTravelInspiration = prefs?.marketing?.pushNotification?.travelInspiration

        request.serviceEmailBookings = prefs?.service?.email?.bookings
        request.serviceEmailRouteNetwork = prefs?.service?.email?.routeNetwork

        request.servicePushBookings = prefs?.service?.pushNotification?.bookings
        request.servicePushRouteNetwork = prefs?.service?.pushNotification?.routeNetwork

        request.servicePostBookings = prefs?.service?.post?.bookings
        request.servicePostRouteNetwork = prefs?.service?.post?.routeNetwork
        request.over16Option = prefs?.over16Option

        return request
    }

    /**
     * Here a channel counts as chosen when any one of its flags is true, unlike the all-true rule
     * used for the baselines. Example: only email offers true marks Email in the list, while
     * isOptionSelected gives false.
     */
    private fun applyPreferences(prefs: ElneTra) {
        val selected = mutableSetOf<NotificationChannel>()

        prefs.marketing?.apply {
            if (email?.offers == true || email?.travelInspiration == true || email?.products == true) {
                selected.add(NotificationChannel.Email)
            }
            if (pushNotification?.offers == true || pushNotification?.travelInspiration == true || pushNotification?.products == true) {
                selected.add(NotificationChannel.Push_Notification)
            }
            if (post?.offers == true || post?.travelInspiration == true || post?.products == true) {
                selected.add(NotificationChannel.Post)
            }
        }

        prefs.service?.apply {
            if (email?.bookings == true || email?.routeNetwork == true) {
                selected.add(NotificationChannel.Email)
            }
            if (pushNotification?.bookings == true || pushNotification?.routeNetwork == true) {
                selected.add(NotificationChannel.Push_Notification)
            }
            if (post?.bookings == true || post?.routeNetwork == true) {
                selected.add(NotificationChannel.Post)
            }
        }

        updateAdapterSelection(prefs, "Marketing", marketingAdapter)
        updateAdapterSelection(prefs, "Service", serviceAdapter)

        // Once setupOldLayout has installed its listener, a change to isChecked here also runs
        // that listener.
        if (prefs.over16Option == true) {
            binding.checkBox.isChecked = true
            binding.primaryButton.isEnabled = true
            binding.primaryButton.isClickable = true
            binding.primaryButton.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.primary
                )
            )
            buildRequest().over16Option = true
        } else{
            binding.checkBox.isChecked = false
        }

        // Follows over16Option as copied from the cache, so a null value leaves the box
        // unselected.
        binding.checkBox.isSelected = buildRequest().over16Option == true
    }

    /**
     * Uses the any-flag-true rule for one list and writes isSelected onto the shared option
     * objects. A title other than "Marketing" and "Service" leaves the set empty and clears every
     * service option. A full refresh is used because any row may have changed.
     */
    private fun updateAdapterSelection(
            prefs: ElneTra,
            title: String,
            adapter: RadioOptionsAdapter
    ) {
        val selected = mutableSetOf<NotificationChannel>()
        when (title) {
            "Marketing" -> {
                prefs.marketing?.apply {
                    if (email?.offers == true || email?.travelInspiration == true || email?.products == true) {
                        selected.add(NotificationChannel.Email)
                    }
                    if (pushNotification?.offers == true || pushNotification?.travelInspiration == true || pushNotification?.products == true) {
                        selected.add(NotificationChannel.Push_Notification)
                    }
                    if (post?.offers == true || post?.travelInspiration == true || post?.products == true) {
                        selected.add(NotificationChannel.Post)
                    }
                }
            }

            "Service" -> {
                prefs.service?.apply {
                    if (email?.bookings == true || email?.routeNetwork == true) {
                        selected.add(NotificationChannel.Email)
                    }
                    if (pushNotification?.bookings == true || pushNotification?.routeNetwork == true) {
                        selected.add(NotificationChannel.Push_Notification)
                    }
                    if (post?.bookings == true || post?.routeNetwork == true) {
                        selected.add(NotificationChannel.Post)
                    }
                }
            }
        }
        val optionList = if (title == "Marketing") marketingOptions else serviceOptions
        optionList.forEach { option ->
            option.isSelected = selected.contains(option.type)
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * Turning a marketing channel on or off sets all three of its flags on the cached object. It
     * does nothing when the cache or that channel's object is null, or for NONE.
     */
    private object MarketingOptionSetter : (NotificationChannel, Boolean) -> Unit {
        override fun invoke(type: NotificationChannel, selected: Boolean) {
            val marketingPref = when (type) {
                NotificationChannel.Email -> preferences?.marketing?.email
                NotificationChannel.Push_Notification -> preferences?.marketing?.pushNotification
                NotificationChannel.Post -> preferences?.marketing?.post
                else -> null
            }
            marketingPref?.apply {
                travelInspiration = selected
                products = selected
                offers = selected
            }
        }
    }

    /**
     * Turning a service channel on or off sets both of its flags on the cached object, with the
     * same null and NONE cases as the marketing setter.
     */
    private object ServiceOptionSetter : (NotificationChannel, Boolean) -> Unit {
        override fun invoke(type: NotificationChannel, selected: Boolean) {
            val servicePref = when (type) {
                NotificationChannel.Email -> preferences?.service?.email
                NotificationChannel.Push_Notification -> preferences?.service?.pushNotification
                NotificationChannel.Post -> preferences?.service?.post
                else -> null
            }
            servicePref?.apply {
                bookings = selected
                routeNetwork = selected
            }
        }
    }

    /**
     * Each call builds a new request from the session's customer id, or an empty string when there
     * is none, and from the current cache.
     */
    private fun buildRequest(): CreateUpdateRequest {
        val request = CreateUpdateRequest()
        val sessionPrefs = SessionPrefs.fromContext(requireContext())
        val customerId = sessionPrefs.customerId
        request.customerId = customerId ?: ""
        return populateRequest(request)
    }

    /**
     * Each adapter gets the setter for its own group, so toggles change the matching part of the
     * cached object.
     */
    private fun setupRecyclerViews() {
        marketingAdapter = createAdapter("Marketing", MarketingOptionSetter)
        serviceAdapter = createAdapter("Service", ServiceOptionSetter)

        setupRecycler(binding.rvMarketingOptions, marketingAdapter)
        setupRecycler(binding.rvServiceOptions, serviceAdapter)
    }

    /**
     * No-op action for dialogs where closing is the only thing needed.
     */
    private object DismissAction : () -> Unit {
        override fun invoke() {}
    }

    /**
     * Opens a fixed web address with ACTION_VIEW, started from the context of the tapped view.
     */
    private class PrivacyPolicySpan(private val color: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.rail-operator.example/privacy-policy")
            )
            widget.context.startActivity(intent)
        }

        /**
         * Keeps the link colour and removes the underline that ClickableSpan adds by default.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = color
        }
    }

    override fun showPageUrl(jsScript: String) {
        // The HTML is loaded with loadDataWithBaseURL and a null base URL.
        binding.webView.loadDataWithBaseURL(null, jsScript.toString(), "text/html", "UTF-8", null)
    }

    override fun navigateBack() {
        listener?.onClose()
    }

    /**
     * Outside registration it navigates up through the listener. From registration it clears the
     * activity's isRegister flag, runs back and then finishes the activity.
     */
    override fun showSubmitted() {
        if (source != "registration") {
            listener?.onNavigateUp()
        } else {
            MyAccountContainerActivity.isRegister = ""

            requireActivity().onBackPressed()
            requireActivity().finish()
        }

    }

    /**
     * Shows the button that setupNewLayout wired to retryLoad.
     */
    override fun onOptionChanged() {
        binding.elneTraSubmitButton.show()
    }

    /**
     * Clears the flag set in showLoading; every showLoading needs a matching hideLoading, or the
     * whole window keeps ignoring touches.
     */
    override fun hideLoading() {
        binding.elneTraProgressLayout.hide()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore touches while the progress layout is shown.
     */
    override fun showLoading() {
        binding.elneTraProgressLayout.show()
        requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    /**
     * Hides loading first, so the error dialog can receive touches.
     */
    override fun showSubmitError() {
        hideLoading()
        showConfirmDialog(
                StringResourceIds.submitErrorTitle,
                StringResourceIds.submitErrorMessage,
                StringResourceIds.submitErrorButton,
                okAction = DismissAction,
                cancelable = true
        )
    }

    override fun onSubmitted(action: () -> Unit) {
        // Shown in the child fragment manager, so onViewCreated can find it by tag after
        // recreation and give it showSubmitted again.
        ConfirmationDialog.show(childFragmentManager, StringResourceIds.submittedDialogTitle, StringResourceIds.submittedDialogMessage,action)
    }
}
