package f;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Shim: androidx.activity.result.ActivityResultCallback under its obfuscated name; c =
 * onActivityResult. A real ActivityResult is handed on as f.a, the files' name for it.
 */
public interface b_2 extends ActivityResultCallback<Object> {
    void c(Object result);

    @Override
    default void onActivityResult(Object result) {
        c(result instanceof ActivityResult ? new a((ActivityResult) result) : result);
    }
}
