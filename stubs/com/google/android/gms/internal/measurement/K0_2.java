package com.google.android.gms.internal.measurement;

/** R8 outlines (string building and checks) that the files call under this merged name. */
public final class K0_2 {
    private K0_2() {
    }

    /** message + number. */
    public static String g(String message, int value) {
        return message + value;
    }

    /** Touches a value whose use was stripped (callers throw right after). */
    public static void o(Object value) {
        java.util.Objects.requireNonNull(value);
    }

    /** checkNotNullParameter for an int-coded enum (0 stands for null). */
    public static void p(String name, int value) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** The name of a Gson JsonToken given as its ordinal + 1. */
    public static String w(int token) {
        com.google.gson.stream.JsonToken[] all = com.google.gson.stream.JsonToken.values();
        return token >= 1 && token <= all.length ? all[token - 1].name() : "null";
    }
}
