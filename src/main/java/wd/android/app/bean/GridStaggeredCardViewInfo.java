/*
 * Pairs a map from Integer keys to lists of BigImgInfo with one int index, check_index, which
 * stays 0 until set; toString prints both, with the map's text coming from the map's own toString.
 * Unlike the other classes here, it does not implement Serializable.
 */
package wd.android.app.bean;

import java.util.List;
import java.util.Map;

public class GridStaggeredCardViewInfo {
    /**
     * 设置图集CardView焦点
     */
    private Map<Integer, List<BigImgInfo>> pointStateMap;

    /**
     * 设置图集CardView焦点位置
     */
    private int check_index;

    public int getCheck_index() {
        return check_index;
    }

    public Map<Integer, List<BigImgInfo>> getPointStateMap() {
        return pointStateMap;
    }

    public void setCheck_index(int check_index) {
        this.check_index = check_index;
    }

    public void setPointStateMap(Map<Integer, List<BigImgInfo>> pointStateMap) {
        this.pointStateMap = pointStateMap;
    }

    @Override
    public String toString() {
        return "GridStaggeredCardViewInfo{" +
                "pointStateMap=" + pointStateMap +
                ", check_index=" + check_index +
                '}';
    }
}
