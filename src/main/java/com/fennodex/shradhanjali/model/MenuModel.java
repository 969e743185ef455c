/*
 * Describes one menu entry: a name string, an int icon and two int colors, startColor and
 * endColor; the constructor sets all four and each has a setter.
 */
package com.fennodex.shradhanjali.model;

public class MenuModel {

    private String menuName;
    private int menuIcon;
    /**
     * Both colors are declared on one line; the constructor takes start before end, so passing the
     * arguments in the other order swaps the two colors.
     */
    private int startColor, endColor;

    public MenuModel(String menuName, int menuIcon, int startColor, int endColor) {
        this.menuName = menuName;
        this.menuIcon = menuIcon;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getEndColor() {
        return endColor;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public String getMenuName() {
        return menuName;
    }

    public int getStartColor() {
        return startColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setMenuIcon(int menuIcon) {
        this.menuIcon = menuIcon;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }
}
