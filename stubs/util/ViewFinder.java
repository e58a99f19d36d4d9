package util;

import android.view.View;

import androidx.core.view.ViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shim: androidx.viewbinding.ViewBindings (findChildViewById) and androidx.core.view's
 * View.doOnNextLayout under a name the files use.
 */
public final class ViewFinder {
    private ViewFinder() {}

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return d3.a.m(rootView, id);
    }

    public static void doOnNextLayout(View view, Function1<? super View, Unit> action) {
        ViewKt.doOnNextLayout(view, action);
    }
}
