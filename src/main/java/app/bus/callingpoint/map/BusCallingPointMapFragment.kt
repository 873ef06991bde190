/*
 * Draws a bus route on the map that this SupportMapFragment hosts, using the arguments set by
 * newInstance. onCreate asks for the map. onMapReady builds one polyline through each stop and any
 * road points to the next stop, adds a marker per stop tagged with its atcoCode, and opens the
 * boarding stop's label. The route's bounds are kept. fitRoute moves the camera to them only once
 * the map is ready and the pager has marked the page selected, whichever of the two happens last.
 */
package app.bus.callingpoint.map

import android.os.Bundle
import androidx.core.content.ContextCompat
import app.bus.callingpoint.BusCallingPointMapListener
import com.firstgreatwestern.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.selridex.app.App
import com.selridex.main.tabs.plan.callingpoint.bus.net.model.BusCallingPointCoords
import com.selridex.main.tabs.plan.callingpoint.bus.net.model.BusCallingPointData
import flavour.TitleProvider
import operators.OperatorGroup

/**
 * The map tab of a bus route: the route's line in the operator's colour with a marker on each stop.
 * Tapping a stop's label hands the stop to the listener. The map fits the route once its page is
 * shown, since a page out of view has no size to fit into.
 */
class BusCallingPointMapFragment : SupportMapFragment(), TitleProvider, OnMapReadyCallback {

    private var listener: BusCallingPointMapListener? = null
    private var map: GoogleMap? = null
    /**
     * The pager sets this through setPageSelected, and the camera is fitted only while it is true.
     */
    private var pageSelected = false
    /**
     * This stays null until the map is ready, and stays null when no stop has coordinates, because
     * LatLngBounds.Builder.build throws when no point was included.
     */
    private var routeBounds: LatLngBounds? = null

    fun setListener(listener: BusCallingPointMapListener?) {
        this.listener = listener
    }

    fun setPageSelected(selected: Boolean) {
        pageSelected = selected
        // The map may not be ready yet; in that case the call made from onMapReady does the
        // fitting.
        fitRoute()
    }

    // The pager asks for the title before the page is attached, so the app's context is used.
    override fun getTitle(): CharSequence = App.getInstance().getString(R.string.bus_calling_points_tab_map)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map arrives later, in onMapReady, on this fragment.
        getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        val data = requireArguments().getParcelable<BusCallingPointData>(ARG_DATA) ?: return
        val operatorGroup = requireArguments().getSerializable(ARG_OPERATOR_GROUP) as? OperatorGroup
        val fromStop = requireArguments().getString(ARG_FROM_STOP)
        // Unlike the list tab, this tab does not fall back to DEFAULT, so the group may be null
        // here.
        val line = PolylineOptions().color(ContextCompat.getColor(requireContext(), OperatorGroup.getActiveColor(operatorGroup)))
        val bounds = LatLngBounds.builder()
        var hasPoints = false
        data.attributes.callingPoints.orEmpty().forEach { stop ->
            val position = stop.coords?.toLatLng() ?: return@forEach
            line.add(position)
            bounds.include(position)
            hasPoints = true
            // The tag carries the stop's atcoCode to the info-window click handler.
            googleMap.addMarker(MarkerOptions().position(position).title(stop.name))?.apply {
                tag = stop.atcoCode
                // Only the marker whose code equals the boarding stop's code opens its label.
                if (stop.atcoCode == fromStop) showInfoWindow()
            }
            // The road between this stop and the next, when the route gives it.
            stop.coordsToNextStop.orEmpty().mapNotNull { it.toLatLng() }.forEach { line.add(it) }
        }
        googleMap.addPolyline(line)
        // A marker without a String tag gives null as the stop code.
        googleMap.setOnInfoWindowClickListener { marker ->
            listener?.onStopSelected(marker.tag as? String, marker.position)
        }
        routeBounds = if (hasPoints) bounds.build() else null
        fitRoute()
    }

    private fun fitRoute() {
        val googleMap = map ?: return
        val bounds = routeBounds ?: return
        if (pageSelected) {
            // map_padding is scaled by the screen density; a value of 16 on a density of 2.0 gives
            // 32 pixels.
            val padding = (resources.getInteger(R.integer.map_padding) * resources.displayMetrics.density).toInt()
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
        }
    }

    /**
     * Gives null unless both coordinates are present.
     */
    private fun BusCallingPointCoords.toLatLng(): LatLng? {
        val lat = latitude ?: return null
        val lng = longitude ?: return null
        return LatLng(lat, lng)
    }

    companion object {
        private const val ARG_DATA = "calling_point_data"
        private const val ARG_OPERATOR_GROUP = "operator_group"
        private const val ARG_FROM_STOP = "from_stop_code"

        @JvmStatic
        fun newInstance(data: BusCallingPointData, operatorGroup: OperatorGroup?, fromStopCode: String?): BusCallingPointMapFragment {
            val fragment = BusCallingPointMapFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_DATA, data)
                putSerializable(ARG_OPERATOR_GROUP, operatorGroup)
                putString(ARG_FROM_STOP, fromStopCode)
            }
            return fragment
        }
    }
}
