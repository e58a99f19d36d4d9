// Stand-in for appcompat CascadingMenuPopup's delayed hover runnable (kind 4): when it runs, the
// next shown menu is closed and the hovered item performed on its menu; the stand-in menus have
// no items to perform, so it only records that it ran.
package app.core;

public final class TaggedRunnable implements Runnable {
    public final Object owner;
    public final Object nextMenu;
    public final Object item;
    public final Object menu;
    public final int kind;
    public boolean ran;

    public TaggedRunnable(Object owner, Object nextMenu, Object item, Object menu, int kind) {
        this.owner = owner;
        this.nextMenu = nextMenu;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (nextMenu instanceof menu.ShownMenu) {
            ((menu.ShownMenu) nextMenu).menu.close(false);
        }
        ran = true;
    }
}
