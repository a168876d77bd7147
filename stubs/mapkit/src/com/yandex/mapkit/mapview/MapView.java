// Stand-in for Yandex MapKit's MapView (the native renderer can't run here): an empty frame that
// holds a Map.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.yandex.mapkit.map.Map;

public class MapView extends FrameLayout {
    private final Map map = new Map();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Map getMap() {
        return map;
    }

    /**
     * Both methods are empty here, while MapKit's view starts and stops rendering in them.
     */
    public void onStart() {
    }

    public void onStop() {
    }
}
