package jp.co.ralsanor.mypocket.cloud.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/** The app's text field: a TextInputEditText, placed inside a (Smart)TextInputLayout. */
public class SmartEditText extends TextInputEditText {
    public SmartEditText(Context context) {
        super(context);
    }

    public SmartEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
