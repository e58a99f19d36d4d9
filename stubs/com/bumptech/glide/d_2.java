package com.bumptech.glide;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.os.BundleCompat;

import com.google.common.base.Preconditions;

import java.io.Serializable;

/**
 * Shim: statics that R8 merged into one class. A/y/z: androidx.core.os.BundleCompat getSerializable /
 * getParcelable / getParcelableArray; e/m/i: Guava Preconditions checkArgument / checkState / checkNotNull
 * (e and m take the message first).
 */
public final class d_2 {
    private d_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Serializable A(Bundle bundle, String key, Class type) {
        return BundleCompat.getSerializable(bundle, key, type);
    }

    @SuppressWarnings("unchecked")
    public static Object y(Bundle bundle, String key, Class type) {
        return BundleCompat.getParcelable(bundle, key, type);
    }

    @SuppressWarnings("unchecked")
    public static Parcelable[] z(Bundle bundle, String key, Class type) {
        return BundleCompat.getParcelableArray(bundle, key, type);
    }

    public static void e(String message, boolean expression) {
        Preconditions.checkArgument(expression, message);
    }

    public static void m(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }

    public static <T> T i(T reference, String message) {
        return Preconditions.checkNotNull(reference, message);
    }
}
