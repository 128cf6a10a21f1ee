/*
 * Supplies fastjson with the generic type List<LanmuItemInfo>, which it reads from this subclass's
 * type argument. The class also keeps a reference to the listener that created it.
 */
package wd.android.app.ui.holder;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

import wd.android.app.bean.LanmuItemInfo;

class LanmuItemListTypeReference2 extends TypeReference<List<LanmuItemInfo>> {
    final EpisodeImageListener outerListener;

    LanmuItemListTypeReference2(EpisodeImageListener episodeImageListener) {
        this.outerListener = episodeImageListener;
    }
}
