package p0;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/** Shim: androidx.fragment.app.FragmentResultListener under its obfuscated name; b = onFragmentResult. */
public interface X_2 extends FragmentResultListener {
    void b(String requestKey, Bundle result);

    @Override
    default void onFragmentResult(String requestKey, Bundle result) {
        b(requestKey, result);
    }
}
