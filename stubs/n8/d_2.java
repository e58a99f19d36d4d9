package n8;

import java.util.regex.Pattern;

/** kotlin.text.Regex(pattern); field u = its java.util.regex.Pattern (the real class is final). */
public final class d_2 {
    public final Pattern u;

    public d_2(String pattern) {
        this.u = new kotlin.text.Regex(pattern).toPattern();
    }
}
