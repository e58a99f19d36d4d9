// Stand-in for the app's cloud server: a recognised face and the files it appears in (see CloudServer).
package server;

import java.util.ArrayList;
import java.util.List;

public final class Face {
    public final String id;
    public String name;
    public final List<Node> files = new ArrayList<>();

    Face(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
