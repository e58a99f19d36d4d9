// Stand-in for Firebase Analytics' measurement service (A = config with O(pkg, flag), j() = enabled,
// o() = the session helper with M()). Measurement is off here.
package app.cloud;

public class g0_2 {
    public final Config A = new Config();
    private final Sessions sessions = new Sessions();

    public boolean j() {
        return false;
    }

    public Sessions o() {
        return sessions;
    }

    public static final class Config {
        public boolean O(String packageName, u_2 flag) {
            return false;
        }
    }

    public static final class Sessions {
        public void M() {
        }
    }
}
