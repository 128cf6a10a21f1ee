/*
 * Pairs a display name with an int page type. Until the setters run, itemName is null and itemType
 * is 0, and neither value is checked.
 */
package wd.android.app.bean;

/**
 * One entry of the test page's list: the name shown and the type of page it opens.
 */
public class UnitTestInfo {
    private String itemName;
    private int itemType;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
