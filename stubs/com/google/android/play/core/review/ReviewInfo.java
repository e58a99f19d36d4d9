// Stand-in for com.google.android.play.core.review.ReviewInfo (Play In-App Review): the ticket
// for one review flow; carries nothing here.
package com.google.android.play.core.review;

public final class ReviewInfo {
    public ReviewInfo() {
    }
}
