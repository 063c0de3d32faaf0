// Stand-in for the appcompat ActionMenuPresenter (library code not available here).
package compatwidget;

public class ActionMenuController {
    public menus.PresenterCallback callback;
    public menus.MenuModel menu;
    public int openSubMenuId;
}
