package A8;

import java.util.ArrayList;
import java.util.List;

/**
 * Shim for {@code okhttp3.OkHttpClient.Builder}, by its fields: {@code c} interceptors, {@code x}
 * connect, {@code y} read and {@code z} write timeout in milliseconds (0 = none, as in OkHttp).
 * {@link A_2} builds the real client from them.
 */
public class z_2 {
    public final List c = new ArrayList();
    public int x = 10_000;
    public int y = 10_000;
    public int z = 10_000;
}
