// Stand-in for the app's cloud server: a label (tag) of an account (see CloudServer).
package server;

public final class Label {
    public final String id;
    public String name;
    public final String issued;

    Label(String id, String name, String issued) {
        this.id = id;
        this.name = name;
        this.issued = issued;
    }
}
