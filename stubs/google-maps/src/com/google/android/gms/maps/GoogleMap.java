// Stand-in for Google Maps' GoogleMap (play-services-maps can't render here, see
// SupportMapFragment): it draws nothing but keeps what a map keeps - the camera position, the
// padding, the my-location switch, the gesture settings - and tells its listeners of camera moves
// and taps as the library does, on the main thread after the call that caused them. dragTo and
// tap stand for the user's finger on the map. Members the app calls only.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {
    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0), 2f, 0f, 0f);
    private boolean myLocationEnabled;
    private final int[] padding = new int[4];
    private OnCameraMoveListener onCameraMove;
    private OnCameraIdleListener onCameraIdle;
    private OnMapClickListener onMapClick;

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // No permission check here; the library throws SecurityException when location access is
        // not granted.
        myLocationEnabled = enabled;
    }

    /**
     * Only stored here; on the library's map, padding moves the camera's center and the controls.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMove = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdle = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClick = listener;
    }

    public void moveCamera(CameraUpdate update) {
        move(update.applyTo(cameraPosition));
    }

    /** The move happens at once here: there is no frame to animate through. */
    public void animateCamera(CameraUpdate update) {
        move(update.applyTo(cameraPosition));
    }

    /** The user drags the map until its center is at the point; ignored while gestures are off. */
    public void dragTo(LatLng target) {
        if (!uiSettings.isScrollGesturesEnabled()) return;
        move(new CameraPosition(target, cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing));
    }

    /** The user taps the map at its center. */
    public void tap() {
        LatLng at = cameraPosition.target;
        main.post(() -> {
            if (onMapClick != null) onMapClick.onMapClick(at);
        });
    }

    private void move(CameraPosition to) {
        cameraPosition = to;
        main.post(() -> {
            if (onCameraMove != null) onCameraMove.onCameraMove();
            if (onCameraIdle != null) onCameraIdle.onCameraIdle();
        });
    }
}
