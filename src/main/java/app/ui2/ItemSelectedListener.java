/*
 * Handles item selections for one of three kinds of host, fixed by the kind passed to the
 * constructor. Kind 0 re-enables the month buttons of a MonthPickerFragment for the chosen year.
 * Kind 1 unhides the list selection on the target's w view. Any other kind passes the position on
 * to SearchViewInternals for a SearchView.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;

import f8.g_2;

import java.util.List;

import o.C0_2;
import o.s0_2;

public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * Chooses the branch in onItemSelected. The target is cast to that branch's type on every
     * event, so a mismatched kind and target fail with ClassCastException at the first selection.
     */
    public final int kind;
    public final Object target;

    public ItemSelectedListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void noSelectionForYear(AdapterView adapterView) {}

    private final void noSelectionForPopup(AdapterView adapterView) {}

    private final void noSelectionForSearch(AdapterView adapterView) {}

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        int kind = this.kind;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                {
                    MonthPickerFragment monthPickerFragment = (MonthPickerFragment) this.target;
                    // The first year in the list is the current one: only months up to now are selectable.
                    if (i == 0) {
                        monthPickerFragment.updateMonthButtons();
                    } else {
                        List<Button> monthButtons = monthPickerFragment.monthButtons;
                        if (monthButtons == null) {
                            g_2.i("monthButtons");
                            throw null;
                        }
                        // An older year has no future months, so all twelve of its buttons are
                        // enabled.
                        for (Button button : monthButtons) {
                            button.setEnabled(true);
                        }
                    }
                    return;
                }
            case 1:
                // -1 is AdapterView.INVALID_POSITION. Only a real position unhides the selection,
                // and a null w is skipped.
                if (i != -1) {
                    s0_2 listView = ((C0_2) this.target).w;
                    if (listView != null) {
                        listView.setListSelectionHidden(false);
                    }
                }
                return;
            default:
                androidx.appcompat.widget.SearchViewInternals.onItemSelected((SearchView) this.target, i);
                return;
        }
    }
}
