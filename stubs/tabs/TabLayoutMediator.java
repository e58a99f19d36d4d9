package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Shim: com.google.android.material.tabs.TabLayoutMediator under a name the files use. */
public class TabLayoutMediator extends com.google.android.material.tabs.TabLayoutMediator {
    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy tabConfigurationStrategy) {
        super(tabLayout, viewPager, tabConfigurationStrategy);
    }
}
