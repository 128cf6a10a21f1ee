/*
 * Holds one section's content with no logic. That content is a title, lists of BigImgInfo2,
 * TabTuiJianItemInfo and TabTuiJianRightInfo entries, a filter type and url, three keyType strings
 * and twelve keyword strings. TabTuiJianInfo wraps one instance as its data. The only behaviour
 * beyond the accessors is a toString that prints every field.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class TabTuiJianDataInfo implements Serializable {
    /**
     * These fields have no access modifier, so any class in wd.android.app.bean can read or assign
     * them directly, bypassing the setters.
     */
    List<BigImgInfo2> bigImg;
    /**
     * filterType and filterUrl are raw strings with no check that both are set together.
     */
    String filterType;
    String filterUrl;
    /**
     * itemList, rightList and bigImg are stored by reference, so changes to a list passed to a
     * setter show through the matching getter.
     */
    List<TabTuiJianItemInfo> itemList;
    /**
     * keyType1 to keyType3 and keyword1 to keyword12 are separate strings with no array or link
     * between them, so code that walks them must name each field.
     */
    String keyType1;
    String keyType2;
    String keyType3;
    String keyword1;
    String keyword2;
    String keyword3;
    String keyword4;
    String keyword5;
    String keyword6;
    String keyword7;
    String keyword8;
    String keyword9;
    String keyword10;
    String keyword11;
    String keyword12;
    List<TabTuiJianRightInfo> rightList;
    String title;

    /**
     * The empty constructor leaves every list and string null, so callers must check for null
     * before iterating a list.
     */
    public TabTuiJianDataInfo() {
    }

    public List<BigImgInfo2> getBigImg() {
        return bigImg;
    }

    public String getFilterType() {
        return filterType;
    }

    public String getFilterUrl() {
        return filterUrl;
    }

    public List<TabTuiJianItemInfo> getItemList() {
        return itemList;
    }

    public String getKeyType1() {
        return keyType1;
    }

    public String getKeyType2() {
        return keyType2;
    }

    public String getKeyType3() {
        return keyType3;
    }

    public String getKeyword1() {
        return keyword1;
    }

    /**
     * Getters and setters run keyword1, keyword10, keyword11, keyword12, keyword2 and so on in
     * text order, while toString lists them from 1 to 12; the order has no effect on behaviour.
     */
    public String getKeyword10() {
        return keyword10;
    }

    public String getKeyword11() {
        return keyword11;
    }

    public String getKeyword12() {
        return keyword12;
    }

    public String getKeyword2() {
        return keyword2;
    }

    public String getKeyword3() {
        return keyword3;
    }

    public String getKeyword4() {
        return keyword4;
    }

    public String getKeyword5() {
        return keyword5;
    }

    public String getKeyword6() {
        return keyword6;
    }

    public String getKeyword7() {
        return keyword7;
    }

    public String getKeyword8() {
        return keyword8;
    }

    public String getKeyword9() {
        return keyword9;
    }

    public List<TabTuiJianRightInfo> getRightList() {
        return rightList;
    }

    public String getTitle() {
        return title;
    }

    public void setBigImg(List<BigImgInfo2> bigImg) {
        this.bigImg = bigImg;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public void setFilterUrl(String filterUrl) {
        this.filterUrl = filterUrl;
    }

    public void setItemList(List<TabTuiJianItemInfo> itemList) {
        this.itemList = itemList;
    }

    public void setKeyType1(String keyType1) {
        this.keyType1 = keyType1;
    }

    public void setKeyType2(String keyType2) {
        this.keyType2 = keyType2;
    }

    public void setKeyType3(String keyType3) {
        this.keyType3 = keyType3;
    }

    public void setKeyword1(String keyword1) {
        this.keyword1 = keyword1;
    }

    public void setKeyword10(String keyword10) {
        this.keyword10 = keyword10;
    }

    public void setKeyword11(String keyword11) {
        this.keyword11 = keyword11;
    }

    public void setKeyword12(String keyword12) {
        this.keyword12 = keyword12;
    }

    public void setKeyword2(String keyword2) {
        this.keyword2 = keyword2;
    }

    public void setKeyword3(String keyword3) {
        this.keyword3 = keyword3;
    }

    public void setKeyword4(String keyword4) {
        this.keyword4 = keyword4;
    }

    public void setKeyword5(String keyword5) {
        this.keyword5 = keyword5;
    }

    public void setKeyword6(String keyword6) {
        this.keyword6 = keyword6;
    }

    public void setKeyword7(String keyword7) {
        this.keyword7 = keyword7;
    }

    public void setKeyword8(String keyword8) {
        this.keyword8 = keyword8;
    }

    public void setKeyword9(String keyword9) {
        this.keyword9 = keyword9;
    }

    public void setRightList(List<TabTuiJianRightInfo> rightList) {
        this.rightList = rightList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints all twenty-one fields in declaration order. The three lists print through their own
     * toString, and null values show as null.
     */
    @Override
    public String toString() {
        return "TabTuiJianDataInfo{" +
                "bigImg=" + bigImg +
                ", filterType='" + filterType + '\'' +
                ", filterUrl='" + filterUrl + '\'' +
                ", itemList=" + itemList +
                ", keyType1='" + keyType1 + '\'' +
                ", keyType2='" + keyType2 + '\'' +
                ", keyType3='" + keyType3 + '\'' +
                ", keyword1='" + keyword1 + '\'' +
                ", keyword2='" + keyword2 + '\'' +
                ", keyword3='" + keyword3 + '\'' +
                ", keyword4='" + keyword4 + '\'' +
                ", keyword5='" + keyword5 + '\'' +
                ", keyword6='" + keyword6 + '\'' +
                ", keyword7='" + keyword7 + '\'' +
                ", keyword8='" + keyword8 + '\'' +
                ", keyword9='" + keyword9 + '\'' +
                ", keyword10='" + keyword10 + '\'' +
                ", keyword11='" + keyword11 + '\'' +
                ", keyword12='" + keyword12 + '\'' +
                ", rightList=" + rightList +
                ", title='" + title + '\'' +
                '}';
    }
}
