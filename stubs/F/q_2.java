package F;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

/**
 * Shim: androidx.core.app.NotificationCompat.Builder under its obfuscated name. The files set its
 * fields directly (s = mNotification, e = mContentTitle, g = mContentIntent, b = mActions), which
 * are not reachable from here, so a() (build) hands them to the real builder's setters first.
 */
public class q_2 extends NotificationCompat.Builder {
    public final Notification s = new Notification();
    public CharSequence e;
    public PendingIntent g;
    public final ArrayList<NotificationCompat.Action> b = new ArrayList<>();

    public q_2(Context context, String channelId) {
        super(context, channelId);
    }

    /** limitCharSequenceLength(CharSequence) */
    public static CharSequence b(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    /** setFlag(mask, value) */
    public final void c(int mask, boolean value) {
        if (value) {
            s.flags |= mask;
        } else {
            s.flags &= ~mask;
        }
    }

    /** build() */
    public final Notification a() {
        if (s.icon != 0) {
            setSmallIcon(s.icon);
        }
        setContentTitle(e);
        setContentIntent(g);
        setOngoing((s.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        setAutoCancel((s.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        for (NotificationCompat.Action action : b) {
            addAction(action);
        }
        b.clear();
        return build();
    }
}
