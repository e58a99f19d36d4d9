/*
 * Pairs an ordered list of socket addresses with an attribute set, as a value whose equality
 * covers both parts. The constructor checks the list for emptiness and the attributes for null,
 * copies the list and caches its hash.
 */
package j6;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable list of socket addresses together with their attributes; the hash code is computed once.
 */
public final class u_2 {
    public static final a d = new a("io.grpc.EquivalentAddressGroup.ATTR_AUTHORITY_OVERRIDE");
    public final List a;
    public final b_2 b;
    public final int c;

    public u_2(List addressList, b_2 attributes) {
        com.bumptech.glide.d_2.e("addrs is empty", !addressList.isEmpty());
        // Copying first keeps later changes to the caller's list from reaching this object, and
        // the unmodifiable wrapper blocks changes made through a.
        a = Collections.unmodifiableList(new ArrayList(addressList));
        com.bumptech.glide.d_2.i(attributes, "attrs");
        b = attributes;
        // Only the address list feeds the hash. Equal objects always have equal lists, so this
        // stays consistent with equals.
        c = a.hashCode();
    }

    public u_2(SocketAddress address) {
        this(Collections.singletonList(address), b_2.b);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof u_2)) {
            return false;
        }
        u_2 other = (u_2) obj;
        List list = a;
        int s = list.size();
        List list2 = other.a;
        if (s != list2.size()) {
            return false;
        }
        // Order counts: the same addresses in a different order are not equal.
        for (int i = 0; i < list.size(); i++) {
            if (!((SocketAddress) list.get(i)).equals(list2.get(i))) {
                return false;
            }
        }
        if (!b.equals(other.b)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return c;
    }

    @Override
    public final String toString() {
        return "[" + a + "/" + b + "]";
    }
}
