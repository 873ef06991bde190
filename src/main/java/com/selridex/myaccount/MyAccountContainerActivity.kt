/*
 * Hosts the account screens in one fragment container, picks the first fragment in onCreate from
 * intent extras, and turns the many fragment callbacks it implements into fragment replacements,
 * presenter calls, dialogs or finishing with a result. The launchers in the companion object build
 * the intents whose extras onCreate reads. The companion's mutable fields are state shared across
 * the whole process, so position, delivery option and registration mode outlive any single
 * activity instance. The Garvoria purchase form lives in garvoriaDetails, which outside code
 * cannot assign and which this class replaces with modified copies. Back presses go first to a
 * rewards fragment, then to a payment fragment, and only then to the back stack. The presenter
 * must be injected before onCreate, which attaches this activity to it on a fresh start.
 */
package com.selridex.myaccount

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.injection3.BaseActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import garvoria.DeliveryMethodDetails
import di.AppContextHolder
import app.dialog.DialogFactory
import app.account.ui.DirectoryFragment
import app.account.ui.MyGarvoRiaFragment
import app.garvoria.GarvoriaEntity
import app.account.ApiError
import login.LoginFragment
import app.model.GarvoriaDetailsData
import com.firstgreatwestern.R
import app.myaccount.injection.AppConfig
import app.myaccount.injection.FeatureFlags
import com.firstgreatwestern.R.layout as LayoutIds
import app.myaccount.injection.MyAccountView
import app.myaccount.injection.StringResourceIds
import app.myaccount.injection.TicketView
import com.firstgreatwestern.R.id as ViewIds
import app.dialog.presenter.NectarCardFragment
import app.ui.base.NewRegistrationFragment
import app.elnetra.ElneTraFragment
import app.obteza.AddressCallback
import app.obteza.ChooseGarvoriaFragment
import app.obteza.ExistingGarvoriaFragment
import app.obteza.PaymentStatusFragment
import app.obteza.ReviewAndPayCardSelectionFragment
import app.obteza.ReviewAndPayFragment
import app.registration.ConfirmationDialog
import app.registration.RegistrationFragment
import app.config2.ResourceProvider
import rewards.AccountSummaryFragment
import rewards.RewardsFragment
import rewards.ScanQrFragment
import rewards.SingleRewardsFragment
import rewards.TransactionFragment
import rewards.YourRewardsFragment
import app.rx.SchedulerProvider
import tabs.TabsFragment
import androidx.lifecycle.lifecycleScope
import app.dialog.showErrorWithActions
import com.selridex.net.models.UserFriendlyException
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the view and a long list of fragment callback interfaces so hosted fragments can call
 * back into it; several callbacks ignore their argument and simply act as a back press or finish
 * the activity.
 */
