// Stand-in for Firebase components' Qualified (C4.t_2): a type with a qualifier annotation.
package C4;

public final class t_2 {
    public final Class<?> qualifier;
    public final Class<?> type;

    public t_2(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }
}
