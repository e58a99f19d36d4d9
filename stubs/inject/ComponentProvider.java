// Stand-in for Firebase's component Provider (type only here).
package inject;

public interface ComponentProvider {
}
