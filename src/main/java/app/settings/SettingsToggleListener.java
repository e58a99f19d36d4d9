/*
 * Reacts to the settings switches of a SettingsActivity, with switching_field choosing which
 * setting a change applies to. Allowing auto backup and the photo and movie choices go to
 * MediaBackupSettings, turning auto backup off hands a LoginPresenter block to D_2.r, and
 * mobile-data use goes to MediaFileReader. The data-collection switch stores its flag in
 * PreferenceStore and then pushes the same flag, in order, to analytics, crash reporting,
 * performance monitoring, the auto_init component and messaging auto-init.
 */
package app.settings;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.N_2;

import app.databinding.SettingsBinding;
import app.media.MediaFileReader;
import app.media.local.MediaBackupSettings;
import app.preferences.PreferenceStore;

import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import jp.co.ralsanor.mypocket.cloud.settings.SettingsActivity;

import p8.D_2;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final int switching_field;

    /**
     * i becomes switching_field; the activity gives access to its binding and is passed to the
     * calls that need it.
     */
    public SettingsToggleListener(SettingsActivity settingsActivity, int i) {
        this.switching_field = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // 0 auto backup, 1 data collection, 2 mobile data, 3 photo backup, and any other value
        // movie backup.
        switch (this.switching_field) {
            case 0:
                SettingsActivity settingsActivity = this.activity;
                if (z) {
                    MediaBackupSettings.setAutoBackupAllowed(true);
                    return;
                } else {
                    // Only the off direction passes the switch itself along with the activity, in
                    // a LoginPresenter block handed to D_2.r.
                    D_2.r(N_2.g(settingsActivity), null, new LoginPresenter(settingsActivity, compoundButton, null), 3);
                    return;
                }
            case 1:
                SettingsActivity settingsActivity2 = this.activity;
                // The app's own copy of the choice is written first; apply() saves it
                // asynchronously, so the Firebase updates below do not wait for the disk write.
                SharedPreferences.Editor edit = PreferenceStore.prefs.edit();
                edit.putBoolean("data_collection_setting", z);
                edit.apply();

                // analytics collection
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(settingsActivity2);
                j0_2 measurement = firebaseAnalytics.a;
                measurement.e(new k0_2(measurement, Boolean.valueOf(z), 1));

                // crash report collection
                I4.u_2 crashlyticsCore = E4.d_2.a().a;
                // The crash-reporting arbiter is updated under its own lock: b is cleared, h takes
                // the new value and the choice is saved under
                // firebase_crashlytics_collection_enabled in the arbiter's SharedPreferences.
                I4.x_2 collectionArbiter = crashlyticsCore.b;
                synchronized (collectionArbiter) {
                    collectionArbiter.b = false;
                    collectionArbiter.h = Boolean.valueOf(z);
                    SharedPreferences.Editor arbiterEditor = ((SharedPreferences) collectionArbiter.c).edit();
                    arbiterEditor.putBoolean("firebase_crashlytics_collection_enabled", z);
                    arbiterEditor.apply();
                    // Under the inner lock e, when f() is true and a is false, d(null) is called
                    // on f once and a set; when f() is false after a was set, f is replaced by a
                    // new v3.g_2 and a cleared, so a later true f() calls d on the new one.
                    synchronized (collectionArbiter.e) {
                        if (collectionArbiter.f()) {
                            if (!collectionArbiter.a) {
                                ((v3.g_2) collectionArbiter.f).d(null);
                                collectionArbiter.a = true;
                            }
                        } else if (collectionArbiter.a) {
                            collectionArbiter.f = new v3.g_2();
                            collectionArbiter.a = false;
                        }
                    }
                }

                // performance collection
                z5.b_2 performance = (z5.b_2) v4.f_2.c().b(z5.b_2.class);
                Boolean performanceEnabled = Boolean.valueOf(z);
                // The labeled block lets the IllegalStateException path leave the lock and skip
                // only the performance update; the component and messaging steps below still run.
                performanceUpdate:
                {
                    synchronized (performance) {
                        try {
                            v4.f_2.c();
                        } catch (IllegalStateException e) {
                            // no default app yet: leave the setting as it is
                            break performanceUpdate;
                        }
                        // When b.g() is true nothing is stored and only a log line may follow;
                        // otherwise isEnabled is written to config.c and performance.c takes the
                        // new value.
                        if (performance.b.g()) {
                            D5.a logger = z5.b_2.d;
                            if (logger.b) {
                                Log.i("FirebasePerformance", "Firebase Performance is permanently disabled");
                            }
                        } else {
                            B5.a config = performance.b;
                            if (!config.g()) {
                                B5.c_2.G();
                                config.c.g("isEnabled", Boolean.TRUE.equals(performanceEnabled));
                            }
                            performance.c = performanceEnabled;
                            if (Boolean.TRUE.equals(performanceEnabled)) {
                                D5.a logger = z5.b_2.d;
                                if (logger.b) {
                                    Log.i("FirebasePerformance", "Firebase Performance is Enabled");
                                }
                            } else if (Boolean.FALSE.equals(performance.c)) {
                                D5.a logger = z5.b_2.d;
                                if (logger.b) {
                                    Log.i("FirebasePerformance", "Firebase Performance is Disabled");
                                }
                            }
                        }
                    }
                }

                // The same flag goes to this component under the key auto_init.
                b5.p_2 component = (b5.p_2) v4.f_2.c().b(b5.p_2.class);
                component.a_2.a.a("auto_init", z);

                // messaging auto-init
                FirebaseMessaging firebaseMessaging;
                synchronized (FirebaseMessaging.class) {
                    firebaseMessaging = FirebaseMessaging.getInstance(v4.f_2.c());
                }
                X3.l_2 autoInit = firebaseMessaging.e;
                // Under autoInit's lock: after e(), a listener held in c is passed to b.b once and
                // c cleared, the flag is saved as auto_init in the private
                // com.google.firebase.messaging preferences, g() runs only when turning on, and d
                // records the new value.
                synchronized (autoInit) {
                    autoInit.e();
                    S5.o_2 listener = (S5.o_2) autoInit.c;
                    if (listener != null) {
                        ((C4.m_2) (Y4.c_2) autoInit.b).b(listener);
                        autoInit.c = null;
                    }
                    v4.f_2 app = ((FirebaseMessaging) autoInit.e).a_2;
                    app.a();
                    SharedPreferences.Editor messagingEditor = app.a.getSharedPreferences("com.google.firebase.messaging", 0).edit();
                    messagingEditor.putBoolean("auto_init", z);
                    messagingEditor.apply();
                    if (z) {
                        ((FirebaseMessaging) autoInit.e).g();
                    }
                    autoInit.d = z;
                }
                return;
            case 2:
                SettingsActivity settingsActivity3 = this.activity;
                SettingsBinding settingsBinding = settingsActivity3.binding;
                SwitchCompat switchCompat = settingsBinding.allowMobileSwitch;
                // The mobile-data choice goes with the activity and the binding's
                // allowMobileSwitch to MediaFileReader.
                MediaFileReader.setMobileAllowed(z, settingsActivity3, switchCompat);
                return;
            case 3:
                // Reads photoSwitch's current checked state instead of z.
                MediaBackupSettings.setPhotoBackupAllowed(this.activity.binding.photoSwitch.isChecked());
                return;
            default:
                // Same as above for movieSwitch; this is also where any value outside 0 to 3 ends
                // up.
                MediaBackupSettings.setMovieBackupAllowed(this.activity.binding.movieSwitch.isChecked());
                return;
        }
    }
}
