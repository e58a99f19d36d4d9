package P3;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Shim: com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener under its
 * obfuscated name. The one class that implements it (an R8-merged callback class) has lost its item
 * handler, so the default handles nothing.
 */
public interface p_2 extends NavigationBarView.OnItemSelectedListener, k_2 {
    @Override
    default boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }
}
