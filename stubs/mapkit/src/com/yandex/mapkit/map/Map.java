// Stand-in for Yandex MapKit's Map (nothing is drawn here): keeps the camera position, the gesture
// switch and the map objects.
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;

/**
 * Holds the camera position and the gesture switches, and draws nothing.
 */
public class Map {
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private final MapObjectCollection mapObjects = new MapObjectCollection();
    private CameraPosition cameraPosition;
    private boolean rotateGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    /**
     * Unlike MapKit, the animation is ignored, and the callback runs at once, before move returns.
     */
    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        cameraPosition = position;
        if (callback != null) callback.onMoveFinished(true);
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }
}
