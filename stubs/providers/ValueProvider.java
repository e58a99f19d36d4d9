// Stand-in for javax.inject.Provider under the name the files use (providers.ValueProvider), as a
// Dagger factory (C5.a): get() supplies a value.
package providers;

public interface ValueProvider extends C5.a {
}
