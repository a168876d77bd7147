// Stand-in for Yandex MapKit's MapObjectCollection: the placemarks added to a map.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps added placemarks and child collections in plain lists.
 */
public class MapObjectCollection {
    private final List<PlacemarkMapObject> placemarks = new ArrayList<>();
    private final List<Object> children = new ArrayList<>();

    public MapObjectCollection addCollection() {
        MapObjectCollection collection = new MapObjectCollection();
        children.add(collection);
        return collection;
    }

    public ClusterizedPlacemarkCollection addClusterizedPlacemarkCollection(ClusterListener listener) {
        ClusterizedPlacemarkCollection collection = new ClusterizedPlacemarkCollection(listener);
        children.add(collection);
        return collection;
    }

    public List<PlacemarkMapObject> getPlacemarks() {
        return placemarks;
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image) {
        PlacemarkMapObject placemark = new PlacemarkMapObject(point, image);
        placemarks.add(placemark);
        return placemark;
    }

    public void remove(MapObject mapObject) {
        placemarks.remove(mapObject);
        children.remove(mapObject);
    }

    public void clear() {
        placemarks.clear();
        children.clear();
    }
}
