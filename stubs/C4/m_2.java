// Stand-in for Firebase's component event bus (EventBus): b(handler) unsubscribes a handler.
package C4;

import java.util.ArrayList;
import java.util.List;

public class m_2 implements Y4.c_2 {
    private final List<S5.o_2> handlers = new ArrayList<>();

    public synchronized void b(S5.o_2 handler) {
        handlers.remove(handler);
    }
}
