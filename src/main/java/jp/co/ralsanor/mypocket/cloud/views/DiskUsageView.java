package jp.co.ralsanor.mypocket.cloud.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The disk-usage bar of the home screen's status card (used out of total, in percent). */
public final class DiskUsageView extends ProgressBar {
    public DiskUsageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
        setMax(100);
    }

    public void setUsage(long used, long total) {
        setProgress(total <= 0 ? 0 : (int) Math.min(100, used * 100 / total));
    }
}
