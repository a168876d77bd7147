// Stand-in for Yandex MapKit's Cluster: the placemarks merged into one and the placemark drawn for them.
package com.yandex.mapkit.map;

import java.util.List;

public class Cluster {
    private final List<PlacemarkMapObject> placemarks;
    private final PlacemarkMapObject appearance;

    Cluster(List<PlacemarkMapObject> placemarks, PlacemarkMapObject appearance) {
        this.placemarks = placemarks;
        this.appearance = appearance;
    }

    public List<PlacemarkMapObject> getPlacemarks() {
        return placemarks;
    }

    public PlacemarkMapObject getAppearance() {
        return appearance;
    }

    public int getSize() {
        return placemarks.size();
    }
}
