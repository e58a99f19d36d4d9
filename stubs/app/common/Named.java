// Stand-in for a marker interface R8 merged into CloudRequests' supertypes (no members are called).
package app.common;

public interface Named {
}
