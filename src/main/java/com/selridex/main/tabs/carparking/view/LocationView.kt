/*
 * Shows a car park's address and a map with a marker on its location. The map arrives
 * asynchronously through setupMap, and the coordinates arrive through setLocation. Both paths call
 * updateMarker, which places the marker only once the map and both coordinates are present, so the
 * two calls can come in either order. destroy passes the destroy call through to the MapView.
 */
package com.selridex.main.tabs.carparking.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding2.ParkingLocationBinding
import com.firstgreatwestern.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class LocationView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding = ParkingLocationBinding.inflate(LayoutInflater.from(context), this)

    private var googleMap: GoogleMap? = null
    private var latitude: Double? = null
    private var longitude: Double? = null
    private var marker: Marker? = null

    fun setAddress(address: String) {
        binding.addressValue.text = address
    }

    /**
     * Call this once before using the map; the MapView is created with an empty Bundle, so no
     * earlier map state is restored.
     */
    fun setupMap(action: () -> Unit) {
        MapsInitializer.initialize(context)
        binding.mapView.apply {
            onCreate(Bundle())
            // The map does not take taps; clicks are handled by clickView and directionButton,
            // both of which run the same action.
            isClickable = false
            getMapAsync { googleMap ->
                this@LocationView.googleMap = googleMap
                googleMap.uiSettings?.isMapToolbarEnabled = false
                // If setLocation already ran, the marker appears as soon as the map is ready.
                updateMarker()
            }
        }

        binding.clickView.setOnClickListener { action.invoke() }
        binding.directionButton.setOnClickListener { action.invoke() }
    }

    fun setLocation(latitude: Double, longitude: Double) {
        this.latitude = latitude
        this.longitude = longitude
        updateMarker()
    }

    /**
     * The owning screen must call this when it is torn down, so the MapView releases its
     * resources.
     */
    fun destroy() {
        binding.mapView.onDestroy()
    }

    private fun updateMarker() {
        if (googleMap != null && latitude != null && longitude != null) {
            // Removes the previous marker, so repeated setLocation calls leave one marker on the
            // map.
            marker?.remove()
            val markerOptions = MarkerOptions().apply {
                val latLng = LatLng(latitude!!, longitude!!)
                position(latLng)
                // If the drawable cannot be loaded, no icon is set and the map's default marker is
                // used.
                getMarkerBitmapDescriptor()?.let { bitmapDescriptor ->
                    icon(bitmapDescriptor)
                }
            }
            val appGoogleMap = googleMap!!
            marker = appGoogleMap.addMarker(markerOptions)
            appGoogleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(marker!!.position, 16F)
            )
        }
    }

    private fun getMarkerBitmapDescriptor(): BitmapDescriptor? =
        ContextCompat.getDrawable(context, R.drawable.ic_map_marker)?.run {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            Bitmap.createBitmap(
                intrinsicWidth,
                intrinsicHeight,
                Bitmap.Config.ARGB_8888
            ).let { bitmap ->
                draw(Canvas(bitmap))
                BitmapDescriptorFactory.fromBitmap(bitmap)
            }
        }
}
