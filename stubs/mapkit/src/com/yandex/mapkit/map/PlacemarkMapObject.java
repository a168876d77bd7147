// Stand-in for Yandex MapKit's PlacemarkMapObject: a point with its icon.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.runtime.ui_view.ViewProvider;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds a placemark's point, image, user data and tap listeners.
 */
public class PlacemarkMapObject extends MapObject {
    private final Point geometry;
    private ImageProvider icon;
    private ViewProvider view;
    private Object userData;
    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();

    PlacemarkMapObject(Point geometry, ImageProvider icon) {
        this.geometry = geometry;
        this.icon = icon;
    }

    public Point getGeometry() {
        return geometry;
    }

    public void setView(ViewProvider view) {
        this.view = view;
        this.icon = null;
    }

    public ViewProvider getView() {
        return view;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    /**
     * Listeners are held strongly here, while MapKit keeps them weakly and may drop one that is
     * referenced nowhere else.
     */
    public void addTapListener(MapObjectTapListener listener) {
        tapListeners.add(listener);
    }

    /** Delivers a tap as the map would: listeners in order until one handles it. */
    public boolean tap() {
        for (MapObjectTapListener listener : tapListeners) {
            if (listener.onMapObjectTap(this, geometry)) return true;
        }
        return false;
    }
}
