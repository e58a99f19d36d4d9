// Stand-in for the app's cloud server: one folder or file of an account's store (see CloudServer).
package server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A folder (children) or a file (bytes and metadata) in the in-memory store. */
public final class Node {
    public final String id;
    public String name;
    public final boolean folder;
    public Node parent;
    public final List<Node> children = new ArrayList<>();
    public byte[] data = new byte[0];
    public String md5 = "";
    /** Shot date as served: ISO-8601 in Asia/Tokyo, e.g. 2024-05-01T10:20:30+09:00. */
    public String shotDate;
    public String latitude = "";
    public String longitude = "";
    /** Served as given; null (left out) unless a test sets it. */
    public String movieTime;
    public String rotateAngle = "0";
    public final Set<String> tagIds = new LinkedHashSet<>();
    public final String issued;

    Node(String id, String name, boolean folder, Node parent, String issued) {
        this.id = id;
        this.name = name;
        this.folder = folder;
        this.parent = parent;
        this.issued = issued;
        if (parent != null) parent.children.add(this);
    }

    public long size() {
        return data.length;
    }

    /** The folder path above this node, e.g. "/ファイル/MyPocket_agile" ("/" for a root child). */
    public String breadcrumbs() {
        StringBuilder sb = new StringBuilder();
        for (Node p = parent; p != null && p.parent != null; p = p.parent) sb.insert(0, "/" + p.name);
        return sb.length() == 0 ? "/" : sb.toString();
    }
}
