// Shim for library statics that R8 merged into v4.b_2: b(task) = gms Tasks.await(task),
// h() = the application context (as Firebase's component context), c(size, offset, byteCount) =
// okio's checkOffsetAndCount.
package v4;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.concurrent.ExecutionException;

public final class b_2 {
    private b_2() {
    }

    public static <T> T b(Task<T> task) throws ExecutionException, InterruptedException {
        return Tasks.await(task);
    }

    public static Context h() {
        return FirebaseApp.applicationContext();
    }

    public static void c(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
