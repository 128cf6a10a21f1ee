/*
 * Captures the List<LanmuItemInfo> generic type for fastjson, so JSON.parseObject returns
 * LanmuItemInfo entries. The listener field is stored but never read here.
 */
package wd.android.app.ui.card;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

import wd.android.app.bean.LanmuItemInfo;

class LanmuItemListTypeReference extends TypeReference<List<LanmuItemInfo>> {

    final GridListLanMuFour4Compare3DataListener outerListener;

    LanmuItemListTypeReference(GridListLanMuFour4Compare3DataListener listener) {
        this.outerListener = listener;
    }
}
