/*
 * Shows a year spinner and twelve month buttons, and disables the months of the current year that
 * have not come yet. x stores the context and y builds a Tokyo-time Calendar held in presenter. z
 * needs both, because it builds the spinner adapter from the context and reads the current year
 * and month from the calendar, so x and y must run before z. z lists the years from 1970 to the
 * current one, newest first, and wires spinnerListener so that a year change re-runs the month
 * logic. It also gives each month button a click listener that carries the button's index.
 */
package app.ui2;

import listener.MonthButtonClickListener;

import D3.n_2;

import U7.h_2;
import U7.i_2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;

import app.account.AccountController;

import f8.g_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import k8.d_2;
import k8.e_2;
import k8.f_2;

public final class MonthPickerFragment extends n_2 {
    /**
     * Set in x and read by z to build the spinner adapter; z throws if it is still null.
     */
    public Context activityContext;
    /**
     * Holds the inflated views. Its first field is read back as the root NestedScrollView and its
     * second as the year Spinner.
     */
    public AccountController binding;
    /**
     * Indexed from January at 0 to December at 11, the same numbering Calendar.MONTH uses, so
     * updateMonthButtons and the click listeners can address a month directly.
     */
    public List<Button> monthButtons;
    /**
     * Uses kind 0 with this fragment as target. A spinner selection at position 0 calls
     * updateMonthButtons, and any other position enables every button.
     */
    public final ItemSelectedListener spinnerListener = new ItemSelectedListener(0, this);
    /**
     * Created in y. Its v field carries the Calendar that supplies the current year and month.
     */
    public androidx.lifecycle.U_2 presenter;

