/*
 * Handles an item click given the RecyclerView, the clicked position and the item view, with
 * caseIndex choosing the target fragment. Case 0 opens PreviewActivity for the clicked file. The
 * intent carries a page of up to 200 surrounding files, the screen type, and label or search
 * filters. Any other case starts a LabelDialogCoroutine for the label picker. labelId holds a
 * String in case 0 and a RecyclerView otherwise, and the casts below rely on that pairing.
 */
package backup2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

import jp.co.ralsanor.mypocket.cloud.entities.response.SynoRioFile;
import jp.co.ralsanor.mypocket.cloud.previewbase.PreviewActivity;

import ui.labelpicker2.LabelDialogCoroutine;
import ui.labelpicker2.LabelPickerFragment;
import util.UrlUtils;

public final class ItemClickHandler extends f8.h_2 implements e8.q_2 {
    public final int caseIndex;
    public final p0.y_2 owner;
    public final Object labelId;

    public ItemClickHandler(p0.y_2 baseFragment, Object obj, int i) {
        super(3);
        this.caseIndex = i;
        this.owner = baseFragment;
        this.labelId = obj;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        T7.i_2 unit = T7.i_2.a;
        int i = this.caseIndex;
        Object obj4 = this.labelId;
        p0.y_2 baseFragment = this.owner;
        switch (i) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) obj;
                int intValue = ((Number) obj2).intValue();
                View view = (View) obj3;
                f8.g_2.e("<anonymous parameter 0>", recyclerView);
                f8.g_2.e("<anonymous parameter 2>", view);
                SynoRioListFragment synoRioListFragment = (SynoRioListFragment) baseFragment;
                // In selection mode nothing happens. A missing file, or one with an empty id, also
                // returns without opening anything.
                if (!synoRioListFragment.getPresenter().isSelectionMode()) {
                    SynoRioFile file = synoRioListFragment.getPresenter().getRepository().getFile(intValue);
                    if (file == null || file.getFileId().length() == 0) {
                        return unit;
                    }
                    Intent intent = new Intent(synoRioListFragment.e(), PreviewActivity.class);
                    Bundle bundle = new Bundle();
                    // The page is the block of 200 that holds the clicked position, cut at the
                    // list's end. For example, position 450 in 500 files gives start 400, end 499
                    // and a sublist of 100 files, while Position stays 450.
                    int parseInt = Integer.parseInt("200");
                    app.synorio.PhotoPageLoader synoRioRepository = synoRioListFragment.getPresenter().getRepository();
                    List<SynoRioFile> synoRioList = synoRioRepository.getFiles();
                    f8.g_2.e("synoRioList", synoRioList);
                    // subList's end is exclusive, so one is added to the inclusive end, which is
                    // computed again below as min.
                    List subList = synoRioList.subList(Math.max((intValue / parseInt) * parseInt, 0), Math.min((parseInt * ((intValue / parseInt) + 1)) - 1, synoRioList.size() - 1) + 1);
                    f8.g_2.e("list", subList);
                    int max = Math.max((intValue / parseInt) * parseInt, 0);
                    int min = Math.min((parseInt * ((intValue / parseInt) + 1)) - 1, synoRioList.size() - 1);
                    List pageList = U7.g_2.L((Iterable) subList);
                    // Every bundle key is built from the prefix returned by
                    // UrlUtils.keyPrefix(null).
                    String prefix = UrlUtils.keyPrefix(null);
                    bundle.putInt(prefix.concat("Position"), intValue);
                    bundle.putParcelableArray(prefix.concat("List"), (Parcelable[]) ((Collection) pageList).toArray(new SynoRioFile[0]));
                    bundle.putInt(prefix.concat("Start"), max);
                    bundle.putInt(prefix.concat("End"), min);
                    // FileCount is the whole list's size, not the page's, so Start and End place
                    // the page within the full list.
                    bundle.putInt(prefix.concat("FileCount"), synoRioList.size());
                    intent.putExtra("list_archive_data", bundle);
                    // screenType is read three times, and each read goes to f8.g_2.i and a throw
                    // if it was never set.
                    ScreenType screenType = synoRioListFragment.screenType;
                    if (screenType == null) {
                        f8.g_2.i("screenType");
                        throw null;
                    }
                    intent.putExtra("screen_type", screenType);
                    // Only CATEGORY and FACE screens pass labelId on as label_id; search screens
                    // instead copy year and month from the fragment's arguments.
                    ScreenType screenType2 = synoRioListFragment.screenType;
                    if (screenType2 == null) {
                        f8.g_2.i("screenType");
                        throw null;
                    } else if (screenType2 == ScreenType.CATEGORY || screenType2 == ScreenType.FACE) {
                        intent.putExtra("label_id", (String) obj4);
                    }
                    ScreenType screenType3 = synoRioListFragment.screenType;
                    if (screenType3 == null) {
                        f8.g_2.i("screenType");
                        throw null;
                    } else if (screenType3 == ScreenType.SEARCH_PHOTO || screenType3 == ScreenType.SEARCH_MOVIE) {
                        intent.putExtra("extra_search_year", synoRioListFragment.P().getInt("arg_search_year"));
                        intent.putExtra("extra_search_month", synoRioListFragment.P().getInt("arg_search_month"));
                    }
                    // The intent is launched through the fragment's result launcher with
                    // FLAG_ACTIVITY_CLEAR_TOP set.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    synoRioListFragment.getResultLauncher().launch(intent);
                }
                return unit;
            default:
                RecyclerView recyclerView2 = (RecyclerView) obj;
                int intValue2 = ((Number) obj2).intValue();
                View view2 = (View) obj3;
                f8.g_2.e("<anonymous parameter 0>", recyclerView2);
                f8.g_2.e("<anonymous parameter 2>", view2);
                // Default case: labelId is cast to RecyclerView and given, with the position and
                // fragment, to a new LabelDialogCoroutine passed to p8.D_2.r.
                LabelPickerFragment labelPickerFragment = (LabelPickerFragment) (Object) baseFragment;
                p8.D_2.r(androidx.lifecycle.N_2.g(labelPickerFragment), null, new LabelDialogCoroutine(intValue2, labelPickerFragment, (RecyclerView) obj4, null), 3);
                break;
        }
        return unit;
    }
}
