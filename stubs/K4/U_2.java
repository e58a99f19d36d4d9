// Stand-in for a Crashlytics stack-frame record (pc, symbol, file, offset, importance).
package K4;

public final class U_2 {
    public final long pc;
    public final String symbol;
    public final String file;
    public final long offset;
    public final int importance;

    public U_2(long pc, String symbol, String file, long offset, int importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }
}
