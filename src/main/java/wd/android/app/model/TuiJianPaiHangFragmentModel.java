/*
 * Loads a list from UrlData.paihangerjiye_url, copies each non-null group's title and type into a
 * fresh TuiJianPaiHangListInfo, filters the group's items through checkIsShowItemList, and hands
 * the resulting list to the listener. The haveGetTuijianPaiHangInfo flag lets only the first
 * success callback through until getTuiJianListInfo or resetFreshFlag clears it.
 */
package wd.android.app.model;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.ItemListInfo;
import wd.android.app.bean.TuiJianPaiHangInfo;
import wd.android.app.bean.TuiJianPaiHangListInfo;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.ITuiJianPaiHangFragmentModel;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;

public class TuiJianPaiHangFragmentModel implements ITuiJianPaiHangFragmentModel {
    private final FragmentActivity context;
    /**
     * Set by the first onSuccess and cleared by getTuiJianListInfo and resetFreshFlag.
     */
    boolean haveGetTuijianPaiHangInfo;

    public TuiJianPaiHangFragmentModel(FragmentActivity context) {
        this.context = context;
    }

    /**
     * 剔除列表中隐藏的以及vtype为15、18的条目
     * @param items
     * @return
     */
    public List<ItemListInfo> checkIsShowItemList(List<ItemListInfo> items){
        // Filters in place: an item is dropped when isShow is exactly "0" or vtype is "15" or
        // "18". A null isShow or vtype keeps the item, because TextUtils.equals treats null as
        // unequal. The kept items are written back into the same list, which is also returned, so
        // anyone holding that list sees the filtered content. Example: [A isShow "1", B isShow
        // "0", C vtype "18"] becomes [A]. items must not be null.
        List<ItemListInfo> newItems = ObjectUtil.newArrayList();
        for(int i =0;i<items.size();i++){
            ItemListInfo item = items.get(i);
            if(!TextUtils.equals("0",item.getIsShow())
                    &&!TextUtils.equals(item.getVtype(), "15")
                    &&!TextUtils.equals(item.getVtype(), "18")){
                newItems.add(item);
            }
        }
        items.clear();
        items.addAll(newItems);
        return items;
    }

    /**
     * Nothing is requested when listener is null. The accumulator is new on each call.
     */
    @Override
    public void getTuiJianListInfo(final ITuiJianPaiHangFragmentModelListener listener) {
        haveGetTuijianPaiHangInfo = false;
        final List<TuiJianPaiHangListInfo> tuiJianPaiHangListInfos = ObjectUtil.newArrayList();
        if (null != listener) {
            HttpUtil.exec(UrlData.paihangerjiye_url, new JsonHttpListener<TuiJianPaiHangInfo>() {
                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, TuiJianPaiHangInfo response, JSONObject jsonObject, boolean isCache) {
                    // Later success callbacks are ignored so that the list is not built and
                    // delivered twice.
                    if(haveGetTuijianPaiHangInfo)
                        return;
                    haveGetTuijianPaiHangInfo = true;
                    // A null response, or null or empty data, goes to onEmpty.
                    if (null == response || response.getData() == null || response.getData().isEmpty()){
                        listener.onEmpty();
                        return;
                    }
                    MyLog.e("onSuccess");
                    if (null != response && response.getData() != null && response.getData().size() > 0) {
                        for (int i = 0; i < response.getData().size(); i++) {
                            TuiJianPaiHangListInfo tuiJianPaiHangListInfo = response.getData().get(i);
                            TuiJianPaiHangListInfo tuiJianPaiHangListInfo_out = new TuiJianPaiHangListInfo();
                            // Null groups are skipped, so the result can be shorter than the
                            // response. A group with no items is still added, with its items left
                            // unset.
                            if (null != tuiJianPaiHangListInfo) {
                                String title = tuiJianPaiHangListInfo.getTitle();
                                String type = tuiJianPaiHangListInfo.getType();
                                List<ItemListInfo> itemListInfos = tuiJianPaiHangListInfo.getItems();
                                tuiJianPaiHangListInfo_out.setTitle(title);
                                tuiJianPaiHangListInfo_out.setType(type);
                                if(itemListInfos!=null&&itemListInfos.size()>0){
                                    //过滤不显示的条目
                                    itemListInfos = checkIsShowItemList(itemListInfos);
                                    tuiJianPaiHangListInfo_out.setItems(itemListInfos);
                                }
                                tuiJianPaiHangListInfos.add(tuiJianPaiHangListInfo_out);
                            }
                        }
                        // Delivered once, after all groups are processed, even if every group was
                        // skipped and the list is empty.
                        listener.onSuccessData(tuiJianPaiHangListInfos);
                    }
                }

                @Override
                protected void onFailure(Throwable error, TuiJianPaiHangInfo s) {
                    MyLog.e("onFailure");
                    listener.onFail();
                }

            }, true, false);

        }
    }

    /**
     * 重置下刷新标记
     */
    public void resetFreshFlag() {
        haveGetTuijianPaiHangInfo = false;
    }
}
