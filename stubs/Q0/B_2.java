package Q0;

/** Stand-in for Glide's FactoryPools.Resetter (reset = d), one of the shapes R8 merged into StyleHelper. */
public interface B_2 {
    void d(Object o);
}
