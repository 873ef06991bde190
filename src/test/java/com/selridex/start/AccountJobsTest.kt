package com.selridex.start

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.booking.OrderCreateResponse
import app.booking.OrderDeviceRegisterReqBody
import app.garvoria.adapters.GarvoriaAdapter
import app.obteza.PaymentStatusFragment
import app.obteza.ReviewAndPayCardSelectionFragment
import app.obteza.ReviewAndPayFragment
import app.ticketing.ApiConfig
import com.firstgreatwestern.R
import com.google.gson.Gson
import com.selridex.app.App
import com.selridex.app.controller.BaseFragment
import com.selridex.deeplink.DeepLinkHandlerActivity
import com.selridex.myaccount.pushnotifications.messagedetail.MessageDetailActivity
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.MyGarvoRiaViewActivity
import com.selridex.myaccount.MyRaildCardInfoActivity
import com.selridex.myaccount.addrailcardmodule.AddGarvoRiaViewssActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import garvoria.BrarozaTypeListResponseData
import java.lang.reflect.Proxy
import login.LoginView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The account jobs as a signed-in user reaches them: the account menu from a screen, and what its items open. */
class AccountJobsTest : BackendAppTest() {

    private fun idle(until: () -> Boolean = { false }) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(25)
        }
    }

    private fun call(method: String, path: String, body: Any?, token: String? = null): Map<String, Any?> {
        val b = Request.Builder().url(ApiConfig.baseUrl + path)
        token?.let { b.header("oAuthToken", it) }
        if (body != null) b.method(method, Gson().toJson(body).toRequestBody("application/json".toMediaType())) else b.get()
        OkHttpClient().newCall(b.build()).execute().use {
            @Suppress("UNCHECKED_CAST")
            return Gson().fromJson(it.body!!.string(), Map::class.java) as Map<String, Any?>
        }
    }

    private fun signIn(email: String, password: String) {
        // the device is online (the railcard screens ask for internet capability first)
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        call("POST", "train/customer/register", mapOf("email" to email, "password" to password, "firstname" to email.substringBefore("@"), "lastname" to "Example"))
        val presenter = App.get().appComponent.loginPresenter()
        val done = mutableListOf<String>()
        presenter.setView(Proxy.newProxyInstance(LoginView::class.java.classLoader, arrayOf(LoginView::class.java)) { _, m, _ ->
            synchronized(done) { done += m.name }; null
        } as LoginView)
        presenter.onLoginClicked(email, password)
        idle { synchronized(done) { "navigateToHome" in done } }
        assertTrue(App.get().appComponent.baseViewModel().hasUserAuthToken())
    }

    /** The account menu, opened as a screen of the bottom bar opens it for a signed-in user. */
    private fun openAccountMenu(): MyAccountContainerActivity {
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        idle()
        fun find(fs: List<Fragment>): BaseFragment? = fs.firstNotNullOfOrNull { it as? BaseFragment ?: find(it.childFragmentManager.fragments) }
        val screen = find(host.supportFragmentManager.fragments)
        assertNotNull("no screen on the bottom bar", screen)
        screen!!.goToMyAccount(52)
        val next = shadowOf(host).nextStartedActivity
        assertEquals(MyAccountContainerActivity::class.java.name, next.component!!.className)
        val account = Robolectric.buildActivity(MyAccountContainerActivity::class.java, next).setup().get()
        idle { rows(account).isNotEmpty() }
        return account
    }

    private fun list(account: MyAccountContainerActivity): RecyclerView {
        val l = account.findViewById<RecyclerView>(R.id.list)
        l.measure(0, 0); l.layout(0, 0, 1080, 5000)
        return l
    }

    private fun rows(account: MyAccountContainerActivity): List<String> {
        val l = account.findViewById<RecyclerView>(R.id.list) ?: return listOf()
        l.measure(0, 0); l.layout(0, 0, 1080, 5000)
        return (0 until l.childCount).mapNotNull { l.getChildAt(it).findViewById<TextView>(R.id.headerCaptionText)?.text?.toString() }
    }

    private fun click(account: MyAccountContainerActivity, caption: String) {
        val l = list(account)
        val row = (0 until l.childCount).map { l.getChildAt(it) }.first { it.findViewById<TextView>(R.id.headerCaptionText)?.text?.toString() == caption }
        row.performClick()
        idle()
    }

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.visibility == View.VISIBLE && v.text.isNotEmpty()) out += v.text.toString()
        if (v is ViewGroup) for (k in 0 until v.childCount) texts(v.getChildAt(k), out)
        return out
    }

    @Test
    fun aNewPasswordSetFromTheMenuIsTheOneThatSignsIn() {
        signIn("cal@example.org", "secret123")
        val account = openAccountMenu()
        click(account, "resIdLr0")
        account.findViewById<EditText>(R.id.currentPasswordEditText).setText("secret123")
        account.findViewById<EditText>(R.id.newPasswordEditText).setText("Better!Secret9")
        // a confirmation that differs is refused on the form
        account.findViewById<EditText>(R.id.confirmPasswordEditText).setText("Better!Secret8")
        account.findViewById<View>(R.id.saveButton).performClick()
        idle()
        assertNotNull(account.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.confirmPasswordInputLayout).error)
        account.findViewById<EditText>(R.id.confirmPasswordEditText).setText("Better!Secret9")
        account.findViewById<View>(R.id.saveButton).performClick()
        idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val old = call("POST", "train/customer/login", mapOf("email" to "cal@example.org", "password" to "secret123"))
        val new = call("POST", "train/customer/login", mapOf("email" to "cal@example.org", "password" to "Better!Secret9"))
        assertEquals(true, new["success"])
        assertEquals(false, old["success"])
    }

    @Test
    fun aRailcardAddedByItsDownloadCodeIsListedUnderMyRailcards() {
        signIn("dee@example.org", "secret123")
        // the railcard bought and paid for (its download code goes to the buyer)
        val (token, order) = railcardOrder("dee@example.org", "Dee")
        val code = call("POST", "Order/Confirm", mapOf("orderid" to order, "psptransactionreference" to "PSP-1"), token)["download-code"] as String

        val account = openAccountMenu()
        click(account, "resIdLp0")
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AddGarvoRiaViewssActivity::class.java.name, next.component!!.className)
        val add = Robolectric.buildActivity(AddGarvoRiaViewssActivity::class.java, next).setup().get()
        idle()
        // a code no order gave out is refused, and the screen stays
        add.findViewById<EditText>(R.id.et_code).apply { requestFocus(); setText("NOSUCH1") }
        add.findViewById<View>(R.id.submitButton).performClick()
        idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(false, add.isFinishing)
        ShadowDialog.getLatestDialog().dismiss()
        add.findViewById<EditText>(R.id.et_code).apply { requestFocus(); setText(code) }
        add.findViewById<View>(R.id.submitButton).performClick()
        idle { add.isFinishing }
        val shown = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MyAccountContainerActivity::class.java.name, shown.component!!.className)
        val cards = Robolectric.buildActivity(MyAccountContainerActivity::class.java, shown).setup().get()
        val listed = cards.findViewById<RecyclerView>(R.id.recy_data)
        idle { listed.measure(0, 0); listed.layout(0, 0, 1080, 5000); "Dee Ray" in texts(listed) }
        assertTrue(texts(listed).toString(), "Dee Ray" in texts(listed))

        // the card opens with its holder and number, and its info page with its type
        (0 until listed.childCount).map { listed.getChildAt(it) }.first { "Dee Ray" in texts(it) }.performClick()
        val card = Robolectric.buildActivity(MyGarvoRiaViewActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        assertEquals("Dee Ray", card.findViewById<TextView>(R.id.tvName).text.toString())
        assertTrue(card.findViewById<TextView>(R.id.ticketNumber).text.toString().matches(Regex("No\\. \\d+")))
        card.findViewById<View>(R.id.img_info).performClick()
        val info = Robolectric.buildActivity(MyRaildCardInfoActivity::class.java, shadowOf(card).nextStartedActivity).setup().get()
        assertEquals("Network Garvoria", info.findViewById<TextView>(R.id.titleText).text.toString())

        // its renewal from the list: the existing card's form comes filled with its number; a number no order has is refused, its own finds its order
        (0 until listed.childCount).map { listed.getChildAt(it) }.first { "Dee Ray" in texts(it) }.findViewById<View>(R.id.subheading_text).performClick()
        idle()
        val existing = cards.shown<app.obteza.ExistingGarvoriaFragment>().requireView()
        val number = existing.findViewById<EditText>(R.id.profileEmailInput)
        assertEquals(card.findViewById<TextView>(R.id.ticketNumber).text.toString().removePrefix("No. "), number.text.toString())
        val own = number.text.toString()
        number.setText("99999")
        existing.findViewById<View>(R.id.profileSectionTitle).performClick()
        idle { ShadowDialog.getLatestDialog()?.isShowing == true && (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.startsWith("Order ID") == true }
        assertEquals("", MyAccountContainerActivity.screenTitle)
        ShadowDialog.getLatestDialog().dismiss()
        cards.onBackPressed()
        idle()
        val again = cards.shown<app.obteza.ExistingGarvoriaFragment>().requireView()
        again.findViewById<EditText>(R.id.profileEmailInput).setText(own)
        again.findViewById<View>(R.id.profileSectionTitle).performClick()
        idle { MyAccountContainerActivity.screenTitle.isNotEmpty() }
        assertEquals(order, MyAccountContainerActivity.screenTitle)
        // the holder's form follows, its names the holder's to give (the card's end date goes with the renewal, not into the first name)
        assertEquals("", cards.shown<app.obteza.AddGarvoriaDetailsFragment>().binding.etfirstname.text.toString())
    }

    /** The help links are off by default (no link); the backend's remote config turns them on, on its own origin. */
    @Test
    fun theHelpLinksOfTheFetchedConfigShowOnTheMenuAndOpenTheirPages() {
        signIn("gus@example.org", "secret123")
        val account = openAccountMenu()
        assertTrue(rows(account).toString(), rows(account).containsAll(listOf("resIdUD0", "resIdUF0", "resIdLu0", "resIdUA0", "resIdUH0")))
        click(account, "resIdUD0")
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ApiConfig.origin.toString() + "/info/passenger-charter", page.getStringExtra("url"))
    }

    @Test
    fun aHelpSubmenuKeepsItsLinksAndTitleAfterTheScreenIsRecreated() {
        signIn("hal@example.org", "secret123")
        openAccountMenu()
        val controller = Robolectric.buildActivity(MyAccountContainerActivity::class.java).setup()
        controller.get().replaceFragment(app.account.ui.DirectoryFragment.newInstance(), "DirectoryFragment")
        idle { rows(controller.get()).isNotEmpty() }
        click(controller.get(), "resIdUH0")
        val links = rows(controller.get())
        val title = controller.get().title.toString()
        controller.recreate()
        idle { rows(controller.get()) == links }
        assertEquals(links, rows(controller.get()))
        assertEquals(title, controller.get().title.toString())
    }

    @Test
    fun signingOutFromTheMenuEndsTheSession() {
        signIn("eve@example.org", "secret123")
        val account = openAccountMenu()
        assertTrue(rows(account).toString(), rows(account).containsAll(listOf("resIdLx0", "resIdUC0", "resIdLp0", "resIdLt0", "resIdLr0", "resIdUE0")))
        click(account, "resIdUE0")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle { !App.get().appComponent.baseViewModel().hasUserAuthToken() }
        assertEquals(false, App.get().appComponent.baseViewModel().hasUserAuthToken())
    }

    @Test
    fun theInboxListsThePushMessagesAndAMessageOpensItsPageAndItsAppLink() {
        signIn("ida@example.org", "secret123")
        val account = openAccountMenu()
        click(account, "resIdLw0")
        val inbox = account.findViewById<RecyclerView>(R.id.recyclerView)
        @Suppress("UNCHECKED_CAST")
        val sent = call("GET", "inbox/messages", null)["messages"] as List<Map<String, Any?>>
        idle { inbox.measure(0, 0); inbox.layout(0, 0, 1080, 5000); inbox.childCount == sent.size }
        assertEquals(sent.map { it["subject"] }, (0 until inbox.childCount).map { inbox.getChildAt(it).findViewById<TextView>(R.id.messageTitle).text.toString() })
        // a message without a page opens nothing; one with a page opens it, and its app link opens the app there
        val withPage = sent.indexOfFirst { it["url"] != null }
        inbox.getChildAt(sent.indexOfFirst { it["url"] == null }).performClick()
        assertEquals(null, shadowOf(account).nextStartedActivity)
        inbox.getChildAt(withPage).performClick()
        val page = Robolectric.buildActivity(MessageDetailActivity::class.java, shadowOf(account).nextStartedActivity).setup().get()
        val web = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as android.webkit.WebView
        assertEquals(sent[withPage]["url"], shadowOf(web).lastLoadedUrl)
        val link = Regex("href=\"([^\"]+)\"").find(OkHttpClient().newCall(Request.Builder().url(sent[withPage]["url"] as String).build()).execute().body!!.string())!!.groupValues[1]
        page.handleUrl(link)
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(DeepLinkHandlerActivity::class.java.name, opened.component!!.className)
        val handler = Robolectric.buildActivity(DeepLinkHandlerActivity::class.java, opened).setup().get()
        assertEquals(BottomBarHostActivity::class.java.name, shadowOf(handler).nextStartedActivity.component!!.className)
    }

    @Test
    fun marketingPreferencesSavedFromTheMenuAreShownOnTheNextVisit() {
        signIn("fay@example.org", "secret123")
        var account = openAccountMenu()
        click(account, "resIdLt0")
        fun emailOffers(a: MyAccountContainerActivity): android.widget.RadioButton {
            val rv = a.findViewById<RecyclerView>(R.id.rvMarketingOptions)
            rv.measure(0, 0); rv.layout(0, 0, 1080, 2000)
            return rv.getChildAt(0).findViewById(R.id.option_radio_button)
        }
        assertEquals(false, emailOffers(account).isChecked)
        emailOffers(account).performClick()
        // saving waits for the age confirmation
        assertEquals(false, account.findViewById<View>(R.id.primaryButton).isEnabled)
        account.findViewById<android.widget.CheckBox>(R.id.checkBox).isChecked = true
        account.findViewById<View>(R.id.primaryButton).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle { account.supportFragmentManager.fragments.any { it is app.account.ui.DirectoryFragment } }

        account = openAccountMenu()
        click(account, "resIdLt0")
        assertEquals(true, emailOffers(account).isChecked)
        // the consent block shown, its marketing and service groups included, Java-serializes
        java.io.ObjectOutputStream(java.io.ByteArrayOutputStream()).writeObject(app.elnetra.ElneTraFragment.preferences!!)
    }

    @Test
    fun buyingARailcardStartsFromTheTypesTheBackendSells() {
        signIn("hal@example.org", "secret123")
        val account = openAccountMenu()
        click(account, "resIdUC0")
        idle { account.findViewById<RecyclerView>(R.id.resultsList)?.adapter != null }
        val rv = account.findViewById<RecyclerView>(R.id.resultsList)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 5000)
        assertTrue(texts(rv).toString(), texts(rv).any { it.contains("Network") })
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { "Network Garvoria" in texts(it) }.performClick()
        idle()
        // its page offers the durations the backend sells it for (12 months, 3500 pence)
        val buy = account.shown<app.obteza.GarvoriaDetailsFragment3>().binding.primaryButton
        assertEquals("Buy 1 Year £35", buy.text.toString())
        buy.performClick()
        idle()
        val step = account.shown<app.obteza.GarvoriaDetailsFragment4>()
        assertEquals("Do you already have a Network Garvoria that is still in date?", step.binding.subtitleText.text.toString())
        step.binding.titleText.performClick()
        idle()
        // the holder's form: the backend's titles to choose from; an empty form does not go on
        val form = account.shown<app.obteza.AddGarvoriaDetailsFragment>()
        assertEquals(7, form.binding.countrySpinner.adapter.count)
        form.binding.titleText.performClick()
        idle()
        assertEquals(View.VISIBLE, form.binding.labelFive.visibility)
        form.binding.countrySpinner.setSelection(1)
        form.binding.etfirstname.setText("Ann")
        form.binding.etlastname.setText("Lee")
        form.binding.etemail.setText("ann@example.org")
        form.binding.titleText.performClick()
        idle()
        // the holder's photo, from the gallery through the cropper, puts the card on show; it goes on to the address
        val photo = account.shown<app.obteza.AddPurchaseDetailsFragment>().requireView()
        photo.findViewById<View>(R.id.titleText).performClick()
        idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        idle()
        val file = java.io.File.createTempFile("holder", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val uri = android.net.Uri.fromFile(file)
        val cropped = com.canhub.cropper.CropImage.ActivityResult(uri, uri, null, floatArrayOf(), android.graphics.Rect(), 0, android.graphics.Rect(), 1)
        shadowOf(account).receiveResult(shadowOf(account).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, Intent().putExtra(com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_RESULT, cropped))
        idle()
        assertEquals(View.VISIBLE, photo.findViewById<View>(R.id.garvoria).visibility)
        photo.findViewById<View>(R.id.titleText).performClick()
        idle()
        // the address: the backend's premises of the postcode found, one chosen fills the form
        val address = account.shown<app.obteza.AddressEntryFragment>().requireView()
        address.findViewById<EditText>(R.id.etPostcode).setText("RG1 8DN")
        address.findViewById<View>(R.id.findButton).performClick()
        val premises = address.findViewById<android.widget.Spinner>(R.id.contactSpinner)
        idle { (premises.adapter?.count ?: 0) > 2 }
        premises.onItemSelectedListener!!.onItemSelected(premises, premises.adapter.getView(2, null, premises), 2, 2)
        idle()
        assertEquals("12 Friar Street", address.findViewById<EditText>(R.id.etAddress1).text.toString())
        assertEquals("Reading", address.findViewById<EditText>(R.id.etTown).text.toString())
        address.findViewById<View>(R.id.payButton).performClick()
        idle()
        // review and pay: the duration and price bought; the card form refuses an expired card before anything is charged
        val review = account.shown<app.obteza.ReviewAndPayFragment>()
        assertEquals("£35", review.binding.contentBinding.tvPrice.text.toString())
        assertEquals("£35", review.binding.tvTotalAmount.text.toString())
        review.binding.payButton.performClick()
        idle()
        val card = account.shown<app.obteza.ReviewAndPayCardSelectionFragment>().binding
        assertEquals("£35", card.tvTotalAmount.text.toString())
        card.etCardNumberText.setText("4263970000005262")
        card.etExpire.setText("01/20")
        card.etSecurityCode.setText("123")
        card.etCardHolderName.setText("Ann Lee")
        assertEquals(false, card.payButton.isEnabled)
        card.payButton.performClick()
        assertEquals(View.VISIBLE, card.tvExpiryError.visibility)
        card.etExpire.setText("12/" + (java.time.Year.now().value % 100 + 2))
        assertEquals(true, card.payButton.isEnabled)
        // the gateway has no merchant account to charge to: the payment is refused, and the form stays to go back or try again
        card.payButton.performClick()
        idle { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.errorDescription) != null }
        val refusal = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.errorDescription).text.toString()
        assertTrue(refusal, refusal.startsWith("Payment Failed"))
        assertEquals(View.GONE, card.progressLayout.visibility)
        assertEquals(true, card.payButton.isEnabled && card.payButton.alpha == 1f)
        ShadowDialog.getLatestDialog().dismiss()
        card.toolbarBinding.ivBack.performClick()
        idle()
        account.shown<app.obteza.ReviewAndPayFragment>()
    }

    @Test
    fun aRailcardTypeCardTappedIsNotShownChosenOnceReusedForAnotherType() {
        val types = listOf("garvoriaNetwork", "garvoriaSenior").map { Gson().fromJson("""{"garvoria-type":"$it"}""", BrarozaTypeListResponseData::class.java) }
        val adapter = GarvoriaAdapter(types) {}
        val card = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(card, 0)
        card.itemView.performClick()
        assertNotNull(card.itemView.findViewById<View>(R.id.frame).background)
        adapter.onBindViewHolder(card, 1)
        assertEquals("Senior Garvoria", card.itemView.findViewById<TextView>(R.id.title).text.toString())
        assertNull(card.itemView.findViewById<View>(R.id.frame).background)
    }

    @Test
    fun aRailcardRowThatShowedAnExpiredSeasonTicketShowsAValidOneAsAFreshRowDoes() {
        val today = java.time.LocalDate.now()
        // 16-17 cards past their end date, the first one's season ticket ended too, the second one's still running
        val cards = listOf(today.minusDays(1), today.plusDays(40)).map { seasonEnd -> app.garvoria.GarvoriaEntity(status = "active", garvoriaType = "garvoria1617",
            startDate = today.minusYears(1).toString(), endDate = today.minusDays(1).toString(), seasonTicketEndTimeDetail = "${seasonEnd}T10:00:00") }
        val actions = object : app.garvoria.GarvoriaActions {
            override fun checkDefaultGarvoriaAndUpdateIt() {}
            override fun updateDefaultGarvoria(garvoriaEntity: app.garvoria.GarvoriaEntity, isDefault: Boolean) {}
            override fun onGarvoriaListChanged(brarozaListFromAdapter: ArrayList<app.garvoria.GarvoriaEntity>) {}
        }
        val adapter = app.options.GarvoriaListAdapter(RuntimeEnvironment.getApplication(), ArrayList(cards), actions, null)
        val (reused, fresh) = List(2) { adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0) }
        adapter.onBindViewHolder(reused, 0)
        adapter.onBindViewHolder(reused, 1)
        adapter.onBindViewHolder(fresh, 1)
        val season = { row: RecyclerView.ViewHolder -> listOf(R.id.seasonal_ticket_end_date_text, R.id.seasonal_ticket_end_date)
            .map { row.itemView.findViewById<TextView>(it).let { v -> v.text.toString() to v.currentTextColor } } }
        assertEquals(season(fresh), season(reused))
    }

    @Test
    fun aRailcardPaymentDeclinedAtItsConfirmationShowsAnError() {
        signIn("ida@example.org", "secret123")
        val (token, order) = railcardOrder("ida@example.org", "Ida")
        val account = Robolectric.buildActivity(MyAccountContainerActivity::class.java).setup().get()
        SessionPrefs.getInstance(account).setAccessTokenPurchaseGarvoria(token)
        val created = OrderCreateResponse(null, null, null, null, null, token, order, "3500")
        account.replaceFragment(PaymentStatusFragment(created, null, "PSP-declined", "card", "ida@example.org"), "PaymentStatusFragment")
        idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(true, ShadowDialog.getLatestDialog()?.isShowing)
        assertTrue(account.shown<PaymentStatusFragment>().isAdded)
    }

    @Test
    fun aRailcardDeviceRegistrationThatFailsKeepsTheTokensAndShowsAnErrorInsteadOfSuccess() {
        signIn("ida@example.org", "secret123")
        val (token, order) = railcardOrder("ida@example.org", "Ida")
        val account = Robolectric.buildActivity(MyAccountContainerActivity::class.java).setup().get()
        val prefs = SessionPrefs.getInstance(account)
        prefs.setAccessTokenPurchaseGarvoria(token)
        val created = OrderCreateResponse(null, null, null, null, null, token, order, "3500")
        account.replaceFragment(PaymentStatusFragment(created, null, "PSP-declined", "card", "ida@example.org"), "PaymentStatusFragment")
        idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        // the order is unpaid, so the backend registers no device for it
        account.shown<PaymentStatusFragment>().presenter.fetchGarvoriaDetails(OrderDeviceRegisterReqBody("YOUR_APP_ID", "Pixel", "Android", "16.2", token, order), token)
        idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(token, prefs.getAccessTokenPurchaseGarvoria())
        assertTrue(account.shown<PaymentStatusFragment>().isAdded)
    }

    @Test
    fun aRailcardPaymentBeingConfirmedIsConfirmedAgainAfterTheScreenIsRecreated() {
        signIn("ida@example.org", "secret123")
        val (token, order) = railcardOrder("ida@example.org", "Ida")
        val controller = Robolectric.buildActivity(MyAccountContainerActivity::class.java).setup()
        SessionPrefs.getInstance(controller.get()).setAccessTokenPurchaseGarvoria(token)
        val created = OrderCreateResponse(null, null, null, null, null, token, order, "3500")
        controller.get().replaceFragment(PaymentStatusFragment(created, null, "PSP-declined", "card", "ida@example.org"), "PaymentStatusFragment")
        idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val first = ShadowDialog.getLatestDialog()
        controller.recreate()
        idle { ShadowDialog.getLatestDialog() !== first && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog() !== first && ShadowDialog.getLatestDialog()?.isShowing == true)
        assertTrue(controller.get().shown<PaymentStatusFragment>().isAdded)
    }

    @Test
    fun theReviewOfANewRailcardStillClosesBackToItsTypesAfterTheScreenIsRecreated() {
        signIn("ivy@example.org", "secret123")
        val controller = Robolectric.buildActivity(MyAccountContainerActivity::class.java).setup()
        controller.get().replaceFragment(ReviewAndPayFragment(false, null), "ReviewAndPayFragment")
        idle()
        controller.recreate()
        idle()
        controller.get().shown<ReviewAndPayFragment>().binding.payButton.performClick()
        idle()
        controller.get().shown<ReviewAndPayCardSelectionFragment>().binding.contentBinding.ivClose.performClick()
        idle()
        assertEquals(false, controller.get().isFinishing)
    }

    @Test
    fun aRewardsCodeIsStillShownAfterTheScreenIsRecreated() {
        val item = rewards.RewardsItemResponse(offerCodeType = "Free drink", promoCode = "DRINK10", barCode = "0A1B2C3D4E", description = "A drink", dateText = "Expiry date: 12 Jan")
        for ((screen, code, text) in listOf(Triple(rewards.ScanQrFragment.newInstance(item), R.id.labelSeven, "0A1B2C3D4E"), Triple(rewards.SingleRewardsFragment.create(item), R.id.dateText, "DRINK10"))) {
            val controller = Robolectric.buildActivity(MyAccountContainerActivity::class.java).setup()
            controller.get().replaceFragment(screen)
            idle()
            controller.recreate()
            idle()
            assertEquals(text, fragments(controller.get().supportFragmentManager).last { it.javaClass == screen.javaClass }.requireView().findViewById<TextView>(code).text.toString())
        }
    }

    /** A railcard ordered by the signed-in user [email] for the holder [firstName]: its purchase token and order id. */
    private fun railcardOrder(email: String, firstName: String): Pair<String, String> {
        @Suppress("UNCHECKED_CAST")
        val token = (call("GET", "Purchaserefreshtoken", null)["data"] as Map<String, Any?>)["refresh-oauth-token"] as String
        val order = call("POST", "Order/Create", mapOf("garvoria" to mapOf("product" to mapOf("productId" to "UK_NETWORK", "price" to 3500),
            "passengers" to listOf(mapOf("firstName" to firstName, "lastName" to "Ray"))), "customer" to mapOf("emailAddress" to email)), token)["order-id"] as String
        return token to order
    }

    /** The account menu's rewards card. */
    private fun card(a: MyAccountContainerActivity): View { val l = list(a); return (0 until l.childCount).map { l.getChildAt(it) }.first { it.findViewById<View>(R.id.row_one) != null } }

    /** A signed-in user joins rewards from the account menu's card: the welcome summary, with the rewards of its tier listed. */
    private fun joinRewards(email: String): Pair<MyAccountContainerActivity, rewards.AccountSummaryFragment> {
        signIn(email, "secret123")
        // the account's details, as the end of a sign-in keeps them (the join request names the member)
        App.get().appComponent.baseViewModel().fetchAccountDetails(App.get().appComponent.secureStorageManager().getUserContext()!!, "account")
        idle { com.selridex.myaccount.addrailcardmodule.SessionPrefs.getInstance(App.get()).getUserData() != null }
        val account = openAccountMenu()
        idle { card(account).findViewById<View>(R.id.detail_text7).visibility == View.GONE }
        // not a member: the card offers to join, and the join screen opens with the programme's name linked
        assertEquals(View.VISIBLE, card(account).findViewById<View>(R.id.row_one).visibility)
        card(account).findViewById<View>(R.id.detail_text1).performClick()
        idle()
        val join = account.shown<rewards.RewardsApiFragment>()
        val box = join.requireView().findViewById<android.widget.CheckBox>(R.id.selectCheckBox)
        assertTrue((box.text as android.text.Spanned).getSpans(0, box.text.length, android.text.style.ClickableSpan::class.java).isNotEmpty())
        assertEquals(false, join.requireView().findViewById<View>(R.id.primaryButton).isEnabled)
        box.isChecked = true
        join.requireView().findViewById<View>(R.id.primaryButton).performClick()
        idle { account.supportFragmentManager.fragments.any { it is rewards.AccountSummaryFragment } }
        val summary = account.shown<rewards.AccountSummaryFragment>()
        idle { summary.requireView().findViewById<RecyclerView>(R.id.itemList).adapter != null }
        return account to summary
    }

    @Test
    fun joiningRewardsFromTheMenuCardShowsTheMembershipOnTheCard() {
        var (account, summary) = joinRewards("ivy@example.org")
        // the welcome summary: the membership and the rewards of its tier; then the member's rewards, and one's barcode
        val membership = summary.requireView().findViewById<TextView>(R.id.membershipNumberText).text.toString()
        assertTrue(membership, membership.matches(Regex("NL\\d+")))
        assertEquals(3, summary.requireView().findViewById<RecyclerView>(R.id.itemList).adapter!!.itemCount)
        // a ticket paid since joining: a pending line of the statement the points open, and of its page for the PDF
        val locator = WalletCustomer().buy("ivy@example.org").first
        summary.requireView().findViewById<View>(R.id.pointsSection).performClick()
        idle { account.supportFragmentManager.fragments.any { it is rewards.TransactionFragment } }
        val statement = account.shown<rewards.TransactionFragment>().requireView()
        val lines = statement.findViewById<RecyclerView>(R.id.resultsList)
        idle { lines.adapter != null }
        lines.measure(0, 0); lines.layout(0, 0, 1080, 5000)
        assertTrue(texts(lines).toString(), "Pending" in texts(lines) && "Reference no: $locator" in texts(lines))
        statement.findViewById<View>(R.id.retryButton).performClick()
        val web = shadowOf(statement.findViewById<android.webkit.WebView>(R.id.webView))
        idle { web.lastLoadDataWithBaseURL != null }
        assertTrue(web.lastLoadDataWithBaseURL.data, membership in web.lastLoadDataWithBaseURL.data && locator in web.lastLoadDataWithBaseURL.data)
        account.onBackPressed()
        idle { account.supportFragmentManager.fragments.any { it is rewards.AccountSummaryFragment } }
        summary.requireView().findViewById<View>(R.id.imageView).performClick()
        idle { account.supportFragmentManager.fragments.any { it is rewards.RewardsFragment } }
        val mine = account.shown<rewards.YourRewardsFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idle { mine.adapter != null }
        mine.measure(0, 0); mine.layout(0, 0, 1080, 5000)
        mine.getChildAt(0).findViewById<View>(R.id.cardActionButton).performClick()
        idle()
        val code = account.shown<rewards.ScanQrFragment>().requireView().findViewById<TextView>(R.id.labelSeven).text.toString()
        assertTrue(code, code.matches(Regex("[0-9A-F]{10}")))
        // Back from the barcode: the member's rewards again
        account.onBackPressed()
        idle { account.supportFragmentManager.fragments.any { it is rewards.RewardsFragment } }
        assertTrue(account.shown<rewards.YourRewardsFragment>().isVisible)
        // a member: the card shows the membership number the programme gave
        account = openAccountMenu()
        idle { card(account).findViewById<TextView>(R.id.detail_text2).text.isNotEmpty() }
        assertEquals(membership, card(account).findViewById<TextView>(R.id.detail_text2).text.toString())
    }

    @Test
    fun theSummaryAnsweringAfterThePointsOpenTheStatementLeavesTheStatementOn() {
        val (account, summary) = joinRewards("jan@example.org")
        summary.requireView().findViewById<View>(R.id.pointsSection).performClick()
        idle { account.supportFragmentManager.fragments.any { it is rewards.TransactionFragment } }
        // back on the summary, which asks for the summary again, its points are tapped before it answers
        account.onBackPressed()
        account.supportFragmentManager.executePendingTransactions()
        summary.requireView().findViewById<View>(R.id.pointsSection).performClick()
        account.supportFragmentManager.executePendingTransactions()
        // an exception that reaches no handler ends the app on a device, and so this test
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> throw e }
        try { idle() } finally { thread.uncaughtExceptionHandler = handler }
        assertTrue(account.shown<rewards.TransactionFragment>().isVisible)
    }

    @Test
    fun goingBackJustAfterTheStatementsPdfPageLoadsLeavesTheSummaryOn() {
        val (account, summary) = joinRewards("kit@example.org")
        summary.requireView().findViewById<View>(R.id.pointsSection).performClick()
        idle { account.supportFragmentManager.fragments.any { it is rewards.TransactionFragment } }
        val statement = account.shown<rewards.TransactionFragment>().requireView()
        statement.findViewById<View>(R.id.retryButton).performClick()
        val web = statement.findViewById<android.webkit.WebView>(R.id.webView)
        idle { shadowOf(web).lastLoadDataWithBaseURL != null }
        // the page finishes loading, and Back is pressed within the second before the PDF is drawn from it
        shadowOf(web).webViewClient.onPageFinished(web, null)
        account.onBackPressed()
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertTrue(account.shown<rewards.AccountSummaryFragment>().isVisible)
    }
}
