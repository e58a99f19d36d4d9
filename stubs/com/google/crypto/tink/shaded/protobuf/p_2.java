// Shim for Tink's shaded protobuf ExtensionRegistryLite under its short name: a() = getEmptyRegistry().
package com.google.crypto.tink.shaded.protobuf;

public final class p_2 {
    private p_2() {
    }

    public static ExtensionRegistryLite a() {
        return ExtensionRegistryLite.getEmptyRegistry();
    }
}
