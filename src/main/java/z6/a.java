/*
 * Holds six shared static instances and two argument checks.
 */
package z6;

import J6.o_2;

import app.cloud.v_2;
import app.cloud.w_2;
import app.cloud.x_2;
import app.cloud.y_2;
import app.cloud.z_2;

public abstract class a {

    public static final x_2 a = new x_2(14);
    public static final o_2 b = new o_2(3);
    public static final v_2 c   = new v_2(14);
    public static final w_2 d = new w_2(14);
    public static final y_2 e = new y_2(14);
    public static final z_2 f = new z_2(14);

    /**
     * Throws NullPointerException with the given name as its message.
     */
    public static void a(String name, Object obj) {
        if (obj == null) {
            throw new NullPointerException(name);
        }
    }

    /**
     * Rejects zero and negatives. For example, b("count", 0) throws with the message "count > 0
     * required but it was 0".
     */
    public static void b(String name, int i) {
        if (i <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + i);
        }
    }
}
