/*
 * Orders JingXuanCategory items ascending by getOrder(); orders 2 and 5 give -3, so 2 sorts first.
 */
package wd.android.app.bean;

import com.valtazo.greendao.dbean.JingXuanCategory;

import java.util.Comparator;

public class SortJingXanCategoryOrder implements Comparator<JingXuanCategory> {
    @Override
    public int compare(JingXuanCategory lhs, JingXuanCategory rhs) {
        return lhs.getOrder() - rhs.getOrder();
    }
}
