// Stand-in for Play Core's Task under the name the files use (tasks.HandleAuthErrorContinuation):
// a gms Task whose addListener = addOnCompleteListener.
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class HandleAuthErrorContinuation extends Task<Object> {
    public HandleAuthErrorContinuation addListener(OnCompleteListener<Object> listener) {
        addOnCompleteListener(listener);
        return this;
    }
}
