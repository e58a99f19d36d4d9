// Stand-in for Firebase Performance's injection marker interface (A5.a).
package A5;

public interface a {
}
