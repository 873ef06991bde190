/*
 * Lets the user search car parks by typed text and pick one, as a view driven by
 * CarParkSearchPresenter. Text in the search field is debounced and sent to presenter.search. The
 * presenter answers through show methods that switch between progress, result list, message and
 * error states, and each state first clears the others with hideStatusViews. A tapped result goes
 * to presenter.selectCarPark, which hands the choice back through openCarPark to mParent. The
 * presenter is attached in onViewCreated and is detached, and the text subscription cleared, in
 * onStop only when the fragment is being removed.
 */
package com.selridex.main.tabs.carparking.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.model.carparking.CarParkSearchResult
import carparkadapter.CarParkSearchAdapter
import carparkadapter.CarParkSearchListener
import app.ticketing.UiUtils
import delegate.FragmentDelegate
import base.BaseFragment
import carparknavigation.CarParkSearchParent
import carparkdi.CarParkSearchModule
import carparksearch.CarParkSearchPresenter
import carparksearch.CarParkSearchView
import app.ui.text.applyLinkText
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CarParkSearchFragment : BaseFragment(), CarParkSearchView {

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @Inject
    lateinit var mPresenter: CarParkSearchPresenter

    /**
     * The host must assign this before a result is opened, or openCarPark throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mParent: CarParkSearchParent

    private lateinit var carParkSearchAdapter: CarParkSearchAdapter
    /**
     * Holds the search-text subscription; it is cleared in onStop when the fragment is being
     * removed.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    //region - BaseFragment
    override fun injectDependencies() {
        App.getInstance().getAppComponent().plus(CarParkSearchModule(this)).inject(this)
    }

    override fun getFragmentDelegate(): FragmentDelegate? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_car_parking_search, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come before the toolbar is used below.
        ButterKnife.bind(this, view)
        (activity as? AppCompatActivity)?.setSupportActionBar(mToolbar)
        // Result taps go to the presenter, not straight to mParent; the presenter decides when to
        // call openCarPark.
        carParkSearchAdapter = CarParkSearchAdapter(object : CarParkSearchListener {
            override fun onCarParkClick(
                siteId: Int,
                carParkName: String): Unit {
                mPresenter.selectCarPark(siteId, carParkName)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.carParksList).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.carParksList).adapter = carParkSearchAdapter
        val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.carParksList).addItemDecoration(dividerItemDecoration)
        // skipInitialValue drops the event emitted at subscription for the current text. debounce
        // emits only after 500 ms without typing, so quickly typing "abc" gives one search for
        // "abc". debounce runs on the computation scheduler by default, so observeOn moves
        // delivery back to the main thread before the presenter is called.
        disposables.add(
            com.jakewharton.rxbinding2.widget.RxTextView.textChangeEvents(requireView().findViewById<EditText>(R.id.searchEditText))
                .skipInitialValue()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(::onSearchTextChanged)
        )
        mToolbar.setTitle(R.string.car_parking_search_toolbar_title)
        // arguments!! throws if the fragment has no arguments bundle; the back arrow appears only
        // when "is_modal" is true.
        if (arguments!!.getBoolean("is_modal", false)) {
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_left)
            mToolbar.setNavigationOnClickListener(::onNavigationClick)
        }
        requireView().findViewById<Button>(R.id.retryButton).setOnClickListener(::onSearchRetry)
        // Attached here rather than in onStart, matching the detach in onStop that happens only on
        // removal.
        mPresenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        // A plain stop, such as moving to the background, keeps the subscription and the presenter
        // attachment.
        if (isRemoving) {
            disposables.clear()
            mPresenter.detachView()
        }
    }

    //region - CarParkSearchView
    override fun openCarPark(siteId: Int, carParkName: String): Unit = mParent.onCarParkSelected(siteId, carParkName)

    override fun hideKeyboard(): Unit = UiUtils.hideKeyboard(requireView().findViewById<EditText>(R.id.searchEditText))

    override fun showLoading() {
        hideStatusViews()
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
    }

    /**
     * hideStatusViews leaves messageContainer alone, so the error state hides it here as well.
     */
    override fun showError() {
        hideStatusViews()
        requireView().findViewById<LinearLayout>(R.id.messageContainer).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.errorContainer).visibility = View.VISIBLE
        UiUtils.hideKeyboard(requireView().findViewById<EditText>(R.id.searchEditText))
    }

    /**
     * hideStatusViews hid messageText, so each message state shows it again; clearing the listener
     * stops the link click set by showNoLocationFound from staying active.
     */
    override fun showSearchPrompt() {
        hideStatusViews()
        requireView().findViewById<LinearLayout>(R.id.messageContainer).visibility = View.VISIBLE
        val messageText = requireView().findViewById<AppCompatTextView>(R.id.messageText)
        messageText.visibility = View.VISIBLE
        messageText.setText(R.string.car_parking_search_data_message)
        messageText.setOnClickListener(null)
    }

    override fun showNoLocationFound() {
        hideStatusViews()
        requireView().findViewById<LinearLayout>(R.id.messageContainer).visibility = View.VISIBLE
        val messageTextView = requireView().findViewById<AppCompatTextView>(R.id.messageText)
        messageTextView.visibility = View.VISIBLE
        messageTextView.applyLinkText(
            R.string.car_parking_search_no_location_found_message_prefix,
            R.string.car_parking_search_no_location_found_message_link_title,
            R.color.car_parking_web_link)
        // The whole message text is clickable and opens the link, not just the styled link part.
        messageTextView.setOnClickListener(::onNoLocationLinkClick)
    }

    override fun showCarParks(carParks: List<CarParkSearchResult>) {
        hideStatusViews()
        carParkSearchAdapter.setCarParks(carParks)
        // Rebinds the whole list after replacing the data.
        carParkSearchAdapter.notifyDataSetChanged()
        requireView().findViewById<CardView>(R.id.carParkCard).visibility = View.VISIBLE
    }
    //endregion

    private fun onSearchRetry(@Suppress("unused_parameter") v: View) {
        mPresenter.retry()
    }

    private fun onNoLocationLinkClick(@Suppress("unused_parameter") v: View) {
        val link = getString(R.string.car_parking_search_no_location_found_message_web_link)
        startBrowser(link)
    }

    //region - Helpers
    private fun hideStatusViews() {
        // messageContainer is not reset here; states that need it hidden or shown set it
        // themselves.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.carParkCard).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.messageText).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.errorContainer).visibility = View.GONE
    }

    private fun onNavigationClick(@Suppress("unused_parameter") v: View): Any? = activity?.onBackPressed()

    /**
     * Each debounced event's text is turned into a String and searched as it is.
     */
    private fun onSearchTextChanged(textChange: com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent) = mPresenter.search(textChange.text().toString())

    companion object
}
