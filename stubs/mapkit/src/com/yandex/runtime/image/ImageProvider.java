// Stand-in for Yandex MapKit's ImageProvider: wraps the bitmap of a map icon.
package com.yandex.runtime.image;

import android.graphics.Bitmap;

public class ImageProvider {
    private final Bitmap bitmap;

    private ImageProvider(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static ImageProvider fromBitmap(Bitmap bitmap) {
        return new ImageProvider(bitmap);
    }
}
