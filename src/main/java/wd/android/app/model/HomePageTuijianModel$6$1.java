package wd.android.app.model;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

import wd.android.app.bean.LanmuItemInfo;

/**getLanmuItemListData阿里json转换
 *
 */


class HomePageTuijianModel$6$1 extends TypeReference<List<LanmuItemInfo>> {
    /**
     * This TypeReference lets fastjson keep the List<LanmuItemInfo> element type.
     */
    final HomePageTuijianModel$6 this$1;

    HomePageTuijianModel$6$1(HomePageTuijianModel$6 this$1)
    {
        this.this$1 = this$1;
    }
}
