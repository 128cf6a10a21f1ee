/*
 * Turns the ranking response into rows for the recommendation page and passes them to listern.
 * Each ranking with items becomes one AllChannelsInfo of frag type 12 holding a copy of its items.
 * Every such row except the one at index 0 is preceded by a title row from
 * CommonRootFragmentModel. The haveGetTuijianPaiHang flag on the shared HomePageTuijianModel lets
 * only the first success be delivered. Every failure or empty result is reported as null lists
 * with false, and the tab channel list is always null.
 */
package wd.android.app.model;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.ItemListInfo;
import wd.android.app.bean.TuiJianPaiHangListInfo;
import wd.android.app.bean.TuiJianPaiHangListInfoData;
import wd.android.util.util.ObjectUtil;

/**推荐排行榜接口返回处理，只处理第一次返回的数据
 *
 */

class TuijianPaiHangListener extends JsonHttpListener<TuiJianPaiHangListInfoData> {
    final HomePageTuijianModel model;
    final CommonRootFragmentModel.LoadHomeTabChannelDataListern listern;


    TuijianPaiHangListener(HomePageTuijianModel model,CommonRootFragmentModel.LoadHomeTabChannelDataListern listern)
    {
        super();
        this.model = model;
        this.listern=listern;
    }


    @Override
    protected void onFailure(java.lang.Throwable throwable, TuiJianPaiHangListInfoData itemListInfoData) {
        // Failures leave the flag unset, so a later success can still be delivered.
        listern.getDataResponse(null, null, false);
    }

    @Override
    protected void onSuccess(int i, Map<String, String> map, TuiJianPaiHangListInfoData paihangListDataInfoData, JSONObject jsonObject, boolean flag) {
        // haveGetTuijianPaiHang makes only the first success count. Later successes return without
        // calling the listener.
        if(!model.haveGetTuijianPaiHang) {
            model.haveGetTuijianPaiHang = true;
            // A null response, null data or an empty ranking list all lead to
            // getDataResponse(null, null, false).
            if(paihangListDataInfoData != null && paihangListDataInfoData.getData() != null && paihangListDataInfoData.getData().size() > 0) {
                List<AllChannelsInfo> allChannelInfos1 = ObjectUtil.newArrayList();
                // i2 is the position in the response, not in the output. For rankings [A empty, B,
                // C] the rows are title B, B, title C, C, so B keeps its title even though it
                // comes first.
                int i2 = 0;
                for(; i2 < paihangListDataInfoData.getData().size(); i2++) {
                    TuiJianPaiHangListInfo homePagePaihangItemInfo = paihangListDataInfoData.getData().get(i2);
                    if(homePagePaihangItemInfo != null) {
                        java.lang.String s = homePagePaihangItemInfo.getTitle();
                        homePagePaihangItemInfo.getType();
                        List<ItemListInfo> itemListInfos = homePagePaihangItemInfo.getItems();
                        if(itemListInfos != null && itemListInfos.size() > 0) {
                            AllChannelsInfo channelsInfo                             = new AllChannelsInfo();
                            channelsInfo.setFragType(12);
                            // The items go into a new list, so the row does not share the
                            // response's list.
                            List<ItemListInfo> homePageTimeRankItemInfos = ObjectUtil.newArrayList();
                            homePageTimeRankItemInfos.addAll(itemListInfos);
                            channelsInfo.setPaihangBangJiemuList(homePageTimeRankItemInfos);
                            //第一个排行榜不加标题
                            if(i2 != 0)
                                allChannelInfos1.add(CommonRootFragmentModel.getDispRightAndLeftTitleData(s, null, null, null, false));
                            allChannelInfos1.add(channelsInfo);
                        }
                    }

                } if(allChannelInfos1.size() > 0){
                    // false is reported only when no ranking had any items.
                    listern.getDataResponse(allChannelInfos1, null, true);
                } else
                    listern.getDataResponse(null, null, false);
            } else{
                listern.getDataResponse(null, null, false);
            }
        }
    }
}
