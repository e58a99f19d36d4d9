package common;

import android.view.View;

/** The terms agreement screen's binding: agree (primary) and terms (secondary) buttons, tab dots, pager. */
public final class FragmentLabelTopBinding {
    public final View root;
    public final View primaryButton;
    public final View tabLayout;
    public final View secondaryButton;
    public final View viewPager;

    public FragmentLabelTopBinding(View root, View primaryButton, View tabLayout, View secondaryButton, View viewPager) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.tabLayout = tabLayout;
        this.secondaryButton = secondaryButton;
        this.viewPager = viewPager;
    }
}
