/*
 * Handles a list row tap given the list, the row position and the row view; target is the screen
 * object for the chosen kind. Kind 0 toggles a label's checkbox in RelabelFileActivity, and kind 1
 * opens a dialog about the chosen contact in SelneVioActivity. Kind 2 opens the tapped label from
 * LabelTopFragment, and any other kind toggles a selection in SynoRioListFragment. Kinds 0 to 2
 * return T7.i_2.a; the last kind returns a Boolean.
 */
package app.preview;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import backup2.SynoRioListFragment;
import backup2.LabelTopFragment;
import backup2.BackupTab;
import backup2.ErrorDialogTask;

import app.category.CacheRepository;
import app.category.EntryAtCoroutine;
import app.media.local.DisplayedLabel;
import app.backup.ContactFile;

import selnevio.SelneVioDialogFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.co.ralsanor.mypocket.cloud.previewbase.RelabelFileActivity;
import jp.co.ralsanor.mypocket.cloud.settings.selnevio.SelneVioActivity;

// List item click callback shared by several screens; kind selects the screen.
public final class LabelClickHandler extends f8.h_2 implements e8.q_2 {
    public final int kind;
    /**
     * Cast in g to the screen type the kind expects, so a mismatched pair fails with
     * ClassCastException.
     */
    public final Object target;

    public LabelClickHandler(int kind, Object target) {
        super(3);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) obj;
                int intValue = ((Number) obj2).intValue();
                View view = (View) obj3;
                f8.g_2.e("<anonymous parameter 0>", recyclerView);
                f8.g_2.e("view", view);
                RelabelFileActivity relabelFileActivity2 = (RelabelFileActivity) this.target;
                // Position 0 starts RelabelDialogCoroutine for the activity instead of toggling
                // anything.
                if (intValue == 0) {
                    p8.D_2.r(androidx.lifecycle.N_2.g(relabelFileActivity2), null, new RelabelDialogCoroutine(relabelFileActivity2, null), 3);
                } else {
                    // Rows without a label_checkbox view are ignored.
                    CheckBox checkBox = (CheckBox) view.findViewById(jp.co.ralsanor.mypocket.cloud.R.id.label_checkbox);
                    if (checkBox != null) {
                        // Toggled first so that isChecked below gives the new state to store.
                        checkBox.toggle();
                        RelabelPresenter relabelPresenter = relabelFileActivity2.presenter;
                        if (relabelPresenter != null) {
                            // Position minus one skips the first row, so position 2 maps to label
                            // 1.
                            DisplayedLabel label = relabelPresenter.getLabel(intValue - 1);
                            boolean isChecked = checkBox.isChecked();
                            relabelPresenter.setChecked(label.id, isChecked);
                        } else {
                            // An unset presenter ends the tap with a thrown exception.
                            f8.g_2.i("presenter");
                            throw null;
                        }
                    }
                }
                return T7.i_2.a;
            case 1:
                RecyclerView recyclerView2 = (RecyclerView) obj;
                int intValue2 = ((Number) obj2).intValue();
                f8.g_2.e("<anonymous parameter 0>", recyclerView2);
                f8.g_2.e("<anonymous parameter 2>", (View) obj3);
                SelneVioActivity selneVioActivity = (SelneVioActivity) this.target;
                // Ignores position 0, and proceeds only while F().D returns null for the tag the
                // dialog is shown under below.
                if (intValue2 != 0 && selneVioActivity.F().D("selneVioDialog") == null) {
                    // Unlike kind 0, the position indexes the contact list directly, so position 1
                    // is contact 1.
                    ContactFile contactFile = (ContactFile) ((List) selneVioActivity.getPresenter().getContacts()).get(intValue2);
                    selneVioActivity.getPresenter().setSelectedContact(contactFile);
                    int count = contactFile.count;
                    DateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.JAPAN);
                    Date date = contactFile.date;
                    // A missing date becomes an empty string. Otherwise the date is formatted in
                    // the Japanese year-month-day hour:minute pattern.
                    String dateText = date != null ? format.format(date) : null;
                    if (dateText == null) {
                        dateText = "";
                    }
                    SelneVioDialogFragment selneVioDialogFragment = new SelneVioDialogFragment();
                    Bundle bundle = new Bundle();
                    // The dialog receives the count and date text under contact_count and
                    // contact_date.
                    bundle.putInt("contact_count", count);
                    bundle.putString("contact_date", dateText);
                    selneVioDialogFragment.U(bundle);
                    selneVioDialogFragment.a0(selneVioActivity.F(), "selneVioDialog");
                }
                return T7.i_2.a;
            case 2:
                RecyclerView recyclerView3 = (RecyclerView) obj;
                int intValue3 = ((Number) obj2).intValue();
                View view2 = (View) obj3;
                f8.g_2.e("<anonymous parameter 0>", recyclerView3);
                f8.g_2.e("<anonymous parameter 2>", view2);
                LabelTopFragment labelTopFragment = (LabelTopFragment) this.target;
                BackupTab backupTab = labelTopFragment.screenType;
                // A null screenType ends the tap with a thrown exception.
                if (backupTab == null) {
                    f8.g_2.i("screenType");
                    throw null;
                } else if (backupTab != BackupTab.CATEGORY || intValue3 != 0) {
                    // On CATEGORY the index is shifted down by one, so position 3 reads entry 2.
                    // Other tabs use the position as it is, so position 3 reads entry 3.
                    if (backupTab == BackupTab.CATEGORY) {
                        intValue3 = intValue3 == 0 ? 0 : intValue3 - 1;
                    }
                    // The label at that index is read through EntryAtCoroutine over the
                    // presenter's repository. Its id and name are passed on with the tab and
                    // false.
                    DisplayedLabel displayedLabel = (DisplayedLabel) p8.D_2.u(new EntryAtCoroutine((CacheRepository) labelTopFragment.getPresenter().repository, intValue3, null));
                    String str = displayedLabel.id;
                    BackupTab backupTab2 = labelTopFragment.screenType;
                    if (backupTab2 != null) {
                        labelTopFragment.openLabelSynoRio(str, displayedLabel.name, backupTab2, false);
                    } else {
                        f8.g_2.i("screenType");
                        throw null;
                    }
                } else {
                    p8.D_2.r(androidx.lifecycle.N_2.g(labelTopFragment), null, new ErrorDialogTask(labelTopFragment, null), 3);
                }
                return T7.i_2.a;
            default:
                RecyclerView recyclerView4 = (RecyclerView) obj;
                int intValue4 = ((Number) obj2).intValue();
                View view3 = (View) obj3;
                f8.g_2.e("<anonymous parameter 0>", recyclerView4);
                f8.g_2.e("<anonymous parameter 2>", view3);
                SynoRioListFragment synoRioListFragment = (SynoRioListFragment) this.target;
                // While the presenter is loading, taps are refused with FALSE. Otherwise the
                // result of toggleSelection for the position is returned.
                if (synoRioListFragment.getPresenter().isLoading()) {
                    return Boolean.FALSE;
                }
                return Boolean.valueOf(synoRioListFragment.toggleSelection(Integer.valueOf(intValue4)));
        }
    }
}
