/*
 * Builds lookup tables from enum ordinals to case numbers for switch statements. ordinals maps
 * ContractInputPresenter.Status ordinals 0 to 3 onto 1 to 4 and leaves any higher ordinal at 0;
 * for example, ordinal 2 yields 3. Each store sits in its own try block catching NoSuchFieldError,
 * so one failing entry does not stop the rest.
 */
package app.preview;

import app.auth.ApiStatus;
import app.category.ContractInputPresenter;

// Ordinal lookup tables for enum switches.
public abstract class SwitchMapHolder {
    public static final int[] ordinals;

    static {
        int[] statusMap = new int[ApiStatus.values().length];
        try {
            statusMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] typeMap = new int[ContractInputPresenter.Status.values().length];
        try {
            typeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        ordinals = typeMap;
    }
}
