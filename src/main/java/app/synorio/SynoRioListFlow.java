/*
 * Paged loader for one year and month of a media type: loadPage passes a new
 * MonthMovieListFunction for the page to p8.D_2.y, together with p8.L_2.b and the caller's
 * continuation.
 */
package app.synorio;

import app.cloud.api.MediaType;
import app.paging.PagedLoader;

public final class SynoRioListFlow extends PagedLoader {
    /**
     * The month is 1-based, and MonthMovieListFunction subtracts 1 from it.
     */
    public final int month;
    public final app.cloud.api.MediaType request;
    public final String tag;
    public final int year;

    public SynoRioListFlow(MediaType mediaType, int year, int month) {
        super(7, false);
        this.request = mediaType;
        this.year = year;
        this.month = month;
        this.tag = SynoRioListFlow.class.getSimpleName();
    }

    @Override
    public final Object loadPage(int i, W7.d_2 continuation) {
        return p8.D_2.y(continuation, p8.L_2.b, new MonthMovieListFunction(this, i, null));
    }
}
