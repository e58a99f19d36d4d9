// Stand-in for Play Core's Task under the name the files use (tasks.HandleAuthErrorContinuation):
// a gms Task (v3.m_2) whose addListener = addOnCompleteListener.
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;

public final class HandleAuthErrorContinuation extends v3.m_2<Object> {
    public HandleAuthErrorContinuation addListener(OnCompleteListener<Object> listener) {
        addOnCompleteListener(listener);
        return this;
    }
}
