/*
 * Base activity that reports an options menu without adding items and closes itself when the home
 * item is selected, passing every other item to the superclass.
 */
package app.onboarding;

import android.view.Menu;
import android.view.MenuItem;

import i.l_2;

import f8.Intrinsics;

public abstract class BaseToolbarActivity extends l_2 {

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.e("item", item);
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
