package overlay;

import app.ui2.MonthPickerFragment;

/**
 * Base of the month search results screen: its menu action (kind 0, the filter button) opens the
 * month picker again, as the screen's search button does. It hosts the file list and its selection
 * as the home screen does.
 */
public abstract class ContractInputFragment extends OverlayActivity {
    /** The menu has no state-dependent items. */
    public void updateOptionsMenu() {
    }

    public void handleMenuAction(int action) {
        if (action == 0) {
            new MonthPickerFragment().a0(F(), "SearchDialogFragment");
        }
    }
}
