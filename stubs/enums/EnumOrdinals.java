// Stand-in for an R8 enum switch map: ordinalOf(n) = the ordinal of the n-th constant (1-based).
package enums;

public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinalOf(int value) {
        return value - 1;
    }
}
