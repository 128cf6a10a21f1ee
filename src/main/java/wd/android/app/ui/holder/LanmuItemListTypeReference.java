/*
 * Captures the generic type List<LanmuItemInfo> for fastjson so a response body parses into typed
 * items.
 */
package wd.android.app.ui.holder;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

import wd.android.app.bean.LanmuItemInfo;

class LanmuItemListTypeReference extends TypeReference<List<LanmuItemInfo>> {
    final CollectColumnImageListener listener;
    LanmuItemListTypeReference(CollectColumnImageListener listener){
        this.listener = listener;
    }
}
