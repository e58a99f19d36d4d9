// Stand-in for appcompat's MenuBuilder as the merged menu callbacks use it.
package menu;

public class MenuModel {
    public MenuModel rootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
    }
}
