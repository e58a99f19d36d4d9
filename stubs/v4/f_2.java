// Stand-in for com.google.firebase.FirebaseApp under its short name: c() = getInstance(),
// b(Class) = get(Class), a() = checkNotDeleted(), field a = the application context.
package v4;

import android.content.Context;

public final class f_2 extends components.FirebaseApp {
    public f_2(Context context) {
        super(context);
    }

    public static f_2 c() {
        return (f_2) com.google.firebase.FirebaseApp.getInstance();
    }

    public Object b(Class<?> type) {
        return get(type);
    }

    public void a() {
    }
}
