/*
 * Collects everything one page response can carry in flat fields: text settings, three keyType
 * slots, twelve keyword slots, several lists and one TuiJianPaiHangListInfo. No field depends on
 * another and every accessor passes values through unchanged, so which fields are filled depends
 * wholly on what the caller stores; unused ones stay null. List getters return the stored lists
 * themselves, so a caller editing them edits this response. Serializing needs every stored list
 * and its elements to be serializable at runtime. Because no serialVersionUID is declared,
 * changing the field set breaks reading back older serialized copies.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The recommend index or a channel's page: its tabs, columns, pictures and items.
 */
@SuppressWarnings("serial")
public class TuiJianResponseInfo implements Serializable {
    private String title;
    /**
     * padRightList is a String, while padRightImg below is a List of BigImgInfo; despite their
     * similar names they hold different kinds of value.
     */
    private String padRightList;
    /**
     * filterType and filterUrl are independent texts, and nothing here requires a URL when a type
     * is set.
     */
    private String filterType;
    private String filterUrl;
    /**
     * logoBigImg is one picture address held as text, unrelated to the bigImg list.
     */
    private String logoBigImg;
    /**
     * keyType1 to keyType3 and keyword1 to keyword12 are separate slots with no count or array
     * behind them. Code walking them calls each getter in turn and must expect nulls between set
     * slots.
     */
    private String keyType1;
    private String keyType2;
    private String keyType3;
    private String keyword1;
    private String keyword2;
    private String keyword3;
    private String keyword4;
    private String keyword5;
    private String keyword6;
    private String keyword7;
    private String keyword8;
    private String keyword9;
    private String keyword10;
    private String keyword11;
    private String keyword12;
    /**
     * categoryList holds the same CategoryListInfo type as TabTuiJianZeroDataInfo, so a list from
     * either can be stored in the other.
     */
    private List<CategoryListInfo> categoryList;
    private List<ColumnListInfo> columnList;
    /**
     * bigImg, padRightImg and rightList all hold BigImgInfo, so the compiler won't catch one being
     * passed where another was meant.
     */
    private List<BigImgInfo> bigImg;
    private List<BigImgInfo> padRightImg;
    private List<BigImgInfo> rightList;
    /**
     * itemList and gridList share ItemListInfo as their element type and are kept apart only by
     * name.
     */
    private List<ItemListInfo> itemList;
    private List<ItemListInfo> gridList;
    /**
     * columns holds a single TuiJianPaiHangListInfo, not a list, despite its plural name.
     */
    private TuiJianPaiHangListInfo columns;
    /**
     * liveCategoryList has the same element type as in JingXuanColumnListInfo, so it can be handed
     * across directly.
     */
    private List<LiveCategoryListInfo> liveCategoryList;
    /**
     * normalLiveList holds ChannelListItemInfo here but NormalLiveListInfo in
     * JingXuanColumnListInfo, so moving data between them needs a per-item conversion.
     */
    private List<ChannelListItemInfo> normalLiveList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPadRightList() {
        return padRightList;
    }

    public void setPadRightList(String padRightList) {
        this.padRightList = padRightList;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getFilterUrl() {
        return filterUrl;
    }

    public void setFilterUrl(String filterUrl) {
        this.filterUrl = filterUrl;
    }

    public String getLogoBigImg() {
        return logoBigImg;
    }

    public void setLogoBigImg(String logoBigImg) {
        this.logoBigImg = logoBigImg;
    }

    public String getKeyType1() {
        return keyType1;
    }

    public void setKeyType1(String keyType1) {
        this.keyType1 = keyType1;
    }

    public String getKeyType2() {
        return keyType2;
    }

    public void setKeyType2(String keyType2) {
        this.keyType2 = keyType2;
    }

    public String getKeyType3() {
        return keyType3;
    }

    public void setKeyType3(String keyType3) {
        this.keyType3 = keyType3;
    }

    public String getKeyword1() {
        return keyword1;
    }

    public void setKeyword1(String keyword1) {
        this.keyword1 = keyword1;
    }

    public String getKeyword2() {
        return keyword2;
    }

    public void setKeyword2(String keyword2) {
        this.keyword2 = keyword2;
    }

    public String getKeyword3() {
        return keyword3;
    }

    public void setKeyword3(String keyword3) {
        this.keyword3 = keyword3;
    }

    public String getKeyword4() {
        return keyword4;
    }

    public void setKeyword4(String keyword4) {
        this.keyword4 = keyword4;
    }

    public String getKeyword5() {
        return keyword5;
    }

    public void setKeyword5(String keyword5) {
        this.keyword5 = keyword5;
    }

    public String getKeyword6() {
        return keyword6;
    }

    public void setKeyword6(String keyword6) {
        this.keyword6 = keyword6;
    }

    public String getKeyword7() {
        return keyword7;
    }

    public void setKeyword7(String keyword7) {
        this.keyword7 = keyword7;
    }

    public String getKeyword8() {
        return keyword8;
    }

    public void setKeyword8(String keyword8) {
        this.keyword8 = keyword8;
    }

    public String getKeyword9() {
        return keyword9;
    }

    public void setKeyword9(String keyword9) {
        this.keyword9 = keyword9;
    }

    public String getKeyword10() {
        return keyword10;
    }

    public void setKeyword10(String keyword10) {
        this.keyword10 = keyword10;
    }

    public String getKeyword11() {
        return keyword11;
    }

    public void setKeyword11(String keyword11) {
        this.keyword11 = keyword11;
    }

    public String getKeyword12() {
        return keyword12;
    }

    public void setKeyword12(String keyword12) {
        this.keyword12 = keyword12;
    }

    public List<CategoryListInfo> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryListInfo> categoryList) {
        this.categoryList = categoryList;
    }

    public List<ColumnListInfo> getColumnList() {
        return columnList;
    }

    public void setColumnList(List<ColumnListInfo> columnList) {
        this.columnList = columnList;
    }

    public List<BigImgInfo> getBigImg() {
        return bigImg;
    }

    public void setBigImg(List<BigImgInfo> bigImg) {
        this.bigImg = bigImg;
    }

    public List<BigImgInfo> getPadRightImg() {
        return padRightImg;
    }

    public void setPadRightImg(List<BigImgInfo> padRightImg) {
        this.padRightImg = padRightImg;
    }

    public List<BigImgInfo> getRightList() {
        return rightList;
    }

    public void setRightList(List<BigImgInfo> rightList) {
        this.rightList = rightList;
    }

    public List<ItemListInfo> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListInfo> itemList) {
        this.itemList = itemList;
    }

    public List<ItemListInfo> getGridList() {
        return gridList;
    }

    public void setGridList(List<ItemListInfo> gridList) {
        this.gridList = gridList;
    }

    public TuiJianPaiHangListInfo getColumns() {
        return columns;
    }

    public void setColumns(TuiJianPaiHangListInfo columns) {
        this.columns = columns;
    }

    public List<LiveCategoryListInfo> getLiveCategoryList() {
        return liveCategoryList;
    }

    public void setLiveCategoryList(List<LiveCategoryListInfo> liveCategoryList) {
        this.liveCategoryList = liveCategoryList;
    }

    public List<ChannelListItemInfo> getNormalLiveList() {
        return normalLiveList;
    }

    public void setNormalLiveList(List<ChannelListItemInfo> normalLiveList) {
        this.normalLiveList = normalLiveList;
    }
}
