package listener;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import app.ui2.MonthPickerFragment;

/**
 * Click on a month button of the month picker (kind 1, the only kind the files build): hands the
 * year chosen in the spinner ("2024年") and the month (1-12) to "SearchDialogFragment_request_key"
 * as result_year_key / result_month_key, and closes the picker.
 */
public final class MonthButtonClickListener implements View.OnClickListener {
    public final int month;
    public final int kind;
    public final Object target;

    public MonthButtonClickListener(int monthIndex, int kind, Object target) {
        this.month = monthIndex;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        MonthPickerFragment fragment = (MonthPickerFragment) this.target;
        Spinner spinner = fragment.requireView().findViewById(jp.co.ralsanor.mypocket.cloud.R.id.year_spinner);
        Object item = spinner.getSelectedItem();
        if (item == null) {
            return;
        }
        Bundle result = new Bundle();
        result.putInt("result_year_key", Integer.parseInt(item.toString().replace("年", "").trim()));
        result.putInt("result_month_key", this.month + 1);
        fragment.getParentFragmentManager().setFragmentResult("SearchDialogFragment_request_key", result);
        fragment.dismiss();
    }
}
