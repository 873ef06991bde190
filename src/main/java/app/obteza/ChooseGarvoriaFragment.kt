/*
 * Shows the garvoria types loaded by the presenter and, when the user taps one, stores it in
 * SessionPrefs and replaces this screen with GarvoriaDetailsFragment3. onAttach picks up the host
 * callbacks from the activity and requests injection. onViewCreated wires the header, attaches the
 * presenter, resets the shared MyAccountContainerActivity flags and starts the load, but only when
 * a connection exists. The presenter then calls showProgress, hideProgress, setLoading and
 * showGarvoriaTypes, which fills the RecyclerView with this fragment as the row-tap callback. The
 * presenter is detached in onDestroyView, so its callbacks stop before the binding goes away.
 */
package app.obteza

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.di4.BaseFragment
import dagger.android.AndroidInjection
import app.garvoria.adapters.GarvoriaAdapter
import app.util2.viewBinding
import app.myaccount.injection.StringResourceIds
import app.util3.NetworkChecker
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.selridex.myaccount.databinding.FragmentChooseGarvoriaBinding
import garvoria.BrarozaTypeListResponse
import garvoria.BrarozaTypeListResponseData
import com.selridex.net.models.FGErrorCode
import javax.inject.Inject
import garvoria.types.GarvoriaType

/** Lets the user choose a garvoria from the loaded list. */
class ChooseGarvoriaFragment : BaseFragment(), GarvoriaTypesView, (BrarozaTypeListResponseData) -> Unit {
    /**
     * A container Activity must implement this interface so the frag can deliver message events.
     */
    interface GarvoriaSelectionListener {
        /**
         * Receives the loading state that the presenter passes to setLoading.
         */
        fun onVisibilityChanged(visible: Boolean)
    }

    /**
     * Set in onAttach from the context; stays null when the activity does not implement the
     * interface, and then setLoading does nothing.
     */
    private var selectionListener: GarvoriaSelectionListener? = null

    /**
     * The view is inflated in onCreateView and then bound again by viewBinding through
     * ChooseGarvoriaBindingFactory.
     */
    private val binding by viewBinding(ChooseGarvoriaBindingFactory)
    /**
     * Set in onAttach and cleared in onDetach; onResume tells it the screen has opened.
     */
    private var host: AddressCallback? = null

    /**
     * Must be set before onViewCreated, because attachView and loadGarvoriaTypes are called there.
     */
    @Inject
    lateinit var presenter: GarvoriaTypesContract

    override fun setLoading(visible: Boolean) {
        selectionListener?.onVisibilityChanged(visible)
    }

    /**
     * GarvoriaAdapter receives this fragment as its (BrarozaTypeListResponseData) -> Unit
     * callback, so a row tap arrives here.
     */
    override fun invoke(garvoriaType: BrarozaTypeListResponseData) {
        onGarvoriaChosen(garvoriaType)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        host = context as? AddressCallback
        selectionListener = context as? GarvoriaSelectionListener

        // Injection is requested during attach, before onViewCreated uses presenter.
        AndroidInjection.inject(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val rootBinding = FragmentChooseGarvoriaBinding.inflate(inflater, container, false)
        return rootBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerPanel.title.text = getString(StringResourceIds.resIdLs)
        binding.headerPanel.backButton.setOnClickListener { view->
            onBackButtonClicked(view)
        }

        // The view is attached before the load starts, so the presenter has somewhere to send
        // progress and results.
        presenter.attachView(this)
        val sessionPrefs = SessionPrefs.getInstance(requireContext())
        // The token was stored by an earlier showGarvoriaTypes call.
        val oauthToken =
            sessionPrefs.getAccessTokenPurchaseGarvoria()

        // Resets the shared flags on MyAccountContainerActivity each time the garvoria list opens,
        // so a new purchase flow starts clean.
        MyAccountContainerActivity.loggedIn = false
        MyAccountContainerActivity.refreshEnabled = true
        MyAccountContainerActivity.directoryOpen = false
        MyAccountContainerActivity.editing =  false
        MyAccountContainerActivity.canPop =  true
        MyAccountContainerActivity.shouldReload =  false
        MyAccountContainerActivity.pendingCount = 0
        MyAccountContainerActivity.selectedGarvoria = ""
        MyAccountContainerActivity.savedIndex = 0
        MyAccountContainerActivity.fromFragmentTag = ""

        // Without a connection no request is made, and the list stays empty with no message from
        // this fragment.
        if (NetworkChecker.hasInternetConnection(requireContext())) {
            presenter.loadGarvoriaTypes(oauthToken.toString())
        }
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun onDestroyView() {
        // Detaching before super ends presenter callbacks while the binding can still be reached.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        host?.onScreenOpened()
        // Both URIs are cleared each time this screen resumes.
        MyAccountContainerActivity.cropUri = null
        MyAccountContainerActivity.outputUri = null
    }

    /**
     * Saves the chosen garvoria and its display name to SessionPrefs before moving on, so the next
     * screen can read them. Throws if the host is not MyAccountContainerActivity.
     */
    fun onGarvoriaChosen(garvoria: BrarozaTypeListResponseData) {
        // The display name comes from the item's garvoRiaType, not from any field on the item
        // itself.
        val name = GarvoriaType.getDisplayNameByType(garvoria.garvoRiaType).toString()
        val sessionPrefs = SessionPrefs.getInstance(requireContext())
        sessionPrefs.setGarvoriaName(name)
        sessionPrefs.setGarvoria(garvoria)
        val myAccountContainerActivity: MyAccountContainerActivity =
            activity as MyAccountContainerActivity
        // Both prefs writes come before the replace, so the details screen can read them once it
        // opens.
        myAccountContainerActivity.replaceFragment(
            GarvoriaDetailsFragment3(),
            "MyGarvoriaChooseForFragment"
        )
    }

    /**
     * The empty, error and not-logged-in callbacks do nothing, so after a failure only the
     * progress bar state changes.
     */
    override fun showEmptyState() {}

    override fun showError(exception: Throwable) {}

    override fun showErrors(errors: MutableList<out FGErrorCode>) {}

    override fun showUserNotLoggedIn(exception: Exception) {}

    /**
     * binding can be read only while the view exists, that is from onViewCreated until
     * onDestroyView.
     */
    override fun showProgress() {
        binding.loadingBar.isVisible = true
    }

    override fun hideProgress() {
        binding.loadingBar.isVisible = false
    }

    private fun onBackButtonClicked(view: View) {
        activity?.onBackPressed()
    }

    override fun showGarvoriaTypes(braroZaList: BrarozaTypeListResponse) {

        val sessionPrefs = SessionPrefs.getInstance(requireContext())
        // The token sent with the list replaces the stored one, and the next load in onViewCreated
        // reads it back.
        sessionPrefs.setAccessTokenPurchaseGarvoria(braroZaList.oauthtoken.toString())
        sessionPrefs.setPostGarvoriaOption(false)
        binding.resultsList.layoutManager = LinearLayoutManager(requireContext())

        // The cast needs data to be a non-null ArrayList; any other value throws here.
        val garvoriaLists = braroZaList.data as ArrayList<BrarozaTypeListResponseData>

        // A new adapter is set on every result, so any earlier list is dropped.
        binding.resultsList.adapter = GarvoriaAdapter(garvoriaLists, this)
    }

    /**
     * newInstance takes no arguments and sets no state.
     */
    companion object {
        /** The frag factory. */
        fun newInstance(): ChooseGarvoriaFragment = ChooseGarvoriaFragment()
    }
}
