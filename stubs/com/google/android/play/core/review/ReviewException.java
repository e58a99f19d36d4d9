// Stand-in for com.google.android.play.core.review.ReviewException (Play In-App Review): a
// failed review request, with its status.
package com.google.android.play.core.review;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class ReviewException extends ApiException {
    public ReviewException(Status status) {
        super(status);
    }

    public int getErrorCode() {
        return getStatusCode();
    }
}
