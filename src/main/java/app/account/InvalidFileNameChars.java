/*
 * Single-character class covering halfwidth katakana U+FF66 to U+FF9F, the yen sign, and the
 * characters / , : ; * ? " < > | # and backslash.
 */
package app.account;

import kotlin.text.Regex;

/**
 * ファイル名に使えない文字にマッチする正規表現.
 */
public abstract class InvalidFileNameChars {
    public static final Regex pattern;

    static {
        pattern = new Regex("[\uFF66-\uFF9F\u00A5/,:;*?\"<>|#\\\\]");
    }
}