class MyAccountContainerActivity : BaseActivity(), MyAccountView, DirectoryFragment.Callback,
    ElneTraFragment.PreferencesNavigationListener,
    LoginFragment.LoginNavigationListener,
    RegistrationFragment.RegistrationListener, NectarCardFragment.DismissListener,
    RewardsFragment.RewardsHost, TransactionFragment.LoadingListener,
    YourRewardsFragment.LoadingListener, SingleRewardsFragment.Callback,
    AccountSummaryFragment.Callbacks, ScanQrFragment.VisibilityListener, AddressCallback {
    /**
     * These are assigned outside this class; reading one before assignment throws
     * UninitializedPropertyAccessException, and presenter must be set before onCreate calls
     * attachView.
     */
    lateinit var presenter: TicketView
    lateinit var navigator: SchedulerProvider
    lateinit var tracker: ResourceProvider
    lateinit var config: AppConfig
    lateinit var featureToggle: FeatureFlags
    /**
     * The in-progress purchase form. The private setter lets other classes read it, but only
     * updateGarvoriaDetails, resetGarvoriaDetails, clearOtherPersonDetails and
     * clearResidencyDetails assign it, each with a copy.
     */
    var garvoriaDetails: GarvoriaDetailsData = GarvoriaDetailsData()
        private set

    /**
     * These fields belong to the class, not to an instance, so they keep their values across
     * activity recreation and separate launches for the life of the process; each launch must
     * overwrite whatever it relies on.
     */
    companion object {
        var pendingCount: Int = 0
        var savedIndex: Int = 0
        /**
         * Written from the launch extras in onCreate, sent back in the results built by
         * onBackPressed and finishWithResult, and reset to 0 by onBackPressed once reported.
         */
        private var position: Int = 0
        private var previousPosition: Int = 0
        var items: List<DeliveryMethodDetails>? = null
        var cropUri: Uri? = null
        var outputUri: Uri? = null
        var selectedIndex: Int = 0
        var loggedIn: Boolean? = null
        var busy: Boolean = false
        var loading: Boolean = false
        var directoryOpen: Boolean = false
        var editing: Boolean = false
        /**
         * Stays -1 until a launch carries a positive screenType extra; startForDelivery passes
         * 111.
         */
        private var screenType = -1
        var screenTitle = ""
        var key = ""
        var refreshEnabled = true
        var canPop: Boolean? = true
        var shouldReload: Boolean? = false
        var selectedGarvoria = ""
        var fromFragmentTag = ""
        var renewGarvoria: GarvoriaEntity? = null
        /**
         * Set from the delivery_option extra in onCreate and echoed in the result built by
         * finishWithResult.
         */
        private var deliveryOption = ""
        /**
         * Set to the isregister extra on a CommPref launch, and cleared by goToDirectory when it
         * equals registration.
         */
        var isRegister = ""
        // Railcard purchase flow: the digital-card choice, whether the delivery address was edited,
        // and whether the holder's details step comes before the address step.
        var digitalCardChecked: Boolean? = null
        var addressEdited: Boolean? = false
        /**
         * Starts true and is read and written only through the two accessors below.
         */
        private var garvoriaFlag = true
        fun isGarvoriaFlag() = garvoriaFlag
        fun setGarvoriaFlag(value: Boolean) { garvoriaFlag = value }

        /**
         * Launches this activity with the key_string extra that onCreate compares against
         * fromGarvoriaActivity, CommPref, MartPref and Directory to choose the first fragment; for
         * any other action value, onCreate adds no fragment.
         */
        fun startWithAction(fromFragment: Fragment, action: String) {
            val intent = Intent(fromFragment.context, MyAccountContainerActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("key_string", action)
            fromFragment.context?.startActivity(intent)
        }

        /**
         * Same as startWithAction but also puts isregister: on a CommPref launch onCreate stores
         * it in isRegister and passes it to ElneTraFragment, while on MartPref it goes to
         * NewRegistrationFragment and isRegister is cleared.
         */
        fun startWithRegister(fromFragment: Fragment, action: String, isRegister: String) {
            val intent = Intent(fromFragment.context, MyAccountContainerActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("key_string", action)
            intent.putExtra("isregister", isRegister)
            fromFragment.context?.startActivity(intent)
        }

        /**
         * Opens the delivery flow with screenType 111. With a non-null requestCode the calling
         * fragment receives the intent built by finishWithResult or by the empty-stack branch of
         * onBackPressed, carrying position and, from finishWithResult, delivery_option.
         */
        fun startForDelivery(
            fromFragment: Fragment,
            index: Int,
            previousIndex: Int,
            deliveryOption: String,
            requestCode: Int?
        ) {
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // this must be called while it is.
            AppContextHolder.appContext = fromFragment.requireContext()
            launchActivity(fromFragment, 111, requestCode, index, previousIndex, deliveryOption)
        }

        private fun launchActivity(
            fragment: Fragment,
            type: Int,
            requestCode: Int?,
            index: Int,
            previousPosition: Int,
            deliveryOption: String
        ) {
            AppContextHolder.appContext = fragment.requireContext()
            val intent = Intent(fragment.context, MyAccountContainerActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            // onCreate reads these three extras only when position is present, and this method
            // always puts it, so previous_position and delivery_option always reach the companion
            // fields.
            intent.putExtra("position", index)
            intent.putExtra("previous_position", previousPosition)
            intent.putExtra("delivery_option", deliveryOption)
            intent.putExtra("screenType", type)
            // Starting from the fragment rather than the activity lets the result come back to
            // that fragment's onActivityResult.
            if (requestCode != null) fragment.startActivityForResult(intent, requestCode)
            else fragment.startActivity(intent)
        }
    }

    // Clears the details entered for the other person
    override fun clearOtherPersonDetails() {
        // Any exception thrown while building the copy is printed and swallowed, and
        // garvoriaDetails keeps its previous value.
        try {
            garvoriaDetails = garvoriaDetails.copy(
                userTitleOther = null,
                userFirstNameOther = null,
                userLastNameOther = null,
                userEmailOther = null,
                userPhotoUriOther = null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showHelp() {
        presenter.showEmpty()
    }

    /**
     * Acts only on the launch intent: when open_user_details_key equals open_user_details_val it
     * opens the existing-Garvoria screen for renewal; when the key is present with any other value
     * it does nothing; without the key it only clears a pending registration mode.
     */
    override fun goToDirectory() {
        if (intent != null) {
            if (intent.hasExtra("open_user_details_key")) {
                if (intent?.getStringExtra("open_user_details_key") == "open_user_details_val") {
                    var rail: GarvoriaEntity? = null
                    if (intent != null && intent.hasExtra("open_user_details_value_key")) {
                        // From API 33 the typed getSerializableExtra is used; on older versions
                        // the untyped overload is used with a safe cast, so a value of another
                        // type yields null instead of throwing.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            rail =intent?.getSerializableExtra("open_user_details_value_key", GarvoriaEntity::class.java)
                        else
                            rail = intent?.getSerializableExtra("open_user_details_value_key") as? GarvoriaEntity
                    }
                    // Unknown or missing garvoria types map to an empty name, which is still
                    // written to SessionPrefs. In that case rail may also be null when passed to
                    // the fragment.
                    val garvoriaType = when (rail?.garvoriaType) {
                        "garvoria1625" -> "16-25 Garvoria"
                        "obteza630" -> "26-30 Garvoria"
                        "garvoriaSenior" -> "Senior Garvoria"
                        "garvoria1617" -> "16-17 Saver"
                        "garvoriaTwoTogether" -> "Two Together Garvoria"
                        "garvoriaFamilyFriends" -> "Family & Friends Garvoria"
                        "garvoriaDevonCornwall" -> "Devon & Cornwall Garvoria"
                        "garvoriaNetwork" -> "Network Garvoria"
                        else -> ""
                    }
                    // For example, garvoriaSenior is saved as Senior Garvoria. The name is saved
                    // before the replace is committed.
                    SessionPrefs.getInstance(this).setGarvoriaName(garvoriaType)
                    // Added to the back stack under the entry name ExistingGarvoriaDetailsFragment
                    // with no fragment tag, so a back press returns to the previous screen.
                    replaceFragment(
                        ExistingGarvoriaFragment(
                            isRenewal = true, returnToFragment = true, renewalData = rail
                        ),
                        "ExistingGarvoriaDetailsFragment"
                    )
                }
            }
            else {
                println("DirectoryFragment===================" + isRegister)
                if (isRegister == "registration") {
                    isRegister = ""
                }
            }
        }
        else {
            println("DirectoryFragment===================" + isRegister)
            if (isRegister == "registration") {
                isRegister = ""
            }
        }
    }

    /**
     * Uses the same type-to-name mapping as goToDirectory, but for data passed in directly. Any
     * key other than open_user_details_val shows the directory without a back-stack entry, so a
     * back press does not undo that replacement.
     */
    fun openGarvoriaDetails(garvoRiaData: GarvoriaEntity, key: String) {
        if (key == "open_user_details_val") {
            val garvoriaType = when (garvoRiaData.garvoriaType) {
                "garvoria1625" -> "16-25 Garvoria"
                "obteza630" -> "26-30 Garvoria"
                "garvoriaSenior" -> "Senior Garvoria"
                "garvoria1617" -> "16-17 Saver"
                "garvoriaTwoTogether" -> "Two Together Garvoria"
                "garvoriaFamilyFriends" -> "Family & Friends Garvoria"
                "garvoriaDevonCornwall" -> "Devon & Cornwall Garvoria"
                "garvoriaNetwork" -> "Network Garvoria"
                else -> ""
            }
            SessionPrefs.getInstance(this).setGarvoriaName(garvoriaType)
            replaceFragment(
                ExistingGarvoriaFragment(
                    isRenewal = true, returnToFragment = true, renewalData = garvoRiaData
                ),
                "ExistingGarvoriaDetailsFragment"
            )
           }

        else
            replaceFragment(
                DirectoryFragment.newInstance(),
                "DirectoryFragment",
                addToBackStack = false
            )
    }

    /**
     * Empties the back stack and rebuilds it as the directory with the Garvoria list on top.
     */
    fun resetToDirectory() {
        val count = supportFragmentManager.backStackEntryCount
        for (i in 0 until count) {
            // Pops are only queued, so the stack does not change during this loop and every index
            // stays valid.
            var backStackEntry = supportFragmentManager.getBackStackEntryAt(i)
            println("onBackPressed____countEntry_:"+backStackEntry.name)
            // An inclusive pop by name removes that entry and every entry above it. The two
            // replace transactions below are queued after these pops, so they run on the emptied
            // stack.
            supportFragmentManager.popBackStack(backStackEntry.name,FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // After this, MyGarvoRiaFragment is on top with DirectoryFragment beneath it. One back
        // press then returns to the directory.
        replaceFragment(
            DirectoryFragment.newInstance(),
            "DirectoryFragment",
            addToBackStack = true
        )
        // This is a separate back-stack entry. One back press pops it and shows DirectoryFragment;
        // a second press, with one entry left, finishes the activity through onBackPressed.
        replaceFragment(
            MyGarvoRiaFragment.newInstance(),
            "MyGarvoRiaFragment",
            addToBackStack = true
        )

    }

    /*
       Lets rewards and payment fragments handle the back button first,
       then falls back to the fragment back stack.
    */
    override fun onBackPressed() {
        println("backpressedclick")

        // 1. If RewardsFragment is present, give it the back press first
        val rewardsFragment = supportFragmentManager.fragments
            .firstOrNull { it is RewardsFragment && it.isAdded }

        // Returning here lets the rewards fragment alone decide what back does; the stack is never
        // popped while it is added.
        if (rewardsFragment != null) {
            (rewardsFragment as RewardsFragment).onBackPressed()
            return
        }

        // 2. Handle Payment fragments if added
        val paymentFragment = supportFragmentManager.fragments.firstOrNull {
            (it is ReviewAndPayFragment ||
                    it is ReviewAndPayCardSelectionFragment ||
                    it is PaymentStatusFragment) && it.isAdded
        }

        // Payment screens follow the same rule: the first added match among the three types
        // handles back, and nothing else runs.
        if (paymentFragment != null) {
            when (paymentFragment) {
                is ReviewAndPayFragment -> paymentFragment.handleBackPress()
                is ReviewAndPayCardSelectionFragment -> paymentFragment.handleBackPress()
                is PaymentStatusFragment -> paymentFragment.handleBackPress()
            }
            return
        }

        // 3. Normal fragment back stack handling
        if (supportFragmentManager.backStackEntryCount > 0) {
            // If only one fragment in stack -> close the activity
            if (supportFragmentManager.backStackEntryCount == 1) {
                // With a single entry, finishing closes the screen instead of popping back to the
                // state before the first back-stack transaction.
                finish()
            } else {
                supportFragmentManager.popBackStack()
            }
        } else {
            // Stack is empty

            if (MyAccountContainerActivity.position != 0) {
                // Reached only with an empty stack. Example: launched with position 3 and
                // previous_position 1, the result carries 3 and 1 and both fields become 0. The
                // activity stays open unless the login check below finishes it, and the next back
                // press takes the finish branch.
                val intent = Intent()
                intent.putExtra("position", MyAccountContainerActivity.position)
                intent.putExtra("previous_position", MyAccountContainerActivity.previousPosition)
                MyAccountContainerActivity.position = 0
                MyAccountContainerActivity.previousPosition = 0
                setResult(Activity.RESULT_CANCELED, intent)
            } else {
                finish()
            }

            // Session specific handling
            val isUserLoggedOut = SessionPrefs.getInstance(this).getLogin()
            // The stored value is compared with the string true; any other value, including null,
            // skips this finish.
            if (isUserLoggedOut == "true") {
                finish()
            }
        }
    }



    /**
     * The refreshing value is ignored; every call finishes with RESULT_OK and action 20.
     */
    override fun onRefreshingChanged(refreshing: Boolean) {
        finishWithResult(20)
    }

    /**
     * With native registration enabled, this switches the signed-out tabs to their second tab, but
     * only if a TabsFragment tagged LoginTabParentFragment is present. Otherwise it opens
     * config.helpUrl in a viewing app, or does nothing when the URL is null.
     */
    override fun onNavigateHome() {
        if (featureToggle.isNativeRegistrationEnabled) {
            (supportFragmentManager.findFragmentByTag("LoginTabParentFragment") as? TabsFragment)?.showSecondTab()
        } else config.helpUrl?.let {
            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(it)))
        }
    }

    /**
     * Replaced without a back-stack entry, so a back press does not reverse this swap.
     */
    override fun showMyBraroza() {
        replaceFragment(
            ElneTraFragment.newInstance("", false),
            "ElneTra",
            addToBackStack = false
        )
    }

    override fun showSavedCards() {
        ConfirmationDialog.show(supportFragmentManager)
    }

    /**
     * The presenter call runs only when the dialog is dismissed, which, because the dialog is not
     * cancelable, normally happens when OK is tapped.
     */
    override fun showProfile() {
        showConfirmDialog(
            StringResourceIds.profileDialogTitle,
            StringResourceIds.profileDialogMessage
        ) {
            presenter.showProgress()
        }
    }

    /**
     * As in showProfile, presenter.showContent runs when the dialog is dismissed, not when it is
     * shown.
     */
    override fun showSettings() {
        showConfirmDialog(
            StringResourceIds.settingsDialogTitle,
            StringResourceIds.settingsDialogMessage
        ) {
            presenter.showContent()
        }
    }

    /**
     * The loading value is ignored; every call acts as a back press, so it can hand back to a
     * rewards or payment screen, pop the stack or finish.
     */
    override fun setRefreshing(loading: Boolean) {
        onBackPressed()
    }

    /**
     * Replaced without a back-stack entry, so the previous fragment is not restored by back.
     */
    override fun showTravelHistory() {
        replaceFragment(NectarCardFragment.newInstance(), "Nectar", addToBackStack = false)
    }

    override fun showSignOut() {
        // Signed out: the sign-in and registration tabs, which onNavigateHome finds by this tag.
        replaceFragment(TabsFragment(), "LoginTabParentFragment", name = "LoginTabParentFragment")
    }

    /**
     * The flag is ignored; every call is treated as a back press.
     */
    override fun onVisibilityChanged(loggedOut: Boolean) {
        onBackPressed()
    }

    override fun onRefreshRequested() {
        presenter.refresh()
    }

    /**
     * finish only schedules the close, so goToMyTicket still runs afterwards in this same call.
     */
    override fun onSessionEnded() {
        finish()
        presenter.goToMyTicket()
    }

    /**
     * Clears the whole back stack, then shows preferences without a new entry, so the next back
     * press meets an empty stack and takes the position or finish branch of onBackPressed.
     */
    fun showElneTra(isRegister: String) {
        replaceFragmentClearingBackStack(
            ElneTraFragment.newInstance(isRegister, false),
            "ElneTra",
            addToBackStack = false
        )
    }

    /**
     * Kept on the back stack under NewRegistration, so a back press returns to whatever was shown
     * before.
     */
    fun openNewRegistration(isRegister: String) {
        replaceFragment(
            NewRegistrationFragment.newInstance(isRegister),
            "NewRegistration",
            addToBackStack = true
        )
    }

    override fun onScreenOpened() {

    }

    /**
     * Closing is routed through onBackPressed, so a rewards or payment screen still gets the first
     * say.
     */
    override fun onClose() {
        onBackPressed()
    }

    override fun onDismiss() {
        presenter.hideLoading()
    }

    override fun onCloseScreen() {
        finish()
    }

    // Clears the entered details; both countries default to the United Kingdom
    override fun resetGarvoriaDetails() {
        // As in the other reset methods, copy keeps any field not listed here. The indices go to 0
        // and the digital-card choice goes to false rather than null.
        try {
            garvoriaDetails = garvoriaDetails.copy(
                isUserAlreadyHaveCard = null,
                userTitle = null,
                userFirstName = null,
                userLastName = null,
                userEmail = null,
                userDateOfBirth = null,
                userResidencyPostCode = null,
                userResidencyIdUri = null,
                userIdType = null,
                userPhotoUri = null,
                userTitleOther = null,
                userFirstNameOther = null,
                userLastNameOther = null,
                userEmailOther = null,
                userPhotoUriOther = null,
                renewalDate = null,
                renewalGarvoriaNumber = null,
                organisationIndex = 0,
                postorganisationIndex = 0,
                billingCountry = "United Kingdom",
                billingCode = null,
                billingPostCode = null,
                billingAddressLineOne = null,
                billingAddressLineTwo2 = null,
                billingAddressLineThree = null,
                billingTown = null,
                billingState = null,
                billingcounty = null,
                usingSameBillingAddress = null,
                postDeliveryBillingCountry = "United Kingdom",
                postDeliveryBillingCode = null,
                postDeliveryBillingPostCode = null,
                postDeliveryBillingAddressLineOne = null,
                postDeliveryBillingAddressLineTwo = null,
                postDeliveryBillingAddressLineThree = null,
                postDeliveryBillingState = null,
                postDeliveryBillingCounty = null,
                selectedOption = null,
                isDigitalCardSelected = false,
                dcPostDeliveryOption = null,
                billingAddressLineTwo = null,
                durationMonth = null,
                selectedDoc = 0,
                totalPayAmount = null,
                promoCodeAmount = null,
                deliveryAmount = null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * tagName becomes the back-stack entry name that the popBackStack loops match, while name
     * becomes the fragment tag that findFragmentByTag looks up, as with LoginTabParentFragment.
     */
    fun replaceFragment(
        fragment: Fragment,
        tagName: String? = null,
        addToBackStack: Boolean = true,
        name: String? = null
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        // Allowing reordering lets the FragmentManager optimise operations within and across
        // transactions that are executed together.
        transaction.setReorderingAllowed(true)
        transaction.replace(ViewIds.fragmentContainer, fragment, name)
        if (addToBackStack) {
            transaction.addToBackStack(tagName)//Adds transaction to backstack
        }
        // commit is asynchronous, so the new fragment is not in place when this returns;
        // committing after the activity's state has been saved throws IllegalStateException.
        transaction.commit()
    }

    /**
     * Does the same replace as replaceFragment, but first queues a pop for every back-stack entry,
     * so the new fragment starts a fresh stack.
     */
    fun replaceFragmentClearingBackStack(
        fragment: Fragment,
        tagName: String?,
        addToBackStack: Boolean = true,
        name: String? = null
    ) {

        println("onBackPressed____count_" + supportFragmentManager.backStackEntryCount)
        val count = supportFragmentManager.backStackEntryCount

        // count is read before popping, and each entry is popped inclusively by its name.
        for (i in 0 until count) {
            var backStackEntry = supportFragmentManager.getBackStackEntryAt(i)
            println("onBackPressed____countEntry_:" + backStackEntry.name)

            supportFragmentManager.popBackStack(
                backStackEntry.name,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }

        // Queued after the pops above, so it runs once they have emptied the stack.
        val transaction = supportFragmentManager.beginTransaction()
            .replace(ViewIds.fragmentContainer, fragment, name)
        if (addToBackStack) {
            transaction.addToBackStack(tagName)//Adds transaction to backstack
        }
        transaction.commit()
    }

    /**
     * When isActive is true, only the uploaded residency document is cleared and the postcode is
     * kept; when false, both are cleared.
     */
    override fun clearResidencyDetails(isActive: Boolean) {
        try {
            if (isActive) {
                garvoriaDetails = garvoriaDetails.copy(
                    userResidencyIdUri = null
                )
            } else {
                garvoriaDetails = garvoriaDetails.copy(
                    userResidencyPostCode = null,
                    userResidencyIdUri = null
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Takes every non-null value from data and keeps the current value otherwise
    override fun updateGarvoriaDetails(data: GarvoriaDetailsData) {
        // Because of this, a null in data cannot clear a field; clearing goes through the reset
        // and clear methods. Example: data with only userEmail set replaces the email and leaves
        // every other listed field as it was.
        this@MyAccountContainerActivity.garvoriaDetails = this@MyAccountContainerActivity.garvoriaDetails.copy(
            isUserAlreadyHaveCard = data.isUserAlreadyHaveCard
                ?: this@MyAccountContainerActivity.garvoriaDetails.isUserAlreadyHaveCard,
            userTitle = data.userTitle
                ?: this@MyAccountContainerActivity.garvoriaDetails.userTitle,
            userFirstName = data.userFirstName
                ?: this@MyAccountContainerActivity.garvoriaDetails.userFirstName,
            userLastName = data.userLastName
                ?: this@MyAccountContainerActivity.garvoriaDetails.userLastName,
            userEmail = data.userEmail
                ?: this@MyAccountContainerActivity.garvoriaDetails.userEmail,
            userDateOfBirth = data.userDateOfBirth
                ?: this@MyAccountContainerActivity.garvoriaDetails.userDateOfBirth,
            userResidencyPostCode = data.userResidencyPostCode
                ?: this@MyAccountContainerActivity.garvoriaDetails.userResidencyPostCode,
            userResidencyIdUri = data.userResidencyIdUri
                ?: this@MyAccountContainerActivity.garvoriaDetails.userResidencyIdUri,
            userIdType = data.userIdType
                ?: this@MyAccountContainerActivity.garvoriaDetails.userIdType,
            userPhotoUri = data.userPhotoUri
                ?: this@MyAccountContainerActivity.garvoriaDetails.userPhotoUri,
            userTitleOther = data.userTitleOther
                ?: this@MyAccountContainerActivity.garvoriaDetails.userTitleOther,
            userFirstNameOther = data.userFirstNameOther
                ?: this@MyAccountContainerActivity.garvoriaDetails.userFirstNameOther,
            userLastNameOther = data.userLastNameOther
                ?: this@MyAccountContainerActivity.garvoriaDetails.userLastNameOther,
            userEmailOther = data.userEmailOther
                ?: this@MyAccountContainerActivity.garvoriaDetails.userEmailOther,
            userPhotoUriOther = data.userPhotoUriOther
                ?: this@MyAccountContainerActivity.garvoriaDetails.userPhotoUriOther,
            renewalDate = data.renewalDate
                ?: this@MyAccountContainerActivity.garvoriaDetails.renewalDate,
            renewalGarvoriaNumber = data.renewalGarvoriaNumber
                ?: this@MyAccountContainerActivity.garvoriaDetails.renewalGarvoriaNumber,
            organisationIndex = data.organisationIndex
                ?: this@MyAccountContainerActivity.garvoriaDetails.organisationIndex,
            postorganisationIndex = data.postorganisationIndex
                ?: this@MyAccountContainerActivity.garvoriaDetails.postorganisationIndex,
            billingCountry = data.billingCountry
                ?: this@MyAccountContainerActivity.garvoriaDetails.billingCountry,
            billingCode = data.billingCode
                ?: this@MyAccountContainerActivity.garvoriaDetails.billingCode,
            billingPostCode = data.billingPostCode
                ?: this@MyAccountContainerActivity.garvoriaDetails.billingPostCode,
            billingAddressLineOne = data.billingAddressLineOne
                ?: this@MyAccountContainerActivity.garvoriaDetails.billingAddressLineOne,
            billingAddressLineTwo2 = data.billingAddressLineTwo2
                ?: this@MyAccountContainerActivity.garvoriaDetails.billingAddressLineTwo2,
            billingAddressLineThree = data.billingAddressLineThree
                ?: this@MyAccountContainerActivity.garvoriaDetails.billingAddressLineThree,
            billingTown = data.billingTown
                ?: this@MyAccountContainerActivity.garvoriaDetails.billingTown,
            billingState = data.billingState
                ?: this@MyAccountContainerActivity.garvoriaDetails.billingState,
            billingcounty = data.billingcounty
                ?: this@MyAccountContainerActivity.garvoriaDetails.billingcounty,
            usingSameBillingAddress = data.usingSameBillingAddress
                ?: this@MyAccountContainerActivity.garvoriaDetails.usingSameBillingAddress,
            postDeliveryBillingCountry = data.postDeliveryBillingCountry
                ?: this@MyAccountContainerActivity.garvoriaDetails.postDeliveryBillingCountry,
            postDeliveryBillingCode = data.postDeliveryBillingCode
                ?: this@MyAccountContainerActivity.garvoriaDetails.postDeliveryBillingCode,
            postDeliveryBillingPostCode = data.postDeliveryBillingPostCode
                ?: this@MyAccountContainerActivity.garvoriaDetails.postDeliveryBillingPostCode,
            postDeliveryBillingAddressLineOne = data.postDeliveryBillingAddressLineOne
                ?: this@MyAccountContainerActivity.garvoriaDetails.postDeliveryBillingAddressLineOne,
            postDeliveryBillingAddressLineTwo = data.postDeliveryBillingAddressLineTwo
                ?: this@MyAccountContainerActivity.garvoriaDetails.postDeliveryBillingAddressLineTwo,
            postDeliveryBillingAddressLineThree = data.postDeliveryBillingAddressLineThree
                ?: this@MyAccountContainerActivity.garvoriaDetails.postDeliveryBillingAddressLineThree,
            postDeliveryBillingTown = data.postDeliveryBillingTown
                ?: this@MyAccountContainerActivity.garvoriaDetails.postDeliveryBillingTown,
            postDeliveryBillingState = data.postDeliveryBillingState
                ?: this@MyAccountContainerActivity.garvoriaDetails.postDeliveryBillingState,
            postDeliveryBillingCounty = data.postDeliveryBillingCounty
                ?: this@MyAccountContainerActivity.garvoriaDetails.postDeliveryBillingCounty,
            selectedOption = data.selectedOption
                ?: this@MyAccountContainerActivity.garvoriaDetails.selectedOption,
            isDigitalCardSelected = data.isDigitalCardSelected
                ?: this@MyAccountContainerActivity.garvoriaDetails.isDigitalCardSelected,
            dcPostDeliveryOption = data.dcPostDeliveryOption
                ?: this@MyAccountContainerActivity.garvoriaDetails.dcPostDeliveryOption,
            billingAddressLineTwo = data.billingAddressLineTwo
                ?: this@MyAccountContainerActivity.garvoriaDetails.billingAddressLineTwo,
            durationMonth = data.durationMonth
                ?: this@MyAccountContainerActivity.garvoriaDetails.durationMonth,
            selectedDoc = data.selectedDoc
                ?: this@MyAccountContainerActivity.garvoriaDetails.selectedDoc,
            totalPayAmount = data.totalPayAmount
                ?: this@MyAccountContainerActivity.garvoriaDetails.totalPayAmount,
            promoCodeAmount = data.promoCodeAmount
                ?: this@MyAccountContainerActivity.garvoriaDetails.promoCodeAmount,
            deliveryAmount = data.deliveryAmount
                ?: this@MyAccountContainerActivity.garvoriaDetails.deliveryAmount,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installed on the window's content view; the padding and background come from
        // applyWindowInsets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { view, windowInsets ->
            applyWindowInsets(this,view,windowInsets) }
        setContentView(LayoutIds.activityContainer)
        intent.extras?.apply {
            // Only launches built by launchActivity carry position. A missing previous_position
            // reads as 0, and a missing delivery_option leaves the old companion value in place.
            if (containsKey("position")) {
                MyAccountContainerActivity.previousPosition = getInt("previous_position")
                MyAccountContainerActivity.position = getInt("position")
                getString("delivery_option")?.let { deliveryOption = it }
            }
        }
        // The presenter is attached only on a fresh start; when recreating from saved state this
        // call is skipped.
        when (savedInstanceState) {
            null -> presenter.attachView(this)
        }
        // Only a positive value replaces screenType, so a launch without the extra keeps whatever
        // value the companion already holds.
        if (intent.getIntExtra("screenType", -1) > 0) {
            screenType = intent.getIntExtra("screenType", -1)
        }
        // At most one branch of this chain runs, checked in order; a launch with no matching
        // key_string and no openGarvoria extra makes onCreate add no fragment.
        if (intent.hasExtra("key_string") && intent.getStringExtra("key_string") == "fromGarvoriaActivity") {
            replaceFragment(
                ChooseGarvoriaFragment.newInstance(),
                "Choose Garvoria Fragment"
            )
        } else if (intent.hasExtra("key_string") && intent.getStringExtra("key_string") == "CommPref") {
            // Stored for goToDirectory, which clears it when it equals registration.
            isRegister = intent.getStringExtra("isregister") ?: ""
            showElneTra(intent?.getStringExtra("isregister") ?: "")
        } else if (intent.hasExtra("key_string") && intent.getStringExtra("key_string") == "MartPref") {
            // isRegister is cleared here, while the same extra is still handed to the new
            // registration screen.
            isRegister = ""
            openNewRegistration(intent?.getStringExtra("isregister") ?: "")
        } else if (intent.hasExtra("key_string") && intent.getStringExtra("key_string") == "Directory") {
            replaceFragment(
                DirectoryFragment.newInstance(),
                "DirectoryFragment"
            )
        } else if (intent.getStringExtra("openGarvoria") == "rail") {
            // A garvoria just added or viewed on this device: its list over the directory
            resetToDirectory()
        }
    }

    /**
     * true asks the presenter for its error state; false closes the activity.
     */
    override fun onLoggedOutChanged(loggedOut: Boolean) {
        when (loggedOut) {
            true -> presenter.showError()
            else -> finish()
        }
    }

    /**
     * The loading value is ignored; every call behaves as a back press.
     */
    override fun onLoadingChanged(loading: Boolean) {
        onBackPressed()
    }

    /**
     * Both values are forwarded to presenter.showTicket.
     */
    override fun didCompleteRegistration(loggedIn: Boolean, error: ApiError) {
        val sessionPrefs = SessionPrefs.getInstance(this)
        when {
            else -> presenter.showTicket(loggedIn, error)
        }
    }

    /**
     * Builds a RESULT_OK result for a caller that used a request code. action is the code passed
     * in (20 from onRefreshingChanged), and position is the launch value, which is 0 if
     * onBackPressed has already reset it.
     */
    private fun finishWithResult(action: Int) {
        val intent = Intent(this, MyAccountContainerActivity::class.java)
        intent.putExtra("action", action)
        intent.putExtra("position", MyAccountContainerActivity.position)
        intent.putExtra("delivery_option", deliveryOption)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun showConfirmDialog(
        title: Int,
        message: Int,
        action: () -> Unit
    ) {
        // OK only dismisses the dialog; the action is tied to dismissal, and setCancelable(false)
        // stops back presses and outside touches from dismissing it, so the action runs after OK
        // or a dismiss made in code.
        DialogFactory.createBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { di, _ -> dismissDialog(di) }
            .setCancelable(false)
            .setOnDismissListener { invokeDialogAction(action, it) }
            .show()
    }

    /**
     * Dismiss the given dialog.
     */
    private fun dismissDialog(dialog: DialogInterface) = dialog.dismiss()

    /**
     * Invoke the action for the given dialog.
     */
    private fun invokeDialogAction(action: () -> Unit, dialog: DialogInterface) = action()

    /**
     * Pads the top by the system bars and the bottom by the navigation bar only, leaving left and
     * right at 0, sets the background on every pass, and returns the insets as received without
     * consuming them.
     */
    private fun applyWindowInsets(
        activity: Activity,
        v: View,
        windowInsets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Keep the content clear of the status bar and the navigation bar
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val navInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
        v.setPadding(
            0, insets.top, 0,navInsets.bottom
        )
        v.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.background))
        return windowInsets
    }


    /**
     * lifecycleScope is cancelled when the activity is destroyed, so coroutines launched through
     * it stop with the activity.
     */
    override val coroutineScope: CoroutineScope
        get() = lifecycleScope

    override fun showUserFriendlyErrors(
        userFriendlyException: UserFriendlyException,
        positiveButtonTitle: String?,
        negativeButtonTitle: String?,
        onPositive: (() -> Unit)?,
        onNegative: (() -> Unit)?
    ) {
        // Delegates to the shared helper with this activity as the context; the titles and
        // callbacks may be null and are passed on unchanged.
        showErrorWithActions(this, userFriendlyException, positiveButtonTitle, negativeButtonTitle, onPositive, onNegative)
    }
}
