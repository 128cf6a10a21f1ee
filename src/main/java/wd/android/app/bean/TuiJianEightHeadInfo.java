/*
 * Gathers a page head: two picture lists, a filter type and twelve keyword slots, all plain fields
 * with pass-through accessors. The keywords are separate fields rather than an array, so code that
 * walks them must call getKeyword1 through getKeyword12 in turn. There is no count, and unused
 * slots are simply null. Getters return the stored lists themselves, so changing a returned list
 * changes this head.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Head of a category-8 page: gallery, right pictures, filter type and up to twelve keywords.
 */
@SuppressWarnings("serial")
public class TuiJianEightHeadInfo implements Serializable {
    /**
     * bigImgInfos holds BigImgInfo2, which is a different type from the BigImgInfo used in
     * TuiJianResponseInfo, so these lists don't assign across.
     */
    private List<BigImgInfo2> bigImgInfos;
    /**
     * rightList holds TabTuiJianRightInfo here, while TuiJianResponseInfo.rightList holds
     * BigImgInfo: the name is the same but the element type differs.
     */
    private List<TabTuiJianRightInfo> rightList;
    /**
     * filterType is text, and nothing here ties it to the keywords or validates it.
     */
    private String filterType;
    /**
     * The slots are independent: keyword3 can be set while keyword2 is null, and duplicates are
     * allowed. A loop over them should skip nulls rather than stop at the first one.
     */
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

    public List<BigImgInfo2> getBigImgInfos() {
        return bigImgInfos;
    }

    public void setBigImgInfos(List<BigImgInfo2> bigImgInfos) {
        this.bigImgInfos = bigImgInfos;
    }

    public List<TabTuiJianRightInfo> getRightList() {
        return rightList;
    }

    public void setRightList(List<TabTuiJianRightInfo> rightList) {
        this.rightList = rightList;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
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
}
