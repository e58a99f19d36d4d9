/*
 * Two-argument step: i makes a fresh copy via p and runs r. r turns the flow's year and 1-based
 * month into a first-day calendar and a last-day calendar, then passes them, with the page and
 * media type, to searchByDateRange. After logging an IOException it yields null.
 */
package app.synorio;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import app.cloud.CloudRequests;
import app.log.AppLogger;
import contactsync.ContactSyncHelper;

/**
 * Loads one page of movies for the year and month of a SynoRioListFlow, using Tokyo time.
 */
public final class MonthMovieListFunction extends Y7.i_2 implements e8.p_2 {
    public final int page;
    public final SynoRioListFlow request;

    public MonthMovieListFunction(SynoRioListFlow request, int page, W7.d_2 continuation) {
        super(2, continuation);
        this.request = request;
        this.page = page;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        p8.B_2 scope = (p8.B_2) obj;
        return ((MonthMovieListFunction) p((W7.d_2) obj2, scope)).r(T7.i_2.a);
    }

    @Override
    public final W7.d_2 p(W7.d_2 continuation, Object obj) {
        return new MonthMovieListFunction(request, page, continuation);
    }

    @Override
    public final Object r(Object obj) {
        ContactSyncHelper.throwIfError(obj);
        SynoRioListFlow request = this.request;
        int i = request.year;
        String str = request.tag;
        Calendar start = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN);
        Calendar end = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN);
        // Calendar months start at 0, so month 1 becomes 0. set leaves MILLISECOND as it was read
        // from the current time.
        start.set(i, request.month - 1, 1, 0, 0, 0);
        // Field 5 is Calendar.DAY_OF_MONTH, read from start after start has been set. So month 2
        // of a leap year ends on the 29th and month 4 on the 30th, both at 00:00:00.
        end.set(i, request.month - 1, start.getActualMaximum(5), 0, 0, 0);
        Object result;
        try {
            // lets the IOException catch below compile
            if (false) {
                throw (IOException) null;
            }
            result = ((CloudRequests) request.cloudRequests).searchByDateRange(page, request.request, start, end);
        } catch (IOException e) {
            AppLogger.log(str, "getSynoRioList ->" + e);
            result = null;
        }
        return result;
    }
}
