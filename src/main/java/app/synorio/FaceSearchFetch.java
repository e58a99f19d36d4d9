/*
 * Two-argument step that fetches one page of search results for a face ID. i builds a fresh copy
 * through p and runs it with T7.i_2.a. r calls CloudRequests.searchPhotoMovies when the flow's
 * faceId passes the checks, and otherwise yields null.
 */
package app.synorio;

import java.io.IOException;

import app.cloud.CloudRequests;
import app.log.AppLogger;
import contactsync.ContactSyncHelper;

public final class FaceSearchFetch extends Y7.i_2 implements e8.p_2 {
    public final int page;
    public final FaceSearchFlow request;

    public FaceSearchFetch(final FaceSearchFlow request, final int page, final W7.d_2 continuation) {
        super(2, continuation);
        this.request = request;
        this.page = page;
    }


    public final Object i(final Object o, final Object p2) {
        return ((FaceSearchFetch) this.p((W7.d_2) p2, (p8.B_2) o)).r(T7.i_2.a);
    }

    public final W7.d_2 p(final W7.d_2 continuation, final Object o) {
        return new FaceSearchFetch(this.request, this.page, continuation);
    }

    @Override
    public final Object r(Object obj) {
        // The resume value goes to throwIfError before any request is made.
        ContactSyncHelper.throwIfError(obj);
        FaceSearchFlow request = this.request;
        String faceId = request.faceId;
        // A null faceId, or one that n8.m_2.K accepts, skips the request and returns null.
        if (faceId != null && !n8.m_2.K(faceId)) {
            try {
                // lets the IOException catch below compile
                if (false) {
                    throw (IOException) null;
                }
                return CloudRequests.searchPhotoMovies((CloudRequests) request.cloudRequests, this.page, "searchFaceId=" + request.faceId, null, 12);
            } catch (IOException ex) {
                // The error is logged with the flow's tag, and the method then falls through to
                // return null.
                AppLogger.log(request.tag, "getSynoRioList ->" + ex);
            }
        }
        return null;
    }
}
