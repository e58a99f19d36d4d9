/*
 * Turns the name the reader is about to return into something that is read as a value, with a
 * separate path for h_2 readers.
 */
package e6;

import W5.r;

import Z5.h_2;

import com.google.android.gms.internal.measurement.K0_2;

import java.util.Iterator;
import java.util.Map;

public final class a {
    public static a a;

    // Lets the pending name be read as a value.
    public static void a(b_2 reader) {
        // For an h_2 reader, the next entry from w0 is taken, and its value is pushed and then its
        // key, wrapped in r.
        if (reader instanceof h_2) {
            h_2 treeReader = (h_2) reader;
            treeReader.s0(5);
            Map.Entry entry = (Map.Entry) ((Iterator) treeReader.w0()).next();
            treeReader.y0(entry.getValue());
            treeReader.y0(new r((String) entry.getKey()));
            return;
        }
        // B caches the peeked state; 0 means none is cached yet, so l() is called to fill it.
        int peeked = reader.B;
        if (peeked == 0) {
            peeked = reader.l();
        }
        // The three states 13, 12 and 14 are rewritten to 9, 8 and 10; any other state throws with
        // a message built from k0 and Z.
        if (peeked == 13) {
            reader.B = 9;
        } else if (peeked == 12) {
            reader.B = 8;
        } else if (peeked == 14) {
            reader.B = 10;
        } else {
            throw new IllegalStateException("Expected a name but was " + K0_2.w(reader.k0()) + reader.Z());
        }
    }
}
