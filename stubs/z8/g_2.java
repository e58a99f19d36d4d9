package z8;

import android.widget.TextView;

/** Stand-in for the fast-scroll library's popup style (a Consumer of the popup TextView), obfuscated name. */
public interface g_2 {
    void accept(TextView popupView);
}
