// Stand-in for com.google.android.gms.oss.licenses.OssLicensesActivity (Google OSS licences
// plugin): a plain activity showing one library's licence (U the text, W its view inside the
// scroll view V, X the scroll position to restore; b0, Z, Y, T as the plugin's own layout code
// reads them).
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

public class OssLicensesActivity extends Activity {
    static final String EXTRA_LIBRARY = "stand_in_library";

    public String U;
    public ScrollView V;
    public TextView W;
    public int X;
    /** The plugin's resources (b0), the optional package (Z) and text (Y) lookups, and the entry T. */
    public g2.d_2 b0;
    public v3.m_2<Object> Z = new v3.m_2<>();
    public v3.m_2<Object> Y = new v3.m_2<>();
    public Entry T = new Entry();

    /** A licence's place in the plugin's text file: path x, byte offset v, length w. */
    public static final class Entry {
        public long v;
        public int w;
        public String x = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int index = getIntent().getIntExtra(EXTRA_LIBRARY, 0);
        String[] library = OssLicensesMenuActivity.LIBRARIES[Math.max(0, Math.min(index, OssLicensesMenuActivity.LIBRARIES.length - 1))];
        setTitle(library[0]);
        U = library[0] + "\n\nLicensed under the " + library[1] + ".";
        V = new ScrollView(this);
        W = new TextView(this);
        W.setText(U);
        V.addView(W);
        setContentView(V);
        if (X != 0) V.post(() -> V.scrollTo(0, X));
    }
}
