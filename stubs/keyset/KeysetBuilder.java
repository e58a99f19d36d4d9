// Stand-in for a protobuf-lite message builder as R8 left it: v = the message being built,
// c() = copyOnWrite (nothing to copy here), a() = build().
package keyset;

public final class KeysetBuilder {
    public final Object v;

    public KeysetBuilder(Object message) {
        this.v = message;
    }

    public void c() {
    }

    public Object a() {
        return v;
    }
}
