// Stand-in for com.google.android.gms.tasks.OnCompleteListener under its short name (v3.c_2):
// n(task) = onComplete(task).
package v3;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public interface c_2<TResult> extends OnCompleteListener<TResult> {
    void n(m_2<TResult> task);

    @Override
    default void onComplete(Task<TResult> task) {
        n((m_2<TResult>) task);
    }
}
