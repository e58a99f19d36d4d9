package compat;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

/** Shim: androidx.appcompat.app.AppCompatActivity under another name the files use. */
public class BaseActivity extends i.l_2 {
    /** registerForActivityResult with its arguments in the files' order (callback, contract). */
    public final <I, O> results.ResultLauncher registerForActivityResult(ActivityResultCallback<? super O> callback, ActivityResultContract<I, O> contract) {
        return new results.ResultLauncher(registerForActivityResult(contract, (ActivityResultCallback<O>) callback::onActivityResult));
    }
}
