// Shim for gms Tasks under its short name: d(executor, callable) = Tasks.call, h(tasks) =
// Tasks.whenAllComplete (here all tasks are complete, so it is the list itself); j = Material's
// MaterialResources.getColorStateList(context, attributes, index).
package I8;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class d_2 {
    private d_2() {
    }

    public static <T> Task<T> d(Executor executor, Callable<T> callable) {
        return Tasks.call(executor, callable);
    }

    public static Task<List<Object>> h(List<Object> tasks) {
        return Tasks.forResult(tasks);
    }

    public static android.content.res.ColorStateList j(android.content.Context context, android.content.res.TypedArray attributes, int index) {
        return com.google.android.material.resources.MaterialResources.getColorStateList(context, attributes, index);
    }
}
