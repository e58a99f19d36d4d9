/*
 * Receives fragment results for the list fragment. The first argument, a String key, is only
 * null-checked, and the Bundle's result_event_key int picks the action. caseIndex selects one of
 * three handlers: a label-edit result, a reset confirmation, or a plain change notice. Each
 * returns unit.
 */
package backup2;

import android.os.Bundle;
import android.view.View;

import jp.co.ralsanor.mypocket.cloud.label.LabelSynoRioActivity;

public final class ResultEventHandler extends f8.h_2 implements e8.p_2 {
    public final int caseIndex;
    public final SynoRioListFragment owner;

    public ResultEventHandler(SynoRioListFragment synoRioListFragment, int i) {
        super(2);
        this.caseIndex = i;
        this.owner = synoRioListFragment;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        T7.i_2 unit = T7.i_2.a;
        int i = this.caseIndex;
        SynoRioListFragment synoRioListFragment = this.owner;
        switch (i) {
            case 0:
                Bundle bundle = (Bundle) obj2;
                f8.g_2.e("<anonymous parameter 0>", (String) obj);
                f8.g_2.e("bundle", bundle);
                // Key 1 notifies selectionListener, if set, and shows a message when
                // result_label_name is present. Key 2 clears the file lister's categories.
                int i2 = bundle.getInt("result_event_key");
                if (i2 == 1) {
                    SelectionListener selectionListener = synoRioListFragment.selectionListener;
                    if (selectionListener != null) {
                        selectionListener.onChanged();
                    }
                    String string = bundle.getString("result_label_name");
                    if (string != null) {
                        ScreenType screenType = synoRioListFragment.screenType;
                        if (screenType == null) {
                            f8.g_2.i("screenType");
                            throw null;
                        }
                        // Ordinals 0 and 4 give label_saved_photo, 1 and 5 give label_saved_movie,
                        // and 2 gives label_saved_files. Any other ordinal, such as 3, yields null
                        // and no message; for example, ordinal 1 picks label_saved_movie.
                        int ordinal = screenType.ordinal();
                        // Success message resource for the edited label, chosen by screen type
                        Integer valueOf = ordinal != 0 ? ordinal != 1 ? ordinal == 2 ? Integer.valueOf(jp.co.ralsanor.mypocket.cloud.R.string.label_saved_files) : ordinal == 4 ? Integer.valueOf(jp.co.ralsanor.mypocket.cloud.R.string.label_saved_photo) : ordinal != 5 ? null : Integer.valueOf(jp.co.ralsanor.mypocket.cloud.R.string.label_saved_movie) : Integer.valueOf(jp.co.ralsanor.mypocket.cloud.R.string.label_saved_movie) : Integer.valueOf(jp.co.ralsanor.mypocket.cloud.R.string.label_saved_photo);
                        if (valueOf != null) {
                            // p is given the resource id and the label name, and the text is shown
                            // over the activity's content view through W3.j.f(...).g().
                            String string2 = synoRioListFragment.p(valueOf.intValue(), string);
                            f8.g_2.d("getString(...)", string2);
                            View findViewById = synoRioListFragment.O().findViewById(android.R.id.content);
                            f8.g_2.d("findViewById(...)", findViewById);
                            W3.j.f(findViewById, string2).g();
                            ScreenType screenType2 = synoRioListFragment.screenType;
                            if (screenType2 == null) {
                                f8.g_2.i("screenType");
                                throw null;
                            } else if (screenType2 == ScreenType.CATEGORY) {
                                synoRioListFragment.refresh();
                                ActionListener actionListener = synoRioListFragment.actionListener;
                                if (actionListener != null) {
                                    ((LabelSynoRioActivity) actionListener).setEdited(true);
                                }
                            }
                        }
                    }
                } else if (i2 == 2) {
                    // The activity is marked edited here only if it is a LabelSynoRioActivity.
                    synoRioListFragment.getPresenter().getFileLister().categories = null;
                    ActionListener actionListener2 = synoRioListFragment.actionListener;
                    if (actionListener2 instanceof LabelSynoRioActivity) {
                        ((LabelSynoRioActivity) actionListener2).setEdited(true);
                    }
                }
                return unit;
            case 1:
                Bundle bundle2 = (Bundle) obj2;
                f8.g_2.e("<anonymous parameter 0>", (String) obj);
                f8.g_2.e("bundle", bundle2);
                if (bundle2.getInt("result_event_key") == 1) {
                    // Only key 1 starts ResetBackupCoroutine for this fragment through p8.D_2.r;
                    // other values are ignored.
                    p8.D_2.r(androidx.lifecycle.N_2.g(synoRioListFragment), null, new ResetBackupCoroutine(synoRioListFragment, null), 3);
                }
                return unit;
            default:
                Bundle bundle3 = (Bundle) obj2;
                f8.g_2.e("<anonymous parameter 0>", (String) obj);
                f8.g_2.e("bundle", bundle3);
                if (bundle3.getInt("result_event_key") == 1) {
                    SelectionListener selectionListener2 = synoRioListFragment.selectionListener;
                    if (selectionListener2 != null) {
                        selectionListener2.onChanged();
                    }
                }
                return unit;
        }
    }
}
