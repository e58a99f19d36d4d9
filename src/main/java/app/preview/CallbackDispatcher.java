/*
 * Puts three behaviours behind one X1.i_2 callback, chosen by kind. Kind 0 handles a page
 * selection in a PreviewActivity, kind 1 calls b(false) on an O5.f_2, and kind 2 relays calls to a
 * list of callbacks. The no-argument constructor builds the relaying form with an empty list of
 * initial capacity three. In relaying form, c, a and b pass their arguments unchanged to each
 * listed callback in list order.
 */
package app.preview;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import jp.co.ralsanor.mypocket.cloud.previewbase.PreviewActivity;

import app.synorio.PageLoader;
import app.synorio.PageSelection;
import synorio.SynoRioCache;

public final class CallbackDispatcher extends X1.i_2 {
    // 0: page selection of a PreviewActivity, 1: forwards to an O5.f_2, 2: fans out to a list of callbacks.
    public final int kind;
    /**
     * Cast on each call to match kind: a PreviewActivity for 0, an O5.f_2 for 1, and an ArrayList
     * of X1.i_2 for 2.
     */
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void c(int mode) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Positions that are negative, or not below the cache count, are ignored. For
                // example, with 10 cached entries, position 10 does nothing.
                if (mode >= 0) {
                    PreviewActivity previewActivity = (PreviewActivity) obj;
                    if (mode < previewActivity.getPresenter().cache.getCount()) {
                        previewActivity.setCurrentIndex(mode);
                        previewActivity.loadCurrentFile();
                        String str = previewActivity.getCurrentFileName();
                        // A file with no name yet means its page is not loaded. Pages are numbered
                        // from 1, so positions 0 to PAGE_LIMIT - 1 give page 1 and position
                        // PAGE_LIMIT + 3 gives page 2.
                        if (str == null || str.length() == 0) {
                            int i = (mode / PageSelection.PAGE_LIMIT) + 1;
                            SynoRioCache synoRioCache = previewActivity.getPresenter().cache;
                            w8.e_2 dispatcher = p8.L_2.a;
                            p8.o0_2 task = u8.n_2.a;
                            PageLoader pageLoader = new PageLoader(i, null, synoRioCache);
                            // The load for page i is started in the cache's own scope through
                            // p8.D_2.r.
                            p8.D_2.r(synoRioCache.getScope(), task, pageLoader, 2);
                        }
                    }
                }
                return;
            case 1:
                O5.f_2 listener = (O5.f_2) obj;
                listener.b(false);
                return;
            default:
                try {
                    for (X1.i_2 callback : (ArrayList<X1.i_2>) obj) {
                        callback.c(mode);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    public CallbackDispatcher() {
        this.kind = 2;
        this.target = new ArrayList<>(3);
    }

    @Override
    public final void a(int mode) {
        Object obj = this.target;
        // Kind 0 ignores this call; for kind 0, c is the only method that acts.
        switch (this.kind) {
            case 1:
                O5.f_2 listener = (O5.f_2) obj;
                listener.b(false);
                return;
            case 2:
                try {
                    for (X1.i_2 callback : (ArrayList<X1.i_2>) obj) {
                        callback.a(mode);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public final void b(int mode, float f, int i) {
        // Only the relaying form uses these values; kinds 0 and 1 drop them.
        switch (this.kind) {
            case 2:
                try {
                    for (X1.i_2 callback : (ArrayList<X1.i_2>) this.target) {
                        callback.b(mode, f, i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }
}
