/*
 * Shows carriage availability for one train service on a screen with a toolbar and a body drawn
 * with Compose. The train id, destination, service date and operator code travel in the arguments
 * bundle built by newInstance, and onCreateView and onViewCreated read them back. The Compose body
 * redraws from the injected reducer's state. Lifecycle changes and the refresh action go to the
 * injected presenter as TicketListState events, and the presenter is attached to this host only at
 * the end of onViewCreated.
 */
package app.braleria

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.journey.loading.StateHolder
import app.journey.loading.TicketListHost
import app.journey.loading.TicketListView
import app.journey.loading.TicketListState
import app.trains.BraleRiaView
import app.ui.binding2.FragmentBraleRiaBinding
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BackPressHandler
import com.selridex.app.controller.ChildVisibilityFragment
import ui.BraleRiaModule
import tracking.EventTracker
import java.util.Date
import javax.inject.Inject

class BraleRiaFragment : ChildVisibilityFragment(), BackPressHandler, TicketListHost {

    private lateinit var binding: FragmentBraleRiaBinding

    @Inject
    lateinit var presenter: TicketListView

    @Inject
    lateinit var mAnalytics: BraleRiaView

    @Inject
    lateinit var reducer: StateHolder

    override fun injectDependencies() {
        // The @Inject fields below are used from onCreateView on, so they must be filled before
        // the view is created.
        App.getInstance().appComponent.braleRiaComponent(BraleRiaModule())
            .inject(this)
    }

    override fun onBackPressed(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBraleRiaBinding.inflate(inflater)
        (activity as AppCompatActivity).setSupportActionBar(binding.braleRiaToolbar)
        (activity as AppCompatActivity).supportActionBar?.let { supportActionBar ->
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setTitle(R.string.carriage_availability_title)
            supportActionBar.setDisplayShowTitleEnabled(true)
        }
        // The title call is skipped when the bundle holds no trainId, for example when the
        // fragment was not built through newInstance.
        requireArguments().getString("trainId")?.let {
            presenter.showTitle(it)
        }
        binding.braleRiaComposable.setContent {
            // collectAsState recomposes this block each time the reducer publishes a new state.
            val viewState by reducer.state.collectAsState()
            // A missing destination argument falls back to an empty string rather than null.
            val ticket: String = requireArguments().getString("destination", "")

            DrawBraleRia(
                state = viewState,
                destination = ticket,
                refreshCoaches = {
                    presenter.renderPage(TicketListState.ClickEvent)
                }
            )
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        presenter.renderPage(TicketListState.PauseEvent)
    }

    override fun onResume() {
        super.onResume()
        presenter.renderPage(TicketListState.StartEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireArguments().run {
            // The lambda gets trainId and serviceDate from EventTracker.ifNotNull; newInstance
            // stored the service date as epoch milliseconds, and it is turned back into a Date
            // here.
            EventTracker.ifNotNull(
                getString("trainId"),
                getLong("serviceDate"),
                { trainId, serviceDate ->
                    val date = Date()
                    date.time = serviceDate
                    presenter.showMessage(
                        trainId,
                        date,
                        getString("toCode")
                    )
                })
        }
        // Attaching comes after showMessage, so that call reaches the presenter before this host
        // is attached.
        presenter.attachView(this)
    }

    override fun getActiveChild(): BraleRiaView = mAnalytics

    companion object {

        @JvmStatic
        fun newInstance(
            trainId: String,
            destination: String,
            serviceDate: Date,
            tocCode: String?
        ): BraleRiaFragment {
            val arguments = Bundle()
            arguments.putString("trainId", trainId)
            arguments.putString("destination", destination)
            // Bundle has no Date type, so the date is stored as epoch milliseconds and
            // onViewCreated rebuilds it.
            arguments.putLong("serviceDate", serviceDate.time)
            // The operator code is stored under "toCode", the key onViewCreated reads, and it may
            // be null.
            arguments.putString("toCode", tocCode)
            val fragment = BraleRiaFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
