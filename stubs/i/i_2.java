package i;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Shim: androidx.appcompat.app.AlertDialog.Builder under its obfuscated name. create() must give
 * the files' AlertDialog name (i.j), so the parts the files set are handed to a new i.j through
 * AlertDialog's own setters.
 */
public class i_2 extends AlertDialog.Builder {
    private final Context context;
    private final int themeResId;
    private View view;
    private int positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private int negativeText;
    private DialogInterface.OnClickListener negativeListener;

    public i_2(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.themeResId = themeResId;
    }

    @Override
    public i_2 setView(View view) {
        this.view = view;
        return this;
    }

    @Override
    public i_2 setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        this.positiveText = textId;
        this.positiveListener = listener;
        return this;
    }

    @Override
    public i_2 setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        this.negativeText = textId;
        this.negativeListener = listener;
        return this;
    }

    /**
     * Unlike AlertDialog.Builder.create, which applies every builder setting, this dialog gets
     * only the stored view and two buttons; a title, message or cancelable flag set beforehand is
     * lost.
     */
    @Override
    public j create() {
        j dialog = new j(context, themeResId);
        if (view != null) {
            dialog.setView(view);
        }
        if (positiveText != 0) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getText(positiveText), positiveListener);
        }
        if (negativeText != 0) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getText(negativeText), negativeListener);
        }
        return dialog;
    }
}
