// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo: the menu shown at one level.
package menu;

public class ShownMenu {
    public final MenuModel menu;

    public ShownMenu(MenuModel menu) {
        this.menu = menu;
    }
}
