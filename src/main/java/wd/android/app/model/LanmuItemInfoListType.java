/*
 * Subclasses fastjson's TypeReference for List<LanmuItemInfo> and also keeps the
 * TuijianLanmuItemListener passed to its constructor in a final field.
 */
package wd.android.app.model;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

import wd.android.app.bean.LanmuItemInfo;

/**getLanmuItemListData阿里json转换
 *
 */


class LanmuItemInfoListType extends TypeReference<List<LanmuItemInfo>> {
    /**
     * This TypeReference lets fastjson keep the List<LanmuItemInfo> element type.
     */
    final TuijianLanmuItemListener lanmuItemListener;

    LanmuItemInfoListType(TuijianLanmuItemListener lanmuItemListener)
    {
        this.lanmuItemListener = lanmuItemListener;
    }
}
