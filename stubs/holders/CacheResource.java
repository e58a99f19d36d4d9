// Stand-in for a three-slot holder that R8 merged: FCM's RemoteMessage.Notification (title, body,
// tag in first/second/third) and a three-view binding (root, button, web view).
package holders;

public final class CacheResource {
    public Object first;
    public Object second;
    public Object third;

    public CacheResource() {
    }

    public CacheResource(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
