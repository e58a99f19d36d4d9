// Shim for the application-context getter that R8 merged into package v4 (as v4.b_2.h()):
// get() and getContext() give the running application's context.
package v4;

import android.content.Context;

public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return b_2.h();
    }

    public static Context getContext() {
        return b_2.h();
    }
}
