package P3;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

/**
 * Shim: com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener under
 * its obfuscated name. The one class that implements it (an R8-merged callback class) has lost its
 * item handler, so the default handles nothing.
 */
public interface k_2 extends NavigationView.OnNavigationItemSelectedListener {
    @Override
    default boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }
}
