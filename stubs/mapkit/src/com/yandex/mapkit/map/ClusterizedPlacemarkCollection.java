// Stand-in for Yandex MapKit's ClusterizedPlacemarkCollection: keeps placemarks and, on
// clusterPlacemarks, merges those at one position into a cluster reported to the ClusterListener
// (no screen geometry is available here, so only placemarks at the same point are merged).
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Collects placemarks and, on clusterPlacemarks, groups them into clusters that are reported to
 * the listener.
 */
public class ClusterizedPlacemarkCollection extends MapObject {
    private final ClusterListener listener;
    private final List<PlacemarkMapObject> placemarks = new ArrayList<>();
    private final List<Cluster> clusters = new ArrayList<>();

    ClusterizedPlacemarkCollection(ClusterListener listener) {
        this.listener = listener;
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image) {
        PlacemarkMapObject placemark = new PlacemarkMapObject(point, image);
        placemarks.add(placemark);
        return placemark;
    }

    /**
     * Unlike MapKit, which groups placemarks lying within clusterRadius screen pixels below
     * minZoom, this ignores both arguments and merges only placemarks at exactly the same
     * coordinates.
     */
    public void clusterPlacemarks(double clusterRadius, int minZoom) {
        clusters.clear();
        LinkedHashMap<String, List<PlacemarkMapObject>> byPoint = new LinkedHashMap<>();
        for (PlacemarkMapObject placemark : placemarks) {
            Point p = placemark.getGeometry();
            String key = p.getLatitude() + "," + p.getLongitude();
            byPoint.computeIfAbsent(key, k -> new ArrayList<>()).add(placemark);
        }
        for (List<PlacemarkMapObject> group : byPoint.values()) {
            if (group.size() < 2) continue;
            Cluster cluster = new Cluster(group, new PlacemarkMapObject(group.get(0).getGeometry(), null));
            clusters.add(cluster);
            if (listener != null) listener.onClusterAdded(cluster);
        }
    }

    public List<PlacemarkMapObject> getPlacemarks() {
        return placemarks;
    }

    public List<Cluster> getClusters() {
        return clusters;
    }

    public void clear() {
        placemarks.clear();
        clusters.clear();
    }
}
