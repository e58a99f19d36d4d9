/*
 * Resumption object for NewsFeedLoader.initConfig: r saves the resumed value in owner, flags label
 * and calls initConfig on the loader with three nulls and itself.
 */
package app.synorio;

import app.cloud.NewsFeedLoader;

public final class ScheduleContinuation extends Y7.c_2 {
    public NewsFeedLoader scheduler;
    public int label;
    public Object owner;
    public final NewsFeedLoader loader;

    public ScheduleContinuation(NewsFeedLoader loader, W7.d_2 continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object r(Object obj) {
        owner = obj;
        label |= Integer.MIN_VALUE;
        return loader.initConfig(null, null, null, this);
    }
}
