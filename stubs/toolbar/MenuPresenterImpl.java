// Stand-in for appcompat's ActionMenuPresenter as its popup callback reads it.
package toolbar;

import menu.MenuCallback;
import menu.MenuModel;

public class MenuPresenterImpl {
    public MenuCallback callback;
    public MenuModel menu;
    public int openSubMenuId;
}
