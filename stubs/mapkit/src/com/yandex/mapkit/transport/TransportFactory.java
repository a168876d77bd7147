// Stand-in for Yandex MapKit's TransportFactory: hands out the masstransit router.
package com.yandex.mapkit.transport;

import android.content.Context;
import com.yandex.mapkit.transport.masstransit.MasstransitRouter;

/**
 * Keeps one factory per process and hands out empty routers.
 */
public final class TransportFactory {
    private static TransportFactory instance;

    private TransportFactory() {
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) instance = new TransportFactory();
    }

    public static synchronized TransportFactory getInstance() {
        if (instance == null) throw new IllegalStateException("TransportFactory.initialize was not called");
        return instance;
    }

    public MasstransitRouter createMasstransitRouter() {
        return new MasstransitRouter();
    }
}
