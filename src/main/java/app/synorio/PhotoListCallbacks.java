/*
 * Only requestTag returns Object and takes a continuation; every other callback returns nothing.
 */
package app.synorio;

import backup2.EmptyState;
import java.util.Set;

public interface PhotoListCallbacks {
    Object requestTag(String str, kotlin.coroutines.Continuation continuation);

    void onStarted();

    void onFinished();

    void onCancelled();

    void onRangeChanged(int start, int end);

    void onFilesLoaded(Set<String> fileIds);

    void onResultReceived(EmptyState phase, boolean success, String message);

    void onPageLoaded(int pageIndex);
}
