package x0;

import androidx.media3.common.MediaLibraryInfo;

import java.util.HashSet;

/**
 * Shim: androidx.media3.common.MediaLibraryInfo: a = registeredModules set, b = registeredModulesString
 * (both private in media3; b is read from MediaLibraryInfo.registeredModules()).
 */
public final class z_2 {
    public static final HashSet<String> a = new HashSet<>();
    public static String b = MediaLibraryInfo.registeredModules();

    private z_2() {}
}
