// Stand-in for Firebase Analytics' event interceptor interface (a = interceptEvent(origin, name, params)).
package app.cloud;

import android.os.Bundle;

public interface t1_2 {
    void a(String name, String param, Bundle bundle);
}
