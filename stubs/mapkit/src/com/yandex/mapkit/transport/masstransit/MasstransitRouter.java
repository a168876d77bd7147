// Stand-in for Yandex MapKit's MasstransitRouter: created by the order preview, no route is asked of it.
package com.yandex.mapkit.transport.masstransit;

public class MasstransitRouter {
}
