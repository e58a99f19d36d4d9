// Stand-in for FirebaseMessaging's auto-init setting (FirebaseMessaging.AutoInit): d = enabled,
// e() = initialize, field e = the owning FirebaseMessaging, b = the event bus (a Y4.c_2 and a
// C4.m_2), c = the data-collection listener (none here).
package X3;

public final class l_2 {
    public Object b = new C4.m_2();
    public Object c;
    public boolean d = true;
    public Object e;

    public l_2(Object messaging) {
        this.e = messaging;
    }

    public synchronized void e() {
    }
}
