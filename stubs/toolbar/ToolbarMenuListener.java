// Stand-in for Toolbar's menu item click forwarder: toolbar.d0.w = the menu host's providers,
// toolbar.f0 = the toolbar's own item click listener.
package toolbar;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.CopyOnWriteArrayList;

import fragment.MenuProviderEntry;

public class ToolbarMenuListener {
    public final ToolbarState toolbar = new ToolbarState();

    public static final class ToolbarState {
        public final MenuHost d0 = new MenuHost();
        public Toolbar.OnMenuItemClickListener f0;
    }

    public static final class MenuHost {
        public final CopyOnWriteArrayList<MenuProviderEntry> w = new CopyOnWriteArrayList<>();
    }
}
