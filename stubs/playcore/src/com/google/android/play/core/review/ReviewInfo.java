// Stand-in for Play Core's ReviewInfo (see ReviewManagerFactory): a token handed from the request
// to the launch. Members the app uses only.
package com.google.android.play.core.review;

public class ReviewInfo {
    ReviewInfo() {
    }
}
