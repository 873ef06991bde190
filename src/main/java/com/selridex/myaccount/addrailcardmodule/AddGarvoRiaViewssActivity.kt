/*
 * Screen where the user types a garvoria code and submits it through the presenter, then handles
 * the presenter's callbacks as a GarvoriaView. With no saved access token, submit calls addCard;
 * with one, it calls onAuthorised with the token and the code. Results come back through
 * onGarvoriaResult or onDownloadCodeResult. These turn certain backend codes into dialogs, and for
 * any other code open MyAccountContainerActivity with openGarvoria=rail and finish. Token, client
 * credentials, the saved value and the default type are shared through SessionPrefs. The presenter
 * is injected and attached, and etCode and progressLayout are assigned, in onCreate, so callbacks
 * depend on onCreate having run.
 */
package com.selridex.myaccount.addrailcardmodule

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import backend.BackendModel
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import di.AppContextHolder
import app.api.model.GetDeviceGarvoriaListsAndDetail
import preferences.PreferenceBody
import dagger.android.AndroidInjection
import javax.inject.Inject
import profile.ProfileModel
import com.selridex.myaccount.addrailcardmodule.AddGarvoriaPresenter
import app.util3.NetworkChecker
import garvoria.GarvoriaView
import garvoria.GarvoriaData
import com.firstgreatwestern.R
import com.firstgreatwestern.R.layout as LayoutIds
import app.myaccount.injection.StringResourceIds
import com.firstgreatwestern.R.id as ViewIds

class AddGarvoRiaViewssActivity : AppCompatActivity(), GarvoriaView {
    
    /**
     * Set by AndroidInjection.inject in onCreate; any use before that throws because it is
     * lateinit.
     */
    @Inject
    lateinit var presenter: AddGarvoriaPresenter
    /**
     * Also read by CodeTextWatcher to swap its background, and by submit and Retry to get the
     * code.
     */
    lateinit var etCode: EditText
    lateinit var progressLayout: ProgressBar

    override fun hideProgress() {
        progressLayout.visibility = View.GONE
    }

    override fun showProgress() {
        progressLayout.visibility = View.VISIBLE
    }

    override fun onDataLoaded(data: GarvoriaData) {
    }

    override fun onEmptyResponse(profile: ProfileModel) {
    }

    /**
     * Codes 101, 400 and 102 each show a dialog and keep this screen open; only 101 also clears
     * the saved value and default garvoria type. Any other code is taken as success.
     */
    override fun onGarvoriaResult(response: BackendModel) {

        // This instance is used only by the success branch below.
        val prefrailCard = SessionPrefs.getInstance(this)
        // Codes are compared as text, so 101 matches whether the code is held as a number or a
        // string.
        if (response.code.toString() == "101") {
            val updateData = SessionPrefs.getInstance(this)
            updateData.setValue("")
            updateData.setSaveDefaultGarvoriaType("")
            AlertDialog.Builder(this)
                .setTitle("Incorrect/invalid code")
                .setMessage("The code entered is not valid or has expired. You can obtain a new download code via your Garvoria account.")
                .setPositiveButton("Ok") { dialog, i ->
                    dialog.dismiss()
                }
                .setCancelable(false)
                .show()
            return

        } else if (response.code.toString() == "400") {
            SessionPrefs.getInstance(this)
            AlertDialog.Builder(this)
                .setTitle(getString(StringResourceIds.resIdLe))
                .setMessage("" + response.message)
                .setPositiveButton("Ok") { dialog, i ->
                    dialog.dismiss()
                }
                .setCancelable(false)
                .show()
            return

        } else if (response.code.toString() == "102") {
            SessionPrefs.getInstance(this)
            AlertDialog.Builder(this)
                .setTitle(getString(StringResourceIds.resIdLe))
                .setMessage("" + response.message)
                .setPositiveButton("Ok") { dialog, i ->
                    dialog.dismiss()
                }
                .setCancelable(false)
                .show()
            return

        } else {
            // The !! calls mean a success response without credentials throws here, before
            // anything opens.
            prefrailCard.setAccessToken(response.accessToken.toString())
            prefrailCard.setClientId(response.credentials!!.clientId.toString())
            prefrailCard.setClientSecret(response.credentials!!.clientSecret.toString())
            // The openGarvoria extra set to rail asks the container screen to show the garvoria
            // section.
            val ddd = Intent(AppContextHolder.appContext, MyAccountContainerActivity::class.java).putExtra("openGarvoria","rail")
            startActivity(ddd)
            // finish removes this screen, so back from the container does not return to it.
            finish()
        }
    }

