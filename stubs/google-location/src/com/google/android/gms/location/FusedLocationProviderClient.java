// Stand-in for Google Play services' FusedLocationProviderClient (see LocationServices): the last
// location is the newest of the platform providers' last known fixes (GPS, network, passive), or
// null when there is none or location access is not granted, as the library answers then. Members
// the app calls only.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<Location> getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                    LocationManager.PASSIVE_PROVIDER}) {
                try {
                    Location l = manager.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
                } catch (SecurityException | IllegalArgumentException e) {
                    // no access to this provider, or it does not exist: it has no fix to give
                }
            }
        }
        // Already complete when returned; the library's task may complete later, once Google Play
        // services answers.
        return Tasks.forResult(best);
    }
}
