// Stand-in for a Material carousel/pager index listener (index changed, index settled).
package toolbar;

public interface IndexListener {
    void onIndexChanged(int index);

    void onIndexSettled(int index);
}
