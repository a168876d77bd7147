// Stand-in for Play Core's in-app review (com.google.android.play.core:review), which needs the Play
// Store app and can't run here: hands out a ReviewManager whose flow completes at once, as the
// library's does when no dialog is shown. Members the app calls only.
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
