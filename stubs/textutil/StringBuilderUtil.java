package textutil;

/** R8 string outline: sb.append(value).append(end).toString(). */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static String appendAndBuild(StringBuilder sb, long value, String end) {
        return sb.append(value).append(end).toString();
    }
}
