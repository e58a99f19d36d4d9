package X3;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for com.google.android.material.tabs.TabLayout.TabView under its obfuscated name (the
 * real one is a final inner class, so nothing else can take its name): the content size getters
 * the files read.
 */
public class h_2 extends LinearLayout {
    public h_2(Context context) {
        super(context);
    }

    public int getContentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public int getContentHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }
}
