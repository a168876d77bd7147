// Stand-in for Yandex MapKit's camera Animation: its type and duration in seconds.
package com.yandex.mapkit;

public final class Animation {
    public enum Type { SMOOTH, LINEAR }

    private final Type type;
    private final float duration;

    public Animation(Type type, float duration) {
        this.type = type;
        this.duration = duration;
    }
}
