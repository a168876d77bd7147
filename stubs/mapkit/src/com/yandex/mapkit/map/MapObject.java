// Stand-in for Yandex MapKit's MapObject: the common type of objects placed on the map.
package com.yandex.mapkit.map;

public abstract class MapObject {
}
