package jp.co.ralsanor.mypocket.cloud.views.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The upload progress bar of the home screen's status card (percent). */
public final class UploadProgressView extends ProgressBar {
    public UploadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
        setMax(100);
    }

    public void setProgress(int progress, boolean animate) {
        super.setProgress(progress, animate);
    }
}
