/*
 * Reads and writes backup permission flags and reports each change to analytics. A static
 * initializer opens three SharedPreferences once: sharedPref for the auto and mobile flags, and
 * one store each for the photo and movie flags. Each setter writes its flag with apply, sets a
 * matching user property through setBackupProperty and then logs an allow or disallow event. Only
 * the mobile flag is read here, and an unset mobile flag reads as false.
 */
package app.media.local;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import analytics.UserProperty;
import analytics.UserPropertyValue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.play_billing.E_2;

import jp.co.ralsanor.mypocket.cloud.MainApplication;

import v4.AppContext;

public abstract class MediaBackupSettings {

    /**
     * Store for allowAutoBackup and allowMobileBackup.
     */
    public static final SharedPreferences sharedPref;

    public static final SharedPreferences photoSharedPref;

    public static final SharedPreferences movieSharedPref;

    static {
        MainApplication mainApplication = MainApplication.instance;
        Context context = AppContext.getContext();
        sharedPref = E_2.l(context);
        // Mode 0 is Context.MODE_PRIVATE; each of these two stores is a separate file named after
        // the one flag it holds.
        photoSharedPref = context.getSharedPreferences("allowPhotoBackup", 0);
        movieSharedPref = context.getSharedPreferences("allowMovieBackup", 0);
        // The aliases refer to the same objects, so a write through either name is seen through
        // the other.
        photoPrefs = photoSharedPref;
        moviePrefs = movieSharedPref;
    }

    /** photoSharedPref and movieSharedPref under the names the backup sources read. */
    public static final SharedPreferences photoPrefs;
    public static final SharedPreferences moviePrefs;

    /** isMobileBackupAllowed under the name the uploader calls. */
    public static boolean isMobileDataAllowed() {
        return isMobileBackupAllowed();
    }

    public static boolean isMobileBackupAllowed() {
        // A missing key reads as false, so mobile-data backup stays off until
        // setMobileBackupAllowed(true) has run.
        return sharedPref.getBoolean("allowMobileBackup", false);
    }

    public static void setAutoBackupAllowed(boolean allowed) {
        SharedPreferences sharedPreferences = sharedPref;
        f8.g_2.d("sharedPref", sharedPreferences);
        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
        editorEdit.putBoolean("allowAutoBackup", allowed);
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read right after it sees the new value.
        editorEdit.apply();
        setBackupProperty(UserProperty.AUTO_BACKUP_ALLOW, allowed);
        Analytics analytics = Analytics.INSTANCE;
        analytics.logEvent(allowed ? AnalyticsEvent.AUTO_BACKUP_ALLOW : AnalyticsEvent.AUTO_BACKUP_DISALLOW);
    }

    public static void setMobileBackupAllowed(boolean allowed) {
        SharedPreferences sharedPreferences = sharedPref;
        f8.g_2.d("sharedPref", sharedPreferences);
        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
        editorEdit.putBoolean("allowMobileBackup", allowed);
        editorEdit.apply();
        setBackupProperty(UserProperty.MOBILE_BACKUP_ALLOW, allowed);
        Analytics analytics = Analytics.INSTANCE;
        analytics.logEvent(allowed ? AnalyticsEvent.MOBILE_BACKUP_ALLOW : AnalyticsEvent.MOBILE_BACKUP_DISALLOW);
    }

    public static void setMovieBackupAllowed(boolean allowed) {
        SharedPreferences sharedPreferences = movieSharedPref;
        f8.g_2.d("movieSharedPref", sharedPreferences);
        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
        editorEdit.putBoolean("allowMovieBackup", allowed);
        // Movie and photo flags are kept in their own stores, not in sharedPref, so they never
        // share a file with the auto or mobile flags.
        editorEdit.apply();
        setBackupProperty(UserProperty.MOVIE_BACKUP_ALLOW, allowed);
        Analytics analytics = Analytics.INSTANCE;
        analytics.logEvent(allowed ? AnalyticsEvent.MOVIE_BACKUP_ALLOW : AnalyticsEvent.MOVIE_BACKUP_DISALLOW);
    }

    public static void setPhotoBackupAllowed(boolean allowed) {
        SharedPreferences sharedPreferences = photoSharedPref;
        f8.g_2.d("photoSharedPref", sharedPreferences);
        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
        editorEdit.putBoolean("allowPhotoBackup", allowed);
        editorEdit.apply();
        setBackupProperty(UserProperty.PHOTO_BACKUP_ALLOW, allowed);
        Analytics analytics = Analytics.INSTANCE;
        analytics.logEvent(allowed ? AnalyticsEvent.PHOTO_BACKUP_ALLOW : AnalyticsEvent.PHOTO_BACKUP_DISALLOW);
    }

    // Records the backup setting as an analytics user property.
    public static void setBackupProperty(UserProperty property, boolean allowed) {
        Analytics analytics = Analytics.INSTANCE;
        // true maps to BACKUP_ALLOW and false to BACKUP_DISALLOW, and that value's string is sent
        // with property.key.
        UserPropertyValue propertyValue = allowed ? UserPropertyValue.BACKUP_ALLOW : UserPropertyValue.BACKUP_DISALLOW;
        j0_2 measurement = Analytics.firebaseAnalytics.a;
        // getClass throws a NullPointerException here if the measurement object is null, before
        // any property is built.
        measurement.getClass();
        measurement.e(new l0_2(measurement, null, property.key, propertyValue.value, false));
    }
}
