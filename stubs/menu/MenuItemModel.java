// Stand-in for appcompat's MenuItemImpl (type only).
package menu;

public class MenuItemModel {
}