    override fun onFieldErrors(errors: List<FGErrorCode>) {
    }

    /**
     * A dialog appears only when no network is active; with a network present the failure shows
     * nothing.
     */
    override fun onRequestFailed(exception: Throwable) {
        val connMgr = AppContextHolder.appContext
            .getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connMgr.activeNetworkInfo == null) {
            showNetworkError()
        } else {
            SessionPrefs.getInstance(this)
        }

    }

    override fun onCodeNotRecognised(exception: Exception) {
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle(getString(StringResourceIds.resIdLe))
            .setMessage("The download code entered is not recognised")
            .setPositiveButton("Ok") { dialog, i ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    override fun showUserFriendlyErrors(
        userFriendlyException: UserFriendlyException,
        title: String?,
        message: String?,
        buttonText: (() -> Unit)?,
        buttonTextt: (() -> Unit)?
    ) {
    }

    /**
     * Retry always calls addCard with the trimmed code, whether or not an access token is saved.
     */
    fun showNetworkError() {
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle(getString(StringResourceIds.resIdLe))
            .setMessage("Network failed. Please retry.")
            .setPositiveButton("Ok") { dialog, i ->
                dialog.dismiss()
            }
            .setNegativeButton("Retry") { dialog, i ->
                presenter.addCard(etCode.text.toString().trim())
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }


    /**
     * super.onBackPressed runs first. If the "fromlodin" flag in "logincheck" is set, the
     * container screen is opened and the flag is reset, so this redirect happens once per setting.
     */
    override fun onBackPressed() {
        super.onBackPressed()
            val shredLoginCheck = AppContextHolder.appContext.getSharedPreferences("logincheck", MODE_PRIVATE)
            var getCallFrom = shredLoginCheck?.getBoolean("fromlodin",false)
            // getBoolean falls back to false when the key is missing.
            if (getCallFrom!!){
                val intent = Intent(this, MyAccountContainerActivity::class.java)
                startActivity(intent)
                shredLoginCheck?.edit()?.putBoolean("fromlodin",false)?.apply()
                finish()
            }
    }

    override fun onNotImplemented(listsAndDetail: GetDeviceGarvoriaListsAndDetail) {
        TODO("Not yet implemented")
    }
    override fun onIdle() {

    }
    /**
     * Codes 101, 103 and 102 all clear the saved value and default garvoria type before showing a
     * dialog; anything else opens the garvoria section.
     */
    override fun onDownloadCodeResult(body: PreferenceBody) {
            if (body.code.toString().equals("101")){
                val updateData = SessionPrefs.getInstance(this)
            updateData.setValue("")
            updateData.setSaveDefaultGarvoriaType("")
                AlertDialog.Builder(this)
                    .setTitle("Incorrect/invalid code")
                    .setMessage("The code entered is not valid or has expired. You can obtain a new download code via your Garvoria account.")
                    .setPositiveButton("Ok") { dialog, i ->
                        dialog.dismiss()
                    }
                    .setCancelable(false)
                    .show()
                return

            } else if (body.code.toString().equals("103")) {
                val updateData = SessionPrefs.getInstance(this)
                updateData.setValue("")
                updateData.setSaveDefaultGarvoriaType("")
                AlertDialog.Builder(this)
                    .setTitle(getString(StringResourceIds.resIdLe))
                    .setMessage("" + body.message)
                    .setPositiveButton("Ok") { dialog, i ->
                        dialog.dismiss()
                    }
                    .setCancelable(false)
                    .show()
                return

            } else if (body.code.toString().equals("102")){
                val updateData = SessionPrefs.getInstance(this)
                updateData.setValue("")
                updateData.setSaveDefaultGarvoriaType("")
                AlertDialog.Builder(this)
                    .setTitle(getString(StringResourceIds.resIdLe))
                    .setMessage("" + body.message)
                    .setPositiveButton("Ok") { dialog, i ->
                        dialog.dismiss()
                    }
                    .setCancelable(false)
                    .show()
                return
            } else {
                // Unlike the success branch of onGarvoriaResult, no token or credentials are
                // stored before the container opens.
                val ddd = Intent(
                    AppContextHolder.appContext,
                    MyAccountContainerActivity::class.java
                ).putExtra("openGarvoria", "rail")
                startActivity(ddd)
                finish()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { view, insets ->
            val systemBars = insets!!.getInsets(WindowInsetsCompat.Type.systemBars())
            val navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view!!.setPadding(0, systemBars.top, 0, navigationBarsInsets.bottom)
            view.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorBackground))
            insets
        }
        // The layout must be inflated before any findViewById, and injection must come before
        // attachView.
        setContentView(LayoutIds.activityAddGarvoria)
        AndroidInjection.inject(this)
        presenter.attachView(this)

        val toolbar: Toolbar = findViewById(ViewIds.toolbar)
        val btnSubmit: Button = findViewById(ViewIds.submitButton)
        progressLayout=findViewById(ViewIds.progressLayout)
        setSupportActionBar(toolbar)
        if (getSupportActionBar() != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        etCode = findViewById<View>(ViewIds.et_code) as EditText
        val tokenManager = SessionPrefs.getInstance(this)
        val tokenString = tokenManager.getAccessToken().toString() ?: ""
        // Resets the add-card flag each time this screen is created.
        tokenManager.setAddCardBool(false)
        // Existing braroza are requested only when a connection is present at start.
        if (NetworkChecker.hasInternetConnection(this)){
            presenter.loadGarvoriaList(tokenManager.getAccessToken().toString())
        }
        // The toolbar back arrow goes through onBackPressed, so it gets the same login-flag
        // redirect.
        toolbar.setNavigationOnClickListener { v: View? ->
            onBackPressed()
            toolbar.setContentInsetsRelative(20, 20)
        }
        val token = tokenManager.getAccessToken().toString() ?: ""
        if (token != null && !token.equals("")){
            title = "Add a Garvoria"
        }else{
            title = "Add a Garvoria"
        }
        val button = findViewById<Button>(ViewIds.submitButton)
        val infoText = findViewById<TextView>(ViewIds.infoText)
        // Starts disabled; CodeTextWatcher enables it once the field holds at least one character.
        button.isEnabled = false
        // A new CodeTextWatcher is added every time the field gains focus. All of them set the
        // same state, so the button and backgrounds end up the same after each change.
        etCode.onFocusChangeListener = object : View.OnFocusChangeListener{
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus){
                    etCode.addTextChangedListener(CodeTextWatcher(button,this@AddGarvoRiaViewssActivity))
                }
            }
        }
        btnSubmit.setOnClickListener {
            val connMgr = AppContextHolder.appContext
                .getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network shows the retry dialog. Otherwise a saved token that is null or
            // whose text is empty selects addCard, and any other token selects onAuthorised. For
            // example, " AB12 " is sent as "AB12".
            if (connMgr.activeNetworkInfo != null) {
                val tokenStringclicl = tokenManager.getAccessToken().toString() ?: ""
                if (tokenManager.getAccessToken() == null || tokenStringclicl.equals("")){
                    presenter.addCard(etCode.text.toString().trim())
                }else{
                    // With a token present, nothing is sent unless NetworkChecker also reports a
                    // connection.
                    if (NetworkChecker.hasInternetConnection(this)) {
                        presenter.onAuthorised(tokenManager.getAccessToken().toString(),etCode.text.toString().trim())
                    }
                }
            } else {
                showNetworkError()
            }
        }
    }
}
