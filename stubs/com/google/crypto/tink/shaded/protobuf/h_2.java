// Shim for Tink's shaded protobuf ByteString under its short name: k(bytes, offset, size) =
// copyFrom(bytes, offset, size).
package com.google.crypto.tink.shaded.protobuf;

public final class h_2 {
    private h_2() {
    }

    public static ByteString k(byte[] bytes, int offset, int size) {
        return ByteString.copyFrom(bytes, offset, size);
    }
}
