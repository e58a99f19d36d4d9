package F;

import android.app.Notification;
import android.app.Service;

import androidx.core.app.ServiceCompat;

/** Shim: ServiceCompat's API 29 startForeground under its obfuscated name. */
public final class J_2 {
    private J_2() {}

    public static void a(Service service, int id, Notification notification, int foregroundServiceType) {
        ServiceCompat.startForeground(service, id, notification, foregroundServiceType);
    }
}
