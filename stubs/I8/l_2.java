package I8;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shim: androidx.activity.OnBackPressedDispatcherKt.addCallback (b = with the owner, enabled);
 * i = Kotlin's listOf(element).
 */
public final class l_2 {
    private l_2() {}

    public static OnBackPressedCallback b(OnBackPressedDispatcher dispatcher, LifecycleOwner owner,
                                          Function1<? super OnBackPressedCallback, Unit> onBackPressed) {
        return OnBackPressedDispatcherKt.addCallback(dispatcher, owner, true, onBackPressed);
    }

    public static <T> java.util.List<T> i(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
