/*
 * Paged loader for one tag id.
 */
package app.synorio;

import app.paging.ListLoader;

public final class TagSynoRioListWorker extends ListLoader {
    public final String logTag;
    public final String tagId;

    public TagSynoRioListWorker(String str) {
        super(7, false);
        this.tagId = str;
        this.logTag = TagSynoRioListWorker.class.getSimpleName();
    }

    @Override
    public final Object load(int i, W7.d_2 continuation) {
        // Each call wraps the page number in a new TagSynoRioListSuspend and passes it to p8.D_2.y
        // with p8.L_2.b and the continuation.
        return p8.D_2.y(continuation, p8.L_2.b,
                new TagSynoRioListSuspend(this, i, null));
    }
}
