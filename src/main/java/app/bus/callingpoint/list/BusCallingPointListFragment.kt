/*
 * Shows the stops of a bus route as a list, using the arguments set by newInstance: the route
 * data, the operator group and the code of the boarding stop. onViewCreated fills in the title,
 * hides the spinner, error and not-operating views, and hands the stops to BusCallingPointsAdapter
 * with this fragment as its click listener. When a tapped stop has full coordinates, it is passed
 * with its atcoCode to the listener set through setListener.
 */
package app.bus.callingpoint.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.bus.callingpoint.BusCallingPointMapListener
import app.ui.binding2.CallingPointsBusRouteBinding
import com.firstgreatwestern.R
import com.google.android.gms.maps.model.LatLng
import com.selridex.app.App
import com.selridex.main.tabs.plan.callingpoint.bus.net.model.BusCallingPoint
import com.selridex.main.tabs.plan.callingpoint.bus.net.model.BusCallingPointData
import com.selridex.main.tabs.plan.callingpoint.bus.route.ui.BusCallingPointsAdapter
import flavour.TitleProvider
import operators.OperatorGroup

/**
 * The stops tab of a bus route: the route's title and its stops in order, scrolled to the stop the
 * traveller boards at. Tapping a stop hands it to the listener.
 */
class BusCallingPointListFragment : Fragment(), TitleProvider, BusCallingPointsAdapter.OnCallingPointClickListener {

    private var listener: BusCallingPointMapListener? = null
    /**
     * The adapter is created with the fragment, so it outlives each view and is attached to the
     * new RecyclerView in onViewCreated.
     */
    private val adapter = BusCallingPointsAdapter()
    private lateinit var binding: CallingPointsBusRouteBinding

    fun setListener(listener: BusCallingPointMapListener?) {
        this.listener = listener
    }

    // The pager asks for the title before the page is attached, so the app's context is used.
    override fun getTitle(): CharSequence = App.getInstance().getString(R.string.bus_calling_points_tab_stops)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CallingPointsBusRouteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without data the view stays as inflated, with no title or list set up.
        val data = requireArguments().getParcelable<BusCallingPointData>(ARG_DATA) ?: return
        // A missing operator group, or one of another type, falls back to DEFAULT.
        val operatorGroup = requireArguments().getSerializable(ARG_OPERATOR_GROUP) as? OperatorGroup ?: OperatorGroup.DEFAULT
        val attributes = data.attributes
        binding.callingPointBusName.text =
            getString(R.string.title_calling_points_bus_title, attributes.line, attributes.destination)
        // The data is already in hand, so the loading, error and not-operating views are hidden
        // from the start.
        binding.callingPointsSpinner.visibility = View.GONE
        binding.callingPointsErrorContainer.visibility = View.GONE
        binding.serviceNotOperatingText.visibility = View.GONE

        adapter.setOnCallingPointClickListener(this)
        binding.callingPointsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.callingPointsRecyclerView.adapter = adapter
        // A missing or empty stop list leaves the RecyclerView attached but empty.
        if (attributes.callingPoints.isNullOrEmpty()) return
        adapter.setCallingPointData(data, operatorGroup, null)
        // Keep the stop before the boarding stop in view as well.
        val fromStop = attributes.callingPoints.indexOfFirst { it.atcoCode == requireArguments().getString(ARG_FROM_STOP) }
        // indexOfFirst gives -1 when the boarding stop is unset or absent, and 0 when it is the
        // first stop; both scroll to the top. A boarding stop at index 4 scrolls to index 3.
        binding.callingPointsRecyclerView.scrollToPosition(if (fromStop > 0) fromStop - 1 else 0)
    }

    override fun onCallingPointClick(callingPoint: BusCallingPoint) {
        val coords = callingPoint.coords ?: return
        // LatLng needs both values, so a stop missing either one is ignored.
        if (coords.latitude == null || coords.longitude == null) return
        listener?.onStopSelected(callingPoint.atcoCode, LatLng(coords.latitude, coords.longitude))
    }

    companion object {
        private const val ARG_DATA = "calling_point_data"
        private const val ARG_OPERATOR_GROUP = "operator_group"
        private const val ARG_FROM_STOP = "from_stop_code"

        /**
         * Everything goes into the arguments bundle, so a recreated fragment gets it back. The
         * listener is not kept there and must be set again through setListener.
         */
        @JvmStatic
        fun newInstance(data: BusCallingPointData, operatorGroup: OperatorGroup?, fromStopCode: String?): BusCallingPointListFragment {
            val fragment = BusCallingPointListFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_DATA, data)
                putSerializable(ARG_OPERATOR_GROUP, operatorGroup)
                putString(ARG_FROM_STOP, fromStopCode)
            }
            return fragment
        }
    }
}
