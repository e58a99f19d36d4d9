/*
 * Paged loader keyed by a face ID: loadPage hands a new FaceSearchFetch for the requested page to
 * p8.D_2.y, together with p8.L_2.b and the caller's continuation.
 */
package app.synorio;

import app.paging.PagedLoader;

public final class FaceSearchFlow extends PagedLoader {
    public final String faceId;
    public final String tag;

    public FaceSearchFlow(String faceId) {
        super(7, false);
        this.faceId = faceId;
        this.tag = FaceSearchFlow.class.getSimpleName();
    }

    @Override
    public final Object loadPage(int page, W7.d_2 continuation) {
        return p8.D_2.y(continuation, p8.L_2.b, new FaceSearchFetch(this, page, null));
    }
}
