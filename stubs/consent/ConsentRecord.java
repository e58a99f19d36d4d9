// Stand-in for Firebase Analytics' consent record (built with its consent kind).
package consent;

public final class ConsentRecord {
    public final int kind;

    public ConsentRecord(int kind) {
        this.kind = kind;
    }
}
