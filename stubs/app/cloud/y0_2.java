// Stand-in for Firebase Analytics' event logger (T = logEvent(origin, name, params, ...)); no
// analytics backend here, so events are dropped.
package app.cloud;

import android.os.Bundle;

public class y0_2 {
    public void T(String origin, String name, Bundle params, boolean a, boolean b, long timestamp) {
    }
}
