// Stand-in for Play Core's ReviewInfo, which no registry serves; without a store none is made.
package com.google.android.play.core.review;

public final class ReviewInfo {
    private ReviewInfo() {
    }
}
