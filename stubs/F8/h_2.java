package F8;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Shim: a class R8 merged from several small holders; the files use two of its roles. w = the descriptor bytes
 * of a media3 TS elementary-stream info (TsPayloadReader.EsInfo.descriptorBytes). The role built as
 * h_2(13, 0) is a queue of pending page numbers over a real ConcurrentLinkedQueue: acquire = offer, n = poll
 * (null when empty).
 */
public final class h_2 {
    public final int kind;
    public byte[] w;
    private final ConcurrentLinkedQueue<Integer> queue = new ConcurrentLinkedQueue<>();

    public h_2(int kind, byte unused) {
        this.kind = kind;
    }

    public h_2(byte[] descriptorBytes) {
        this.kind = 0;
        this.w = descriptorBytes;
    }

    public void acquire(int page) {
        queue.offer(page);
    }

    public Integer n() {
        return queue.poll();
    }
}
