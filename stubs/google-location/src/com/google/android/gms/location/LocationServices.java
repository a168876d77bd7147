// Stand-in for Google Play services' LocationServices (the fused location provider lives in Google
// Play services, which can't run here): hands out a FusedLocationProviderClient that asks the
// platform's LocationManager. Members the app calls only.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
