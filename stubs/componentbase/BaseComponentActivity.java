package componentbase;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

/**
 * Shim: androidx.activity.ComponentActivity under the name the files use; getBackDispatcher =
 * getOnBackPressedDispatcher. Implemented by the AppCompatActivity shims.
 */
public interface BaseComponentActivity {
    default OnBackPressedDispatcher getBackDispatcher() {
        return ((ComponentActivity) this).getOnBackPressedDispatcher();
    }
}
