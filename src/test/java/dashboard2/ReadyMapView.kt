/*
 * Lets map code run under Robolectric by shadowing MapView and SupportMapFragment, so getMapAsync
 * calls back at once with a GoogleMap built on a proxy delegate. ready first installs proxy
 * factories for camera updates and bitmap descriptors, then answers the map delegate. clear,
 * addPolyline, setOnMarkerClickListener and addMarker update the companion's lists and listener,
 * and every other call gets a default from fake. Markers are proxies that remember their options
 * and their tag, so tests can read them through Marker and pass them to click. The lists live in
 * the companion and persist across maps until clear is called.
 */
package dashboard2

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzav
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * On the JVM the Maps SDK's map never becomes ready: this MapView hands its callback a GoogleMap over a
 * delegate that records the markers and lines the app adds and the marker click listener it sets, so a test can tap one.
 */
@Implements(MapView::class)
class ReadyMapView : ShadowViewGroup() {
    /**
     * The callback runs synchronously, before getMapAsync returns.
     */
    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) = ready(callback)

    /** A SupportMapFragment's map, ready as the MapView's. */
    @Implements(SupportMapFragment::class)
    class Fragment {
        @Implementation
        fun getMapAsync(callback: OnMapReadyCallback) = ready(callback)
    }

    companion object {
        /**
         * Every marker added since the last clear, in insertion order; tests pick entries from it
         * to pass to click.
         */
        @JvmField val markers = mutableListOf<zzah>()
        @JvmField val polylines = mutableListOf<PolylineOptions>()
        /**
         * The listener the app last set; it is null until setOnMarkerClickListener is called, so
         * an earlier click throws on !!.
         */
        private var clicks: zzav? = null

        private fun ready(callback: OnMapReadyCallback) {
            // Both factories receive proxies before the map is handed over, so app calls through
            // CameraUpdateFactory and BitmapDescriptorFactory get proxy answers.
            CameraUpdateFactory.zza(fake(ICameraUpdateFactoryDelegate::class.java) { _, _ -> null })
            BitmapDescriptorFactory.zza(fake(zzi::class.java) { _, _ -> null })
            callback.onMapReady(GoogleMap(fake(IGoogleMapDelegate::class.java) { method, args ->
                when (method.name) {
                    "clear" -> { markers.clear(); polylines.clear() }
                    "addPolyline" -> polylines += args[0] as PolylineOptions
                    "setOnMarkerClickListener" -> clicks = args[0] as zzav?
                    "addMarker" -> return@fake marker(args[0] as MarkerOptions).also { markers += it }
                }
                // Calls left unmatched, and branches that produce no value, return null here,
                // which lets fake supply the default.
                null
            }))
        }

        /**
         * Hands the marker to the app's click listener through zzb, as a tap would.
         */
        fun click(marker: zzah) = clicks!!.zzb(marker)

        /** A marker's delegate answers with the position and title it was added with and the tag set on it (none at first). */
        private fun marker(added: MarkerOptions): zzah {
            // The tag starts as null and is replaced by whatever wrapper a
            // one-IObjectWrapper-parameter method passes in.
            var tag: IObjectWrapper? = null
            return fake(zzah::class.java) { method, args ->
                when {
                    // Methods are matched by signature rather than name: one IObjectWrapper
                    // parameter stores the tag, an IObjectWrapper return reads it, a LatLng return
                    // gives the added position, and a String return gives the added title.
                    method.parameterTypes.contentEquals(arrayOf(IObjectWrapper::class.java)) -> tag = args[0] as IObjectWrapper
                    method.returnType == IObjectWrapper::class.java -> return@fake tag
                    method.returnType == LatLng::class.java -> return@fake added.position
                    method.returnType == String::class.java -> return@fake added.title
                }
                // Everything else, such as boolean or id queries, falls through to fake's
                // defaults.
                null
            }.also { Marker(it).tag = null }
        }

        /** An SDK interface whose methods answer what answer gives, else a zero value or another such fake. */
        private fun <T> fake(type: Class<T>, answer: (Method, Array<Any?>) -> Any?): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
                answer(method, args ?: emptyArray()) ?: when {
                    // An interface return gets a fresh fake with no answers, so chained calls keep
                    // returning objects. A primitive return gets its zero value read from a
                    // one-element array, such as 0 for int or false for boolean; void and object
                    // returns get null.
                    method.returnType.isInterface -> fake(method.returnType) { _, _ -> null }
                    method.returnType.isPrimitive && method.returnType != Void.TYPE -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(method.returnType, 1), 0)
                    else -> null
                }
            })
    }
}

