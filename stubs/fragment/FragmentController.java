package fragment;

import androidx.fragment.app.FragmentManager;

/**
 * Shim: androidx.fragment.app.FragmentController under a name the files use: manager = its
 * fragment manager, execPendingActions = executePendingTransactions.
 */
public class FragmentController {
    /** The controller's manager under the files' calls. */
    public static final class Manager {
        public final FragmentManager manager;

        public Manager(FragmentManager manager) {
            this.manager = manager;
        }

        public boolean execPendingActions() {
            return manager.executePendingTransactions();
        }
    }

    public final Manager manager;

    public FragmentController(androidx.fragment.app.FragmentController controller) {
        this.manager = new Manager(controller.getSupportFragmentManager());
    }
}
