// Stand-in for com.google.firebase.FirebaseApp under the name the files use (components.FirebaseApp).
package components;

import android.content.Context;

public class FirebaseApp extends com.google.firebase.FirebaseApp {
    protected FirebaseApp(Context context) {
        super(context);
    }

    public static FirebaseApp getInstance() {
        return (FirebaseApp) com.google.firebase.FirebaseApp.getInstance();
    }
}
