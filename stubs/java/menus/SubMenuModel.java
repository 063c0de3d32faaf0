// Stand-in for the appcompat SubMenuBuilder (library code not available here).
package menus;

public class SubMenuModel extends MenuModel {
    public MenuModel parentMenu;
    public Item item;

    @Override
    public MenuModel getRootMenu() {
        return parentMenu.getRootMenu();
    }

    public static class Item {
        public int id;
    }
}
