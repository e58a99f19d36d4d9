/*
 * Holds an error code and message as final strings. The only constructor shown sets both to empty
 * strings, so code that builds an Errors directly gets empty values rather than null.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import A0.b_2;

import f8.g_2;

public final class Errors {
    private final String code;

    private final String message;

    public Errors() {
        this.code = "";
        this.message = "";
    }

    public final String getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Errors)) {
            return false;
        }
        Errors errors = (Errors) obj;
        return g_2.a(this.code, errors.code) && g_2.a(this.message, errors.message);
    }

    @Override
    public final int hashCode() {
        // Combines code's hash, weighted by 31, with message's hash, using the same two fields
        // that equals compares.
        return this.message.hashCode() + (this.code.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Errors(code=");
        sb.append(this.code);
        sb.append(", message=");
        return b_2.q(sb, this.message, ')');
    }
}
