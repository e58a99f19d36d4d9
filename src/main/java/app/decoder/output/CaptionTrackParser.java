/*
 * Parses caption-track entries out of info.w into a list of formats and serves one stored list
 * through the remaining methods. c walks the entries and, for each tag-134 entry, builds a fresh
 * list with one q_2 per caption service, labeled CEA-708 or CEA-608. a and b read and replace the
 * same items field. e, k, s and u present that list as a single event at time 0.
 */
package app.decoder.output;

import A0.y_2;

import A8.m_2;
import A8.u_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import e4.g_2;
import F8.h_2;
import o1.d_2;
import x0.F_2;
import x0.p_2;
import x0.q_2;

public final class CaptionTrackParser implements m_2, d_2 {

    /**
     * Shared by a, b and s; c reads it only as the result to fall back on.
     */
    public List items;

    public CaptionTrackParser(List list) {
        this.items = list;
    }

    @Override
    public List a(u_2 url) {
        f8.g_2.e("url", url);
        return this.items;
    }

    @Override
    public void b(u_2 url, List list) {
        f8.g_2.e("url", url);
        this.items = list;
    }

    public List c(h_2 info) {
        y_2 reader = new y_2(info.w);
        List list = this.items;
        // If no tag-134 entry is found the result is items; if several are found, only the last
        // one's list is returned.
        while (reader.a() > 0) {
            int tag = reader.u();
            int end = reader.u() + reader.b;
            if (tag == 134) {
                list = new ArrayList();
                int count = reader.u() & 31;
                for (int i = 0; i < count; i++) {
                    String code = reader.s(3, g_2.c);
                    int flags = reader.u();
                    boolean isCea708 = (flags & 128) != 0;
                    // Example: flags 197 has bit 128 set, so it is CEA-708 on channel 197 & 63 =
                    // 5; without bit 128 the channel is always 1.
                    int channel = isCea708 ? flags & 63 : 1;
                    String mimeType = isCea708 ? "application/cea-708" : "application/cea-608";
                    byte flagByte = (byte) reader.u();
                    reader.H(1);
                    // Only CEA-708 formats get initialization data: one byte, 1 when bit 64 of
                    // flagByte is set and 0 otherwise.
                    List initializationData = isCea708 ? Collections.singletonList((flagByte & 64) != 0 ? new byte[]{1} : new byte[]{0}) : null;
                    p_2 builder = new p_2();
                    builder.l = F_2.k(mimeType);
                    builder.d = code;
                    builder.D = channel;
                    builder.n = initializationData;
                    list.add(new q_2(builder));
                }
            }
            // Called for every entry, matched or not, with end taken from the value read right
            // after the tag plus reader.b.
            reader.G(end);
        }
        return list;
    }

    @Override
    public int e(long time) {
        // Index 0 is returned only for times before the single event at 0, and -1 for any later
        // time.
        return time < 0 ? 0 : -1;
    }

    @Override
    public long k(int index) {
        A0.a.f(index == 0);
        return 0L;
    }

    @Override
    public List s(long time) {
        return time >= 0 ? this.items : Collections.emptyList();
    }

    @Override
    public int u() {
        return 1;
    }

    public CaptionTrackParser() {}
}
