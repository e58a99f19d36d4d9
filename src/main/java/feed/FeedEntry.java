package feed;

/** One entry of a sync feed as FeedParser reads it: title, sync group id and address count (-1 until read). */
public final class FeedEntry {
    public String title = "";
    public String syncgroupId = "";
    public int addressCount = -1;

    public FeedEntry(int kind) {}
}
