/*
 * Delivers fused location updates to registered callbacks through a GoogleApiClient. Adding a
 * listener starts a connection. onConnected then registers this object for updates with the stored
 * LocationRequest and pushes the last known location right away. Each update is passed to a
 * snapshot of the listener list. When no listeners remain, updates are removed and the client
 * disconnects, either in removeListener or on the next update.
 */
package app.location2;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import logging.Logger;

public class FusedLocationSource  implements
        LocationTracker, LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private LocationManager locationManager;
    private GoogleApiClient client;
    private LocationRequest request;

    /**
     * Synchronized for single calls. onLocationChanged also locks on it to keep its empty check
     * and iteration together.
     */
    private final List<LocationCallback> listeners = Collections.synchronizedList(new ArrayList<>());



    public FusedLocationSource(Context context, LocationRequest locationRequest) {
        this.request = locationRequest;
        locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        client = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }


    /**
     * Acts only while connected. Updates are removed before disconnecting because onConnected
     * registered this object as their listener.
     */
    private void disconnect(){
        if(client.isConnected()) {
            LocationServices.FusedLocationApi
                    .removeLocationUpdates(client, this);
            client.disconnect();
        }
    }

    @Override
    public boolean isLocationEnabled() {
        boolean gps_enabled = false;
        boolean network_enabled = false;

        // isProviderEnabled may throw IllegalArgumentException; a provider that throws is treated
        // as disabled.
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch(IllegalArgumentException ex) {
            //do nothing...
        }

        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch(IllegalArgumentException ex) {
            //do nothing...
        }

        return gps_enabled || network_enabled;

    }

    @Override
    public void removeListener(final LocationCallback locationListener) {
        // A null or unregistered listener is ignored, but the empty check below still runs, so
        // this call disconnects whenever the list is empty.
        if (locationListener != null && listeners.contains(locationListener)) {
            this.listeners.remove(locationListener);
        }

        if (listeners.isEmpty()) {
            disconnect();
        }
    }

    /**
     * Adds a LocationCallback for location request updates.
     *
     * @param locationListener the LocationCallback
     */
    @Override
    public void addListener(final LocationCallback  locationListener) {
        // Duplicates are skipped. A null listener would be stored here, and onLocationChanged
        // later drops null entries.
        if (!listeners.contains(locationListener)) {
            listeners.add(locationListener);
        }

        // The client connects only if it is neither connected nor connecting. A listener added
        // while connected relies on the updates already registered.
        if (!client.isConnected() && !client.isConnecting()) {
            client.connect();
        }
    }

    @Override
    public Location getLastLocation() {
        // May return null when no location is known; onConnected checks for that case.
        return LocationServices.FusedLocationApi.getLastLocation(client);
    }


    @Override
    public void onConnected(Bundle bundle) {
        FusedLocationProviderApi api = LocationServices.FusedLocationApi;
        // Updates are registered first, then the last known location is pushed so listeners need
        // not wait for the first interval.
        api.requestLocationUpdates(client, request, this);
        Location lastLocation = api.getLastLocation(client);

        if (lastLocation != null) {
            onLocationChanged(lastLocation);
        }

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Logger.log("Location connection failed: "+connectionResult);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Logger.log("Location suspended: "+cause);
    }


    @Override
    public void onLocationChanged(Location location) {
        synchronized (listeners) {
            // An update arriving after every listener has left shuts the connection down instead
            // of being delivered.
            if (listeners.isEmpty()) {
                Logger.log("Receiving locations but there is no listener bound");
                disconnect();
                return;
            }

            // The loop walks a copy, so the null entries removed from the original list below do
            // not disturb the iteration.
            Iterator<LocationCallback> iterator = new ArrayList<>(listeners).iterator();
            while (iterator.hasNext()) {
                LocationCallback listener = iterator.next();
                if (listener != null) {
                    listener.onLocationReceived(location);
                } else {
                    listeners.remove(listener);
                }
            }
        }

    }
}
