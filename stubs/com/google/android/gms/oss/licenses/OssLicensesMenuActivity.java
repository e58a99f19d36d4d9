// Stand-in for com.google.android.gms.oss.licenses.OssLicensesMenuActivity (Google OSS licences
// plugin). The plugin's generated licence files are not built here: a plain activity lists the
// libraries the app is built with (T the list, U its adapter); a tap opens OssLicensesActivity
// for that library.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class OssLicensesMenuActivity extends Activity {
    static final String[][] LIBRARIES = {
            {"AndroidX", "Apache License 2.0"},
            {"Material Components for Android", "Apache License 2.0"},
            {"Media3", "Apache License 2.0"},
            {"Glide", "BSD, part MIT and Apache License 2.0"},
            {"OkHttp", "Apache License 2.0"},
            {"Retrofit", "Apache License 2.0"},
            {"Gson", "Apache License 2.0"},
            {"RxJava", "Apache License 2.0"},
            {"Tink", "Apache License 2.0"},
            {"Kotlin and kotlinx.coroutines", "Apache License 2.0"},
    };

    public ListView T;
    public Object U;
    /** The plugin's resources, as its own layout code reads them. */
    public g2.d_2 W;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setTitle(title != null ? title : "Open source licenses");
        String[] names = new String[LIBRARIES.length];
        for (int i = 0; i < names.length; i++) names[i] = LIBRARIES[i][0];
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        T = new ListView(this);
        U = adapter;
        T.setAdapter(adapter);
        T.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, OssLicensesActivity.class);
            intent.putExtra(OssLicensesActivity.EXTRA_LIBRARY, position);
            startActivity(intent);
        });
        setContentView(T);
    }
}
