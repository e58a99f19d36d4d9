package O5;

/**
 * Shim: androidx.viewpager2.adapter.FragmentStateAdapter.FragmentMaxLifecycleEnforcer (package-private
 * in viewpager2, which registers its own page-change callback for it); b = updateFragmentMaxLifecycle.
 */
public interface f_2 {
    void b(boolean dataSetChanged);
}
