package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.os.BundleKt;
import androidx.preference.PreferenceManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;


/**
 * Shim: statics that R8 merged into one class under this name: l =
 * PreferenceManager.getDefaultSharedPreferences, a = bundleOf(pairs), and q, the app's factory of
 * the label picker sheet (LabelPickerFragment with its argument bundle).
 */
public final class E_2 {
    private E_2() {}

    public static SharedPreferences l(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** bundleOf(pairs); the files pass their kotlin.Pair name (T7.c_2, fields u and v). */
    public static Bundle a(Object[] pairs) {
        kotlin.Pair<?, ?>[] real = new kotlin.Pair<?, ?>[pairs.length];
        for (int n = 0; n < pairs.length; n++) {
            Object pair = pairs[n];
            real[n] = pair instanceof kotlin.Pair ? (kotlin.Pair<?, ?>) pair
                    : new kotlin.Pair<>((String) field(pair, "u"), field(pair, "v"));
        }
        @SuppressWarnings("unchecked")
        kotlin.Pair<String, ?>[] typed = (kotlin.Pair<String, ?>[]) real;
        return BundleKt.bundleOf(typed);
    }

    private static Object field(Object pair, String name) {
        try {
            Field field = pair.getClass().getField(name);
            return field.get(pair);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("not a pair: " + pair, e);
        }
    }

    /**
     * The label picker (ui.labelpicker2.LabelPickerFragment) for the given labels, with the given
     * file ids selected. The class is named by string so that this shim builds while that screen
     * does not yet.
     */
    public static D3.n_2 q(List<?> categories, Object fileIds, Object screenType) {
        Bundle args = new Bundle();
        ArrayList<Parcelable> labels = new ArrayList<>();
        for (Object category : categories) {
            labels.add((Parcelable) category);
        }
        args.putParcelableArray("arg_categories", labels.toArray(new Parcelable[0]));
        ArrayList<String> ids = new ArrayList<>();
        if (fileIds instanceof Collection) {
            for (Object id : (Collection<?>) fileIds) {
                ids.add(String.valueOf(id));
            }
        }
        args.putStringArray("arg_file_ids", ids.toArray(new String[0]));
        try {
            D3.n_2 fragment = (D3.n_2) Class.forName("ui.labelpicker2.LabelPickerFragment")
                    .getDeclaredConstructor().newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
