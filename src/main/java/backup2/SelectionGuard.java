/*
 * Decides whether DownloadPresenter may change an item's selection, given the item's string key
 * and whether it is being selected. Any change is refused outside selection mode, and for the
 * placeholder key or an empty key. Otherwise a deselect is always allowed. A select is refused
 * when the key is already selected, or when the selected keys plus the pending ones reach 100.
 */
package backup2;

import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import selection.SelectionState;

public final class SelectionGuard extends com.bumptech.glide.c_2 {
    public final DownloadPresenter presenter;

    public SelectionGuard(DownloadPresenter downloadPresenter) {
        this.presenter = downloadPresenter;
    }

    @Override // com.bumptech.glide.c_2
    public final boolean a(Object obj, boolean selected) {
        String str = (String) obj;
        DownloadPresenter downloadPresenter = this.presenter;
        if (!downloadPresenter.isSelectionMode() || "key_empty_item".equals(str) || str.length() == 0) {
            return false;
        }
        SelectionState selectionState = downloadPresenter.selectionState;
        if (selected && ((LinkedHashSet) selectionState.selectedKeys).contains(str)) {
            return false;
        }
        if (selected) {
            // Pending keys that are already selected are skipped, so no key is counted twice
            // toward the cap.
            Iterable iterable = (LinkedHashSet) selectionState.pendingKeys;
            ArrayList arrayList = new ArrayList();
            for (Object item : iterable) {
                if (!((LinkedHashSet) selectionState.selectedKeys).contains((String) item)) {
                    arrayList.add(item);
                }
            }
            // At most 100 items may be selected at once
            if (((LinkedHashSet) selectionState.selectedKeys).size() + arrayList.size() >= 100) {
                I1.c_2 previousSelection = (I1.c_2) selectionState.previousSelection;
                if (previousSelection == null || !previousSelection.a.contains(str)) {
                    p0.y_2 fragment = downloadPresenter.view;
                    String p = fragment.p(jp.co.ralsanor.mypocket.cloud.R.string.selection_limit, 100);
                    View findViewById = fragment.O().findViewById(android.R.id.content);
                    W3.j.f(findViewById, p).g();
                    return false;
                }
            }
        }
        return true;
    }
}
