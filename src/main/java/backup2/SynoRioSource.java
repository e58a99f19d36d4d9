/*
 * Source of files by position, a file count, the selection mode and per-file selection, which
 * PhotoItemKeyProvider queries.
 */
package backup2;

import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile;

public interface SynoRioSource {
    boolean containsFile(SynoRioFile synoRioFile);

    SelectMode getNavigation();

    SynoRioFile getFile(int position);
    int getCount();
    boolean isSelectionMode();
    void select(int position);
    boolean toggleFile(SynoRioFile synoRioFile);
}
