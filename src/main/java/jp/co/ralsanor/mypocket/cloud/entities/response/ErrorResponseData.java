/*
 * Wraps one Errors value from an error response; equals, hashCode and toString all work on that
 * single field, and both getters return the same reference.
 */
package jp.co.ralsanor.mypocket.cloud.entities.response;

import f8.g_2;

public final class ErrorResponseData {
    private final Errors errors;

    public ErrorResponseData(Errors errors) {
        this.errors = errors;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResponseData)) {
            return false;
        }
        return g_2.a(this.errors, ((ErrorResponseData) obj).errors);
    }

    public final Errors getErrors() {
        return this.errors;
    }

    public final Errors getError() { return this.errors; } // callers' name for errors

    @Override
    public final int hashCode() {
        // Calls errors.hashCode() directly, so the wrapper can be hashed only while errors is
        // non-null.
        return this.errors.hashCode();
    }

    @Override
    public final String toString() {
        return "ErrorResponseData(errors=" + this.errors + ')';
    }
}
