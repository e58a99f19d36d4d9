// Stand-in for com.google.firebase.messaging.RemoteMessage under the name the files use
// (common.RemoteMessage): bundle = the message payload, notification = its parsed notification
// part (title, body, tag in first/second/third), filled on first read.
package common;

import android.os.Bundle;

public final class RemoteMessage {
    public final Bundle bundle;
    public holders.CacheResource notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
