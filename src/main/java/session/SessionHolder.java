package session;

import java.util.ArrayList;
import java.util.List;

/** Session-wide values; surveillancePaths is read by ManualBackupService and not used further. */
public final class SessionHolder {
    public static final List surveillancePaths = new ArrayList();

    private SessionHolder() {}
}
