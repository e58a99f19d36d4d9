/*
 * Wraps the Glide singleton and its RequestManagerRetriever, handing back each RequestManager
 * inside a new o_2 wrapper.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

/** Shim: com.bumptech.glide.Glide (a = get, d = with(Fragment), y = getRequestManagerRetriever). */
public final class b_2 {
    public final Glide glide;
    /** The request manager retriever of {@link #glide}. */
    public final Retriever y;

    private b_2(Glide glide) {
        this.glide = glide;
        this.y = new Retriever(glide.getRequestManagerRetriever());
    }

    public static b_2 a(Context context) {
        return new b_2(Glide.get(context));
    }

    public static o_2 d(Fragment fragment) {
        return new o_2(Glide.with(fragment));
    }

    /** Shim: com.bumptech.glide.manager.RequestManagerRetriever (b = get(Context)). */
    public static final class Retriever {
        public final com.bumptech.glide.manager.RequestManagerRetriever retriever;

        Retriever(com.bumptech.glide.manager.RequestManagerRetriever retriever) {
            this.retriever = retriever;
        }

        public o_2 b(Context context) {
            return new o_2(retriever.get(context));
        }
    }
}