    /**
     * Disables all month buttons, then enables the months from January up to the current month.
     */
    public final void updateMonthButtons() {
        // Requires z to have set monthButtons. It runs once from z and again from
        // ItemSelectedListener kind 0 whenever position 0 is chosen.
        List<Button> list = this.monthButtons;
        if (list != null) {
            // Disabling everything first matters: buttons enabled while an older year was shown
            // must switch off again when the current year returns.
            for (Button button : list) {
                button.setEnabled(false);
            }
            androidx.lifecycle.U_2 currentPresenter = this.presenter;
            if (currentPresenter != null) {
                // Calendar.MONTH is zero-based, so in March it is 2 and the range runs from 0 up
                // to 2 with step 1.
                d_2 monthRange = new f_2(0, ((Calendar) currentPresenter.v).get(Calendar.MONTH), 1);
                ArrayList arrayList = new ArrayList(i_2.u(monthRange));
                Iterator it = monthRange.iterator();
                while (((e_2) it).w) {
                    // Each value v is stored as month number v + 1 and the next loop subtracts 1
                    // again. For example, value 2 becomes 3 and then enables monthButtons.get(2),
                    // the March button.
                    arrayList.add(Integer.valueOf(((e_2) it).a() + 1));
                }
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    int intValue = ((Number) it2.next()).intValue() - 1;
                    List<Button> list2 = this.monthButtons;
                    if (list2 != null) {
                        // The index comes from Calendar.MONTH, which runs from 0 to 11, so it
                        // stays inside the twelve-element list.
                        list2.get(intValue).setEnabled(true);
                    } else {
                        g_2.i("monthButtons");
                        throw null;
                    }
                }
                return;
            }
            g_2.i("presenter");
            throw null;
        }
        g_2.i("monthButtons");
        throw null;
    }

    @Override
    public final void x(Context context) {
        g_2.e("context", context);
        super.x(context);
        // Kept for z, which needs a context to build the year ArrayAdapter.
        this.activityContext = context;
    }

    @Override
    public final void y(Bundle bundle) {
        super.y(bundle);
        // The clock is fixed to Asia/Tokyo with Locale.JAPAN, so the current year and month follow
        // Japan time whatever zone the device uses.
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Tokyo");
        Locale locale = Locale.JAPAN;
        // getInstance reads the time once and the calendar is never advanced here, so the current
        // year and month stay as they were when y ran.
        Calendar instance = Calendar.getInstance(timeZone, locale);
        g_2.b(instance);
        // updateMonthButtons and z read this Calendar back through presenter.v.
        this.presenter = new androidx.lifecycle.U_2(28, instance);
    }

    @Override
    public final View z(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        g_2.e("inflater", layoutInflater);
        // attachToRoot is false, so the returned root is not yet added to viewGroup.
        View inflate = layoutInflater.inflate(jp.co.ralsanor.mypocket.cloud.R.layout.fragment_month_picker, viewGroup, false);
        // i always holds the id of the view being looked up, so the exception at the end names the
        // first view that is missing.
        int i = jp.co.ralsanor.mypocket.cloud.R.id.guideline_start;
        // Every listed view must exist, including the guidelines, icon and divider that are not
        // kept. A null at any step falls through to the exception at the end.
        if (d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.guideline_start) != null) {
            i = jp.co.ralsanor.mypocket.cloud.R.id.detail_icon;
            if (d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.detail_icon) != null) {
                i = jp.co.ralsanor.mypocket.cloud.R.id.month_apr;
                Button button = (Button) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.month_apr);
                if (button != null) {
                    i = jp.co.ralsanor.mypocket.cloud.R.id.month_aug;
                    Button button2 = (Button) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.month_aug);
                    if (button2 != null) {
                        i = jp.co.ralsanor.mypocket.cloud.R.id.month_dec;
                        Button button3 = (Button) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.month_dec);
                        if (button3 != null) {
                            i = jp.co.ralsanor.mypocket.cloud.R.id.month_feb;
                            Button button4 = (Button) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.month_feb);
                            if (button4 != null) {
                                i = jp.co.ralsanor.mypocket.cloud.R.id.month_jan;
                                Button button5 = (Button) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.month_jan);
                                if (button5 != null) {
                                    i = jp.co.ralsanor.mypocket.cloud.R.id.month_jul;
                                    Button button6 = (Button) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.month_jul);
                                    if (button6 != null) {
                                        i = jp.co.ralsanor.mypocket.cloud.R.id.month_jun;
                                        Button button7 = (Button) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.month_jun);
                                        if (button7 != null) {
                                            i = jp.co.ralsanor.mypocket.cloud.R.id.month_mar;
                                            Button button8 = (Button) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.month_mar);
                                            if (button8 != null) {
                                                i = jp.co.ralsanor.mypocket.cloud.R.id.month_may;
                                                Button button9 = (Button) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.month_may);
                                                if (button9 != null) {
                                                    i = jp.co.ralsanor.mypocket.cloud.R.id.month_nov;
                                                    Button button10 = (Button) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.month_nov);
                                                    if (button10 != null) {
                                                        i = jp.co.ralsanor.mypocket.cloud.R.id.month_oct;
                                                        Button button11 = (Button) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.month_oct);
                                                        if (button11 != null) {
                                                            i = jp.co.ralsanor.mypocket.cloud.R.id.month_sep;
                                                            Button button12 = (Button) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.month_sep);
                                                            if (button12 != null) {
                                                                i = jp.co.ralsanor.mypocket.cloud.R.id.guideline_end;
                                                                if (d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.guideline_end) != null) {
                                                                    i = jp.co.ralsanor.mypocket.cloud.R.id.year_spinner;
                                                                    Spinner spinner = (Spinner) d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.year_spinner);
                                                                    if (spinner != null) {
                                                                        i = jp.co.ralsanor.mypocket.cloud.R.id.year_divider;
                                                                        if (d3.a.m(inflate, jp.co.ralsanor.mypocket.cloud.R.id.year_divider) != null) {
                                                                            // The buttons are passed in alphabetical id order,
                                                                            // April first. Only the binding's first and second
                                                                            // fields are read back in this class.
                                                                            this.binding = new AccountController((NestedScrollView) inflate, button, button2, button3, button4, button5, button6, button7, button8, button9, button10, button11, button12, spinner);
                                                                            // Buttons ordered January to December.
                                                                            this.monthButtons = h_2.s(new Button[]{button5, button4, button8, button, button9, button7, button6, button2, button12, button11, button10, button3});
                                                                            // Reaching this point needs x to have stored a
                                                                            // context and y to have built the presenter.
                                                                            // Otherwise the name of the missing field is
                                                                            // reported and the call throws.
                                                                            Context context = this.activityContext;
                                                                            String str = "presenter";
                                                                            if (context != null) {
                                                                                androidx.lifecycle.U_2 currentPresenter = this.presenter;
                                                                                if (currentPresenter != null) {
                                                                                    Object rangeField = f_2.x;
                                                                                    // Produces one label per year from 1970 to the
                                                                                    // calendar's current year, each label being the year
                                                                                    // number followed by 年.
                                                                                    d_2 yearRange = new f_2(1970, ((Calendar) currentPresenter.v).get(Calendar.YEAR), 1);
                                                                                    ArrayList arrayList = new ArrayList(i_2.u(yearRange));
                                                                                    Iterator it = yearRange.iterator();
                                                                                    while (((e_2) it).w) {
                                                                                        arrayList.add(((e_2) it).a() + "年");
                                                                                    }
                                                                                    // Newest year first.
                                                                                    List years;
                                                                                    // With more than one year, the copy from N is
                                                                                    // reversed in place so that the current year sits at
                                                                                    // position 0, which ItemSelectedListener kind 0
                                                                                    // treats as the current year. A single year needs no
                                                                                    // reordering.
                                                                                    if (arrayList.size() <= 1) {
                                                                                        years = U7.g_2.L(arrayList);
                                                                                    } else {
                                                                                        years = U7.g_2.N(arrayList);
                                                                                        Collections.reverse(years);
                                                                                    }
                                                                                    // item_year_spinner draws the closed spinner and
                                                                                    // item_year_spinner_dropdown draws each row of the
                                                                                    // open list.
                                                                                    ArrayAdapter arrayAdapter = new ArrayAdapter(context, jp.co.ralsanor.mypocket.cloud.R.layout.item_year_spinner, years);
                                                                                    arrayAdapter.setDropDownViewResource(jp.co.ralsanor.mypocket.cloud.R.layout.item_year_spinner_dropdown);
                                                                                    AccountController accountController = this.binding;
                                                                                    String str2 = "binding";
                                                                                    if (accountController != null) {
                                                                                        ((Spinner) accountController.second).setAdapter(arrayAdapter);
                                                                                        // The spinner gets its year list first and
                                                                                        // spinnerListener next, so later year choices go
                                                                                        // through ItemSelectedListener kind 0.
                                                                                        AccountController accountController2 = this.binding;
                                                                                        if (accountController2 != null) {
                                                                                            ((Spinner) accountController2.second).setOnItemSelectedListener(this.spinnerListener);
                                                                                            // Sets the starting state for position 0, the
                                                                                            // current year, before the user picks anything.
                                                                                            updateMonthButtons();
                                                                                            List<Button> list = this.monthButtons;
                                                                                            if (list != null) {
                                                                                                int i2 = 0;
                                                                                                // i2 runs from 0 to 11 in January-to-December order.
                                                                                                // Each button's click listener receives it as the
                                                                                                // month index, along with the constant 1 and this
                                                                                                // fragment.
                                                                                                for (Object next : list) {
                                                                                                    int i4 = i2 + 1;
                                                                                                    if (i2 < 0) {
                                                                                                        h_2.t();
                                                                                                        throw null;
                                                                                                    } else {
                                                                                                        ((View) next).setOnClickListener(new MonthButtonClickListener(i2, 1, this));
                                                                                                        i2 = i4;
                                                                                                    }
                                                                                                }
                                                                                                AccountController accountController3 = this.binding;
                                                                                                if (accountController3 != null) {
                                                                                                    // The binding's root is the view this method returns
                                                                                                    // for the fragment.
                                                                                                    NestedScrollView root = (NestedScrollView) accountController3.first;
                                                                                                    g_2.d("getRoot(...)", root);
                                                                                                    return root;
                                                                                                }
                                                                                                g_2.i(str2);
                                                                                                throw null;
                                                                                            }
                                                                                            // str2 is switched so that the reported name is the
                                                                                            // field that was actually null.
                                                                                            str2 = "monthButtons";
                                                                                            g_2.i(str2);
                                                                                            throw null;
                                                                                        }
                                                                                        g_2.i(str2);
                                                                                        throw null;
                                                                                    }
                                                                                    g_2.i(str2);
                                                                                    throw null;
                                                                                }
                                                                                g_2.i(str);
                                                                                throw null;
                                                                            }
                                                                            g_2.i("activityContext");
                                                                            throw null;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view lookup returned null. i then holds that view's id, and
        // its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
