/*
 * Keeps the saved state of one suspended loadUserInfo call on a TaskHolder, in L$0 with the latest
 * result and step label, and resumes by calling loadUserInfo again with this object.
 */
package app.settings;

import app.cloud.body.TaskHolder;

// Suspension state of TaskHolder.loadUserInfo.
public final class RepositoryMethodContinuation extends Y7.c_2 {
    public TaskHolder L$0;
    public Object result;
    public int label;
    public final TaskHolder this$0;

    public RepositoryMethodContinuation(TaskHolder taskHolder, W7.d_2 continuation) {
        super(continuation);
        this.this$0 = taskHolder;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadUserInfo(this);
    }
}
