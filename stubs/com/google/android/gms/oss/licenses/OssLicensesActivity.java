// Stand-in for com.google.android.gms.oss.licenses.OssLicensesActivity (Google OSS licences
// plugin): a plain activity showing one library's licence (U the text, W its view inside the
// scroll view V, X the scroll position to restore).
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
