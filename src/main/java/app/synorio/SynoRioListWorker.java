package app.synorio;

import app.cloud.api.MediaType;
import app.paging.ListLoader;

public final class SynoRioListWorker extends ListLoader {
    public final MediaType fileType;
    public final String logTag;

    public SynoRioListWorker(MediaType mediaType) {
        // The log tag is the simple class name. Every page load goes through
        // SynoRioListSuspend.
        super(7, false);
        this.fileType = mediaType;
        this.logTag = SynoRioListWorker.class.getSimpleName();
    }

    @Override
    public final Object load(int i, W7.d_2 continuation) {
        return p8.D_2.y(continuation, p8.L_2.b,
                new SynoRioListSuspend(this, i, null));
    }
}
