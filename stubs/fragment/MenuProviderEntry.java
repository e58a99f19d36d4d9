package fragment;

import android.view.MenuItem;

import androidx.core.view.MenuProvider;

/**
 * Shim: an entry of androidx.core.view.MenuHostHelper's provider list under a name the files use:
 * provider.handleMenuItem() = onMenuItemSelected of the item being dispatched.
 */
public class MenuProviderEntry {
    /** The entry's provider, bound to the item being dispatched. */
    public static final class Provider {
        public final MenuProvider menuProvider;
        public MenuItem item;

        public Provider(MenuProvider menuProvider) {
            this.menuProvider = menuProvider;
        }

        public boolean handleMenuItem() {
            return item != null && menuProvider.onMenuItemSelected(item);
        }
    }

    public final Provider provider;

    public MenuProviderEntry(MenuProvider menuProvider) {
        this.provider = new Provider(menuProvider);
    }
}
