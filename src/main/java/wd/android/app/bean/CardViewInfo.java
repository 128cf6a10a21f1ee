/*
 * Holds the content for one cell of the nine-grid pager: a grid layout, a column list, a
 * left-gallery-with-two-right-images block, a list of gallery images and a staggered grid. Each
 * sits in its own nullable field with a plain get and set pair. Nothing links the fields, so a
 * reader picks the layout to draw by checking which ones are non-null. No serialVersionUID is
 * declared, so Java derives one from the class shape, and adding or removing a field stops older
 * serialized copies from being read.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 九宫栅格viewpager中，每一栅格内容的信息
 *
 */
public class CardViewInfo implements Serializable {
    private CardViewGridLayoutDataInfo cardViewGridLayoutDataInfo;
    private ColumnListInfo columnListInfo;
    private LeftGalleryRight2ImageCardViewInfo leftGalleryRight2ImageCardViewInfo;
    private List<BigImgInfo> galleryInfos;
    private GridStaggeredCardViewInfo gridStaggeredCardViewInfo;

    public CardViewGridLayoutDataInfo getCardViewGridLayoutDataInfo() {
        return cardViewGridLayoutDataInfo;
    }

    public ColumnListInfo getColumnListInfo() {
        return columnListInfo;
    }


    public List<BigImgInfo> getGalleryInfos() {
        return galleryInfos;
    }

    public GridStaggeredCardViewInfo getGridStaggeredCardViewInfo() {
        return gridStaggeredCardViewInfo;
    }

    public LeftGalleryRight2ImageCardViewInfo getLeftGalleryRight2ImageCardViewInfo() {
        return leftGalleryRight2ImageCardViewInfo;
    }

    public void setCardViewGridLayoutDataInfo(CardViewGridLayoutDataInfo cardViewGridLayoutDataInfo) {
        this.cardViewGridLayoutDataInfo = cardViewGridLayoutDataInfo;
    }

    public void setColumnListInfo(ColumnListInfo columnListInfo) {
        this.columnListInfo = columnListInfo;
    }

    public void setGalleryInfos(List<BigImgInfo> galleryInfos) {
        this.galleryInfos = galleryInfos;
    }

    public void setGridStaggeredCardViewInfo(GridStaggeredCardViewInfo gridStaggeredCardViewInfo) {
        this.gridStaggeredCardViewInfo = gridStaggeredCardViewInfo;
    }

    public void setLeftGalleryRight2ImageCardViewInfo(LeftGalleryRight2ImageCardViewInfo leftGalleryRight2ImageCardViewInfo) {
        this.leftGalleryRight2ImageCardViewInfo = leftGalleryRight2ImageCardViewInfo;
    }

    /**
     * Prints only columnListInfo and cardViewGridLayoutDataInfo, so the gallery, staggered-grid
     * and left-gallery fields never show up in log output.
     */
    @Override
    public String toString() {
        return "CardViewInfo{" +
                "columnListInfo=" + columnListInfo +
                ", cardViewGridLayoutDataInfo=" + cardViewGridLayoutDataInfo +
                '}';
    }
}
