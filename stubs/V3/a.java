// R8-merged statics under a short name: c(bytes) = a readable size (value, unit) with 1024 steps
// (the app's storage label formatter); f(name) / i(value, name) = okhttp's Headers checkName /
// checkValue.
package V3;

public final class a {
    private a() {
    }

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static kotlin.Pair<Double, String> c(long bytes) {
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new kotlin.Pair<>(value, UNITS[unit]);
    }

    public static void f(String name) {
        if (name.isEmpty()) throw new IllegalArgumentException("name is empty");
        for (int i = 0; i < name.length(); i++) {
            char ch = name.charAt(i);
            if (ch <= ' ' || ch >= 127) {
                throw new IllegalArgumentException("Unexpected char " + (int) ch + " at " + i + " in header name: " + name);
            }
        }
    }

    public static void i(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if ((ch <= 31 && ch != '\t') || ch >= 127) {
                throw new IllegalArgumentException("Unexpected char " + (int) ch + " at " + i + " in " + name + " value");
            }
        }
    }
}
