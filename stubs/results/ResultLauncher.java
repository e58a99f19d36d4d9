package results;

import androidx.activity.result.ActivityResultLauncher;

/** Shim: androidx.activity.result.ActivityResultLauncher under the name the files use. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ResultLauncher {
    public final ActivityResultLauncher launcher;

    public ResultLauncher(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    public void launch(Object input) {
        launcher.launch(input);
    }
}
