package com.bumptech.glide;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;

/**
 * Shim: a class R8 merged from SelectionTracker.SelectionPredicate (a = canSetStateForKey) and two statics:
 * i = CoroutineContext.plus, c = equality of two possibly-null objects (Guava Objects.equal).
 * recyclerview-selection is not on the build's class path yet; once it is, this class extends
 * SelectionTracker.SelectionPredicate<Object> with canSetStateForKey mapped to a (the other two predicate
 * methods as SelectionPredicates.createSelectAnything()).
 */
public abstract class c_2 {
    public abstract boolean a(Object key, boolean nextState);

    public static CoroutineContext i(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }

    public static boolean c(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
