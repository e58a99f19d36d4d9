package backup2;

/** Switch map of BackupAction for the tutorial command: START_BACKUP -> 1, SHOW_COACH_MARK -> 2. */
public final class BackupActionMap {
    public static final int[] ordinals;

    static {
        int[] map = new int[BackupAction.values().length];
        map[BackupAction.START_BACKUP.ordinal()] = 1;
        map[BackupAction.SHOW_COACH_MARK.ordinal()] = 2;
        ordinals = map;
    }

    private BackupActionMap() {}
}
