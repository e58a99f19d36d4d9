package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Shim: com.google.android.material.tabs.TabLayoutMediator under a name the files use (the real one
 * is final, so this wraps it).
 */
public final class TabLayoutMediator {
    public final com.google.android.material.tabs.TabLayoutMediator mediator;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager,
            com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy tabConfigurationStrategy) {
        this.mediator = new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager, tabConfigurationStrategy);
    }

    public void attach() {
        mediator.attach();
    }
}
