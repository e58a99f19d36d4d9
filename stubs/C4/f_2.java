// Stand-in for Firebase components' ComponentFactory (C4.f_2): l(container) = create.
package C4;

public interface f_2 {
    Object l(N4.b_2 container);
}
