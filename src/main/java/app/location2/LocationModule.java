/*
 * Supplies location dependencies: the tracker is the given FusedLocationSource itself, and each
 * request is built new with high accuracy.
 */
package app.location2;

import com.google.android.gms.location.LocationRequest;

import logging.Logger;

public class LocationModule {

    public LocationModule(){
        Logger.tag("LocationModule").log("LocationModule: ");
    }

    LocationTracker provideLocationSource(FusedLocationSource locationSource) {
        return locationSource;
    }

    LocationRequest provideLocationRequest() {
        // The fastest interval equals the interval, so updates come no faster than every 15000 ms;
        // 50 is the minimum displacement in metres.
        LocationRequest locationRequest = new LocationRequest();
// Set the update interval to 15 seconds
        locationRequest.setInterval(15000).setFastestInterval(15000).setSmallestDisplacement(50)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }
}
