// Stand-in for the app's cloud server: one user account with its store (see CloudServer).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Account {
    /** The apply ID ("cocoaid"/newapplyId), looked up by token mode 0 like the mail address. */
    public final String cocoaid;
    /** The login ID ("mycocoaid"); null until one is registered. */
    public String loginId;
    public String mail;
    public String password;
    /** Quota in bytes (user info diskTotal); an upload past it answers MPRS1120E. */
    public long diskTotal = 5L * 1024 * 1024 * 1024;
    /** Paid contract (set by contractgo or CloudServer.setContract); a new account has none. */
    public boolean paid;
    public String contractCreated;
    public String contractExpires;
    /** Token response grace_period_expires_date; left out while null. */
    public String gracePeriodExpires;
    /**
     * When set (e.g. MPRS1870E locked, MPRS1860E/1867E/1894E contract states, MPRS1864E), the
     * token call and every authorised call answer HTTP 401 with this code.
     */
    public String loginError;
    public final Node root;
    final Map<String, Node> nodes = new LinkedHashMap<>();
    final Map<String, Label> labels = new LinkedHashMap<>();
    final Map<String, Face> faces = new LinkedHashMap<>();

    Account(String cocoaid, String loginId, String mail, String password, Node root) {
        this.cocoaid = cocoaid;
        this.loginId = loginId;
        this.mail = mail;
        this.password = password;
        this.root = root;
        nodes.put(root.id, root);
    }

    public long used() {
        long sum = 0;
        for (Node n : nodes.values()) sum += n.folder ? 0 : n.size();
        return sum;
    }

    /** All files of the account, in upload order. */
    public List<Node> files() {
        List<Node> out = new ArrayList<>();
        for (Node n : nodes.values()) if (!n.folder) out.add(n);
        return out;
    }

    public Node node(String id) {
        return nodes.get(id);
    }

    /** The child of folder (root when null) with this name, or null. */
    public Node child(Node folder, String name) {
        for (Node c : (folder == null ? root : folder).children) if (c.name.equals(name)) return c;
        return null;
    }

    public Label label(String id) {
        return labels.get(id);
    }
}
