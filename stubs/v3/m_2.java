// Stand-in for com.google.android.gms.tasks.Task under its short name (v3.m_2): i() = getResult(),
// k() = isSuccessful(). Every stand-in task is one of these.
package v3;

import com.google.android.gms.tasks.Task;

public class m_2<TResult> extends Task<TResult> {
    public m_2() {
    }

    public TResult i() {
        return getResult();
    }

    public boolean k() {
        return isSuccessful();
    }
}
