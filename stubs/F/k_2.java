package F;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

/** Shim: androidx.core.app.NotificationCompat.Action under its obfuscated name. */
public class k_2 extends NotificationCompat.Action {
    public k_2(IconCompat icon, CharSequence title, PendingIntent intent) {
        super(icon, title, intent);
    }
}
