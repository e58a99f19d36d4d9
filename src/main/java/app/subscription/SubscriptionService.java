/*
 * Contract for registering a code with a hash and for fetching its status as a continuation-style
 * call returning Object.
 */
package app.subscription;

import W7.Continuation;

public interface SubscriptionService {

    void registerCode(String code, String hash);

    Object fetchStatus(String code, String hash, Continuation continuation);

}
