// Stand-in for Yandex MapKit's MapKit object (see MapKitFactory): counts the started map screens.
package com.yandex.mapkit;

public final class MapKit {
    private int started;

    MapKit() {
    }

    public void onStart() {
        started++;
    }

    public void onStop() {
        if (started > 0) started--;
    }

    /**
     * This is empty here, while MapKit resets the location manager to its default.
     */
    public void resetLocationManagerToDefault() {
    }
}
