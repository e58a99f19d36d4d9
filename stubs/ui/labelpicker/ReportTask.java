// Stand-in for Crashlytics' send-unsent-reports callable (holder, kind, data collection flag);
// there is no report backend here, so it finishes without sending.
package ui.labelpicker;

import java.util.concurrent.Callable;

public final class ReportTask implements Callable<Object> {
    public final Object owner;
    public final int kind;
    public final Boolean flag;

    public ReportTask(Object owner, int kind, Boolean flag) {
        this.owner = owner;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object call() {
        return null;
    }
}
