/*
 * A single method that takes an int flags value and a continuation.
 */
package app.synorio;

public interface ResponseHandler {
    Object handleResponse(int flags, kotlin.coroutines.Continuation loadContinuation);
}
