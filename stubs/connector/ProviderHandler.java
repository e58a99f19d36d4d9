// Stand-in for Firebase's Deferred.DeferredHandler (called once the component is available).
package connector;

import inject.ComponentProvider;

public interface ProviderHandler {
    void onAvailable(ComponentProvider provider);
}
