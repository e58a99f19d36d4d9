/*
 * Wraps the header row's view and keeps no child views of its own.
 */
package app.preview;

import J1.d0_2;

import android.view.View;

public final class CategoryHeaderHolder extends d0_2 {
    public CategoryHeaderHolder(View itemView) {
        super(itemView);
    }
}
