package i;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

import p0.S_2;

/**
 * Shim: androidx.appcompat.app.AppCompatActivity under its obfuscated name. Real member names
 * work as they are; the obfuscated ones the files call are mapped here.
 */
public class l_2 extends AppCompatActivity implements componentbase.BaseComponentActivity {
    public l_2() {
        super();
    }

    /** getOnBackPressedDispatcher(), under the names the files use */
    public final OnBackPressedDispatcher getBackPressDispatcher() {
        return getOnBackPressedDispatcher();
    }

    public final OnBackPressedDispatcher getDispatcher() {
        return getOnBackPressedDispatcher();
    }

    public final OnBackPressedDispatcher getLifecycleOwner() {
        return getOnBackPressedDispatcher();
    }

    /** getSupportFragmentManager(), as the files' FragmentManager name */
    public final S_2 F() {
        return S_2.of(getSupportFragmentManager());
    }
}
