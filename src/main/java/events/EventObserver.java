package events;

import android.graphics.Typeface;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.cloud.api.CloudStorageApi;

/**
 * Classes merged under one name: the callback of a font load (subclasses get onFontLoaded or
 * onError), and static helpers: a back handler registered for an owner's lifetime, a fragment
 * result sent to the parent fragment manager, and the getFile request of a retried call.
 */
public abstract class EventObserver {
    public abstract void onError(int reason);

    public abstract void onFontLoaded(Typeface typeface, boolean fontResolvedSynchronously);

    public static void register(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, OnBackPressedCallback callback) {
        dispatcher.addCallback(owner, callback);
    }

    public static void observe(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, OnBackPressedCallback callback) {
        register(dispatcher, owner, callback);
    }

    public static void setFragmentResult(Fragment fragment, String requestKey, Bundle result) {
        fragment.getParentFragmentManager().setFragmentResult(requestKey, result);
    }

    /** GET rest/storage/v2/files/{fileId} with mode 0 and reload on. */
    public static S8.e_2 buildRequest(CloudStorageApi api, String authorization, String xAuthorization, String fileId) {
        return api.getFile(authorization, xAuthorization, fileId, "0", "on");
    }
}
