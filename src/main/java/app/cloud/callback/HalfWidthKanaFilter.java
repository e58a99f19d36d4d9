/*
 * Input filter that removes matching characters from each inserted chunk before the field takes
 * it. If source is null, the result is "". If the chunk has no match, source itself is returned.
 */
package app.cloud.callback;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

// Strips half-width katakana, commas and whitespace from typed text.
public final class HalfWidthKanaFilter implements InputFilter {
    public static final n8.d_2 halfWidthPattern = new n8.d_2("[ｦ-ﾟ,，\\s]");

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result = "";
        if (source != null) {
            String input = source.subSequence(start, end).toString();
            n8.d_2 regex = halfWidthPattern;
            f8.g_2.e("input", input);
            Pattern pattern = regex.u;
            // For example, typing "a b" matches the space, so "ab" is returned in its place;
            // typing "ab" finds no match and leaves source untouched.
            if (pattern.matcher(input).find()) {
                String string2 = source.subSequence(start, end).toString();
                f8.g_2.e("input", string2);
                source = pattern.matcher(string2).replaceAll("");
                f8.g_2.d("replaceAll(...)", source);
            }
            result = source;
        }
        return result;
    }
}
