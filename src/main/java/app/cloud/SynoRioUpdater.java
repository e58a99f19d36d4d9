package app.cloud;

import java.util.List;

import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile;

/**
 * Keeps the grid's date headers: a file shows its shot date when it is the first of its day, i.e.
 * when its day (the "yyyy-MM-dd" start of shotDate) differs from the day of the file before it.
 * The pager calls {@link #markDateBoundaries} for each position it fills, and the decision of the
 * position after it is renewed too.
 */
public interface SynoRioUpdater {
    static void markDateBoundaries(int index, List<SynoRioFile> files) {
        for (int i = index; i <= index + 1 && i < files.size(); i++) {
            if (i < 0) continue;
            SynoRioFile file = files.get(i);
            String day = day(file);
            boolean first = i == 0 || day == null || !day.equals(day(files.get(i - 1)));
            file.setShowShotDate(day != null && first);
        }
    }

    private static String day(SynoRioFile file) {
        String shotDate = file == null ? null : file.getShotDate();
        if (shotDate == null || shotDate.isEmpty()) return null;
        return shotDate.length() >= 10 ? shotDate.substring(0, 10) : shotDate;
    }
}
