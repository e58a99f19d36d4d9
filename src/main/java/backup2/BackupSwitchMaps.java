/*
 * Builds three int arrays. Each is sized to one enum's constant count and maps a single ordinal to
 * 1, leaving every other entry 0.
 */
package backup2;

// Switch lookup tables for the backup enums
public abstract class BackupSwitchMaps {
    public static final int[] $SwitchMap$backup2$BackupStatus;
    public static final int[] $SwitchMap$backup2$BackupViewMode;
    public static final int[] $SwitchMap$backup2$BackupStatus2;

    static {
        int[] statusMap = new int[BackupStatus.values().length];
        try {
            statusMap[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$backup2$BackupStatus = statusMap;
        int[] viewModeMap = new int[BackupViewMode.values().length];
        try {
            // Index 1 is CHECKMARK, the second of BackupViewMode's three constants.
            viewModeMap[1] = 1;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$backup2$BackupViewMode = viewModeMap;
        // BackupStatus2 has four constants, so the length is 4, and index 3 is the ordinal of
        // NO_SPACE_LEFT.
        int[] status2Map = new int[BackupStatus2.values().length];
        try {
            status2Map[3] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$backup2$BackupStatus2 = status2Map;
    }
}
