/*
 * Loads data for a "more" page: a filtered item list from a URL the caller supplies, and single
 * column entries looked up by vsid. requestMoreData treats an absent or empty item list as empty
 * and a request error as failure, and filters the items in place before handing them on.
 * requestLanmuItemDate asks for one entry and returns the first parsed item together with the
 * caller's position, so the result can be placed in the matching slot. checkIsShowItemList can
 * also be used on its own, and it changes the list it is given.
 */
package wd.android.app.model;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.JingXuanRightList;
import wd.android.app.bean.JingXuanRightListInfo;
import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.ISevenMoreFragmentModel;
import wd.android.util.util.ObjectUtil;

public class SevenMoreFragmentModel implements ISevenMoreFragmentModel {


    private Context mContext;

    public SevenMoreFragmentModel(Context context) {
        mContext = context;
    }

    @Override
    public void requestMoreData(String categoryId, final LoadMoreDataListern listern1) {

        // categoryId is used directly as the request URL and is not combined with any base URL.
        HttpUtil.exec(categoryId, new JsonHttpListener<JingXuanRightList>() {

            @Override
            protected void onSuccess(int i, Map<String, String> map, JingXuanRightList jingXuanRightList, JSONObject jsonObject, boolean b) {
                // The size check runs before filtering, so a list whose items are all removed by
                // checkIsShowItemList still reaches getSubTabData as an empty list, not onEmpty.
                if (jingXuanRightList != null && jingXuanRightList.getData() != null && jingXuanRightList.getData().getItemList().size() > 0) {
                    List<JingXuanRightListInfo> itemList = jingXuanRightList.getData().getItemList();
                    // Filtering happens in place, so itemList holds only the kept items when it is
                    // passed on.
                    checkIsShowItemList(itemList);
                    listern1.getSubTabData(itemList);
                } else {
                    listern1.onEmpty();
                }
            }

            @Override
            protected void onFailure(Throwable throwable, JingXuanRightList jingXuanRightList) {
                listern1.onFail();
            }
        }, true, false);

    }

    @Override
    public void requestLanmuItemDate(final int position, String vsid, final ISevenMoreFragmentModeLanmuItemListener listener) {
        if (listener != null) {
            // p=1&n=1&g=1 is sent with every lookup, and only vsid changes from call to call.
            HttpUtil.exec(UrlData.vlist_url + "&p=1&n=1&g=1" + "&vsid=" + vsid, new JsonHttpListener<String>() {
                @Override
                protected void onSuccess(int i, Map<String, String> map, String response, JSONObject jsonObject, boolean isCache) {
                    if (TextUtils.isEmpty(response)) {
                        listener.onEmpty();
                    } else {
                        // The body is parsed as a JSON array of LanmuItemInfo; an empty string is
                        // handled above as empty, not parsed.
                        List<LanmuItemInfo> lanmuItemInfoList = JSON.parseObject(response, new TypeReference<List<LanmuItemInfo>>() {
                        });
                        if (lanmuItemInfoList == null || lanmuItemInfoList.size() < 1) {
                            listener.onEmpty();
                        } else {
                            // Only the first element is used, and position is passed back
                            // untouched so the caller can match the reply to its request.
                            LanmuItemInfo lanmuItemInfo = lanmuItemInfoList.get(0);
                            listener.onSuccessData(lanmuItemInfo, position);
                        }
                    }
                }

                @Override
                protected void onFailure(Throwable throwable, String s) {
                    listener.onFail();
                }
            }, true, false);
        }
    }

    /**
     * Removes from the list the items whose isShow is "0" or whose vtype is "15" or "18".
     */
    public void checkIsShowItemList(List<JingXuanRightListInfo> list) {
        // Items are kept unless isShow is "0" or vtype is "15" or "18"; TextUtils.equals accepts
        // null, so an item with a null isShow and a vtype of "3" is kept, while isShow "1" with
        // vtype "15" is dropped.
        List<JingXuanRightListInfo> tempList = ObjectUtil.newArrayList();
        for (int i = 0; i < list.size(); i++) {
            JingXuanRightListInfo jingXuanRightListInfo = list.get(i);
            if (!(TextUtils.equals("0", jingXuanRightListInfo.getIsShow()) || TextUtils.equals(jingXuanRightListInfo.getVtype(), "15") || TextUtils.equals(jingXuanRightListInfo.getVtype(), "18"))) {
                tempList.add(jingXuanRightListInfo);
            }
        }
        // Clearing the list and refilling it, instead of returning a new one, lets the caller's
        // own list reference see the filtered result.
        list.clear();
        list.addAll(tempList);
    }

}
