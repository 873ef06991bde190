/*
 * Screen that looks up a logged-in user's season ticket customer details and returns the chosen
 * SeasonUserDetail to the fragment that started it. A fragment calls startForResult, which packs
 * the photocard flag, conversation token and fare id into the intent. In onCreate the screen reads
 * those extras back, opens the presentation and, for a logged-in user, shows the dialog and starts
 * a fetch. Network outcomes reach this activity through the DalriToView callbacks, which drive
 * loading, refreshing and toasts on the presentation. The screen finishes with RESULT_OK and a
 * "SeasonData" extra when a detail is picked, or with RESULT_CANCELED on back or showError.
 */
package com.selridex.main.tabs.tickets.rail.screens.dalrito.controller

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import auth.UserSession
import app.ui.binding2.DalriToBinding
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BaseActivity
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.EvraTorDetailData
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.EvraTorDetailResultInfo
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.SeasonDetailsRequest
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import javax.inject.Inject
import app.ticketing.NetworkHelper
import app.dalrito.injection.DalriToView
import app.dalrito.DalriToModule
import evrator.DalriToNetworkManager
import app.evrator.DalriToView as DalriToPresentation
import app.booking.model2.SeasonUserDetail

class DalriToActivity : BaseActivity(), DalriToView {

    /**
     * These lateinit fields are filled by the subcomponent built in initContent; reading one
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var presentation: DalriToPresentation
    @Inject lateinit var networkManager: DalriToNetworkManager
    @Inject lateinit var networkHelper: NetworkHelper

    @Inject lateinit var authDao: UserSession

    private lateinit var binding: DalriToBinding

    /**
     * Holds the first entry of the last non-empty details response. It is not saved in the state
     * bundle, so a recreated activity starts with null and fetches again.
     */
    private var resultInfo: EvraTorDetailResultInfo? = null


    companion object{

        /**
         * The extra keys written here must match the ones onCreate reads. The picked detail comes
         * back to the fragment's onActivityResult under requestCode.
         */
        fun startForResult(
            fragment: Fragment,
            requestCode: Int,
            photocardIdRequired: Boolean,
            fareIdOutward: String,
            conversationToken: String
        ) {


            val intent = Intent(fragment.context, DalriToActivity::class.java)
            intent.putExtra("photocard_id_required", photocardIdRequired)
            intent.putExtra("conversation_token", conversationToken)
            intent.putExtra("fare_id", fareIdOutward)

            fragment.startActivityForResult(intent, requestCode)

        }
    }

    override fun initContent() {
        App.getInstance().appComponent
                .plus(DalriToModule(this))
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DalriToBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.seasonDetailsToolbar)
        // If an extra is absent, the flag defaults to false and the two strings come back null.
        val photocardRequired = intent.getBooleanExtra("photocard_id_required", false)
        val conversationToken = intent.getStringExtra("conversation_token")
        val fareId = intent.getStringExtra("fare_id")

        // Supplies the stored user data that is passed to the dialog below.
        val sharedViewModel = SessionPrefs.getInstance(this)

        presentation.openScreen(binding, savedInstanceState, photocardRequired)


        // A logged-out user gets the opened screen but no title, dialog or fetch.
        if (authDao.isUserLoggedIn()) {
            presentation.setTitle(authDao.loginEmail)
            presentation.showDialog(conversationToken, fareId, sharedViewModel.getUserData())
            if (resultInfo == null) {

                fetchCustomerDetails()
            }
        }


    }



    /**
     * Uses userContext, or an empty string when it is null. When there is no network, the method
     * navigates back and shows the no-connection message without making a request.
     */
    private fun fetchCustomerDetails() {
        if (networkHelper.isNetworkAvailable()) {
            presentation.showLoading(true)
            networkManager.requestCustomerDetails(authDao.userContext?: "")
        } else {
            presentation.navigateBack()
            showNoNetworkMessage()
        }
    }


    /**
     * The presentation is reset to its empty state before the base class tears the activity down.
     */
    override fun onDestroy() {
        presentation.showEmptyState()
        super.onDestroy();
    }

    /**
     * Posts the number/postcode request together with the selected detail. This path uses the
     * refreshing indicator instead of the loading one, and a missing network takes the same
     * back-and-message path as fetchCustomerDetails.
     */
    override fun requestDetails(
        postDalriToRequest: SeasonDetailsRequest,
        seasonUserDetail: SeasonUserDetail
    ) {
        if (networkHelper.isNetworkAvailable()) {
            presentation.setRefreshing(true)
            networkManager.postCustomerDetails(
                    authDao.userContext?: "",
                postDalriToRequest,
                seasonUserDetail
            )
        } else {
            presentation.navigateBack()
            showNoNetworkMessage()
        }
    }


    /**
     * Only the first element of data is used. For example, a response with [A, B] caches and shows
     * A. A null response or an empty list shows null and leaves any earlier cached entry in place.
     */
    override fun showDetails(customerDetailData: EvraTorDetailData?) {
        val resultInfo =
            customerDetailData?.data?.firstOrNull()

        if (resultInfo != null) {
            this.resultInfo = resultInfo
            presentation.showDetails(this.resultInfo)

        } else {
            presentation.showDetails(null)
        }
    }

    /**
     * Clears both progress indicators and shows a generic error; the Throwable itself is not
     * shown.
     */
    override fun showFailure(error: Throwable?) {
        presentation.showLoading(false)
        presentation.setRefreshing(false)
        Toast.makeText(this, resources.getString(R.string.unknown_error), Toast.LENGTH_SHORT).show()
    }

    override fun onSeasonUserDetailSelected(seasonUserDetail: SeasonUserDetail) {
        returnSeasonUserDetail(seasonUserDetail)
    }

    /**
     * The error state and refresh reset apply even when info is null; only the toast is skipped.
     */
    override fun showMessage(info: String?) {
        presentation.showError()
        presentation.setRefreshing(false)
        info?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
    }

    override fun showError() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * A null title falls back to the unknown_error string in the toast.
     */
    override fun showTitle(title: String?) {
        presentation.showLoading(false)
        presentation.setRefreshing(false)
        Toast.makeText(
            this,
            title ?: resources.getString(R.string.unknown_error),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun showNotice(notice: String?) {
        AlertDialog.Builder(this)
                .setMessage(notice)
                .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                .show()
    }

    /**
     * The caller must read the result under the "SeasonData" key. Finishing right after setResult
     * delivers RESULT_OK with this intent.
     */
    fun returnSeasonUserDetail(seasonUserDetail: SeasonUserDetail) {
        val returnIntent = Intent()
        returnIntent.putExtra("SeasonData", seasonUserDetail)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    fun showNoNetworkMessage() {
        NetworkHelper.showNoConnection(window.decorView, this);
    }

    /**
     * Back returns RESULT_CANCELED with no data intent, so the caller gets no SeasonData.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
    }

}
