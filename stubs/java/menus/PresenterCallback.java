// Stand-in for the appcompat MenuPresenter.Callback (library code not available here).
package menus;

public interface PresenterCallback {
    void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);

    boolean onSubMenuSelected(MenuModel subMenu);
}
