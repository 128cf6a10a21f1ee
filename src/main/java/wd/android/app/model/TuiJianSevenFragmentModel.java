/*
 * Filters recommendation lists for display and fetches three kinds of data over HTTP: the
 * recommendation page, a column's item list and the first entry of a column video list. Each fetch
 * reports back through a listener. The filters rebuild the given list in place, or replace the
 * item list on the data object. They drop entries whose isShow is "0", and all but
 * checkIsShowItemList(List) also drop vtype "15" or "18". requestListUrlData and resetFreshFlag
 * share haveGetTuijianSevenInfo: a request clears it, the first success sets it, and later
 * successes are ignored until the next request or reset.
 */
package wd.android.app.model;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.BigImgInfo2;
import wd.android.app.bean.JingXuanRightList;
import wd.android.app.bean.JingXuanRightListData;
import wd.android.app.bean.JingXuanRightListInfo;
import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.bean.TabTuiJianInfo;
import wd.android.app.bean.TabTuiJianItemInfo;
import wd.android.app.bean.TabTuiJianRightInfo;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.ITuiJianSevenFragmentModel;
import wd.android.util.util.ObjectUtil;

public class TuiJianSevenFragmentModel implements ITuiJianSevenFragmentModel {
    private int position;

    public TuiJianSevenFragmentModel(FragmentActivity activity) {

    }

    /**
     * A null list is left as is, and an empty list stays empty. Entries must be non-null, since
     * each one is dereferenced. Example: [isShow "1" vtype "3", isShow "0", isShow "1" vtype "18"]
     * keeps only the first entry.
     */
    @Override
    public void checkIsShowBigImg(List<BigImgInfo2> list) {
        List<BigImgInfo2> bigImgInfo4List = ObjectUtil.newArrayList();
        if (list == null) {
            return;
        }
        if (list.size() < 1) {
            list.clear();
            list.addAll(bigImgInfo4List);
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            BigImgInfo2 bigImgInfo = list.get(i);
            if (TextUtils.equals("0", bigImgInfo.getIsShow()) || TextUtils.equals(bigImgInfo.getVtype(), "15") || TextUtils.equals(bigImgInfo.getVtype(), "18")) {
                continue;
            }
            bigImgInfo4List.add(bigImgInfo);
        }

        // Clearing and refilling the same list object, rather than returning a new one, lets the
        // caller's reference see the filtered contents.
        list.clear();
        list.addAll(bigImgInfo4List);
    }

    /**
     * There is no null check here, so list must be non-null. Only isShow is tested, so vtype "15"
     * and "18" entries are kept.
     */
    @Override
    public void checkIsShowItemList(List<TabTuiJianItemInfo> list) {
        List<TabTuiJianItemInfo> t = ObjectUtil.newArrayList();
        for (int j = 0; j < list.size(); j++) {
            TabTuiJianItemInfo itemInfo = list.get(j);
            if (TextUtils.equals("0", itemInfo.getIsShow())) {
                continue;
            }
            t.add(itemInfo);
        }
        list.clear();
        list.addAll(t);
    }

    /**
     * The data object gets a new list through setItemList, so an earlier reference to its old item
     * list keeps the unfiltered entries. getItemList must not return null.
     */
    public void checkIsShowItemList(JingXuanRightListData jingXuanRightListData) {
        List<JingXuanRightListInfo> itemList = jingXuanRightListData.getItemList();
        List<JingXuanRightListInfo> t = ObjectUtil.newArrayList();
        for (int j = 0; j < itemList.size(); j++) {
            JingXuanRightListInfo itemInfo = itemList.get(j);
            if (TextUtils.equals("0", itemInfo.getIsShow()) || TextUtils.equals(itemInfo.getVtype(), "15") || TextUtils.equals(itemInfo.getVtype(), "18")) {
                continue;
            }
            t.add(itemInfo);
        }
        jingXuanRightListData.setItemList(t);
    }

    /**
     * A null or empty list returns without change, before any filtering is done.
     */
    @Override
    public void checkIsShowRightItemList(List<TabTuiJianRightInfo> list) {
        if (list == null || list.size() < 1) {
            return;
        }
        List<TabTuiJianRightInfo> t = ObjectUtil.newArrayList();
        for (int j = 0; j < list.size(); j++) {
            TabTuiJianRightInfo itemInfo = list.get(j);
            if (TextUtils.equals("0", itemInfo.getIsShow()) || TextUtils.equals(itemInfo.getVtype(), "15") || TextUtils.equals(itemInfo.getVtype(), "18")) {
                continue;
            }
            t.add(itemInfo);
        }

        list.clear();
        list.addAll(t);
    }

    private String itemTitle;

    @Override
    public void requestItemListUrlData(final String listUrl, final OnITuiJianSevenItemListFragmentModelListener listener) {
        if (listener != null) {
            HttpUtil.exec(listUrl, new JsonHttpListener<JingXuanRightList>() {
                @Override
                protected void onFailure(Throwable throwable, JingXuanRightList jingXuanRightList) {
                    listener.onFail();
                }

                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, JingXuanRightList jingXuanRightList, JSONObject result, boolean shouldTranslate) {

                    // Only a null response counts as empty. A response whose getData() is null is
                    // still passed to onSuccessData, so the listener must handle null.
                    if (jingXuanRightList == null) {
                        listener.onEmpty();
                        return;
                    }
                    listener.onSuccessData(jingXuanRightList.getData());
                }
            }, true, false);
        }
    }

    @Override
    public void requestLanmuItemDate(final String vsid, final int position, final int itemPosition, final ITuiJianSevenFragmentModeLanmuItemListener listener) {
        if (listener != null) {
            // The request URL is vlist_url followed by fixed parameters p=1, n=1, g=1 and the
            // given vsid.
            HttpUtil.exec(UrlData.vlist_url + "&p=1&n=1&g=1&vsid=" + vsid, new JsonHttpListener<String>() {
                @Override
                protected void onFailure(Throwable throwable, String s) {
                    listener.onFail();
                    Log.e("xsr", "position = " + position + "onFailure");
                }

                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, String s, JSONObject result, boolean shouldTranslate) {

                    if (TextUtils.isEmpty(s)) {
                        listener.onEmpty();
                        return;
                    }

                    List<LanmuItemInfo> list = JSON.parseObject(s, new TypeReference<List<LanmuItemInfo>>() {
                    });
                    if (list == null || list.size() < 1) {
                        listener.onEmpty();
                        return;
                    }

                    LanmuItemInfo lLanmuItemInfo = list.get(0);

                    listener.onSuccessData(lLanmuItemInfo, position, itemPosition);

                    Log.e("xsr", "1111position = " + position + "onSuccess, lLanmuItemInfo = " + lLanmuItemInfo);
                }
            }, true, false);
        }
    }

    /**
     * Set by the first onSuccess after requestListUrlData. It is cleared by each new request and
     * by resetFreshFlag.
     */
    boolean haveGetTuijianSevenInfo;

    @Override
    public void requestListUrlData(final String listUrl, final ITuiJianSevenFragmentModelListener listener) {
        // The flag belongs to the model, not to a request. Starting a new request therefore also
        // lets through a late first success from an earlier request that is still in flight.
        haveGetTuijianSevenInfo = false;
        if (listener != null) {
            HttpUtil.exec(listUrl, new JsonHttpListener<TabTuiJianInfo>() {
                @Override
                protected void onFailure(Throwable throwable, TabTuiJianInfo tabTuiJianInfo) {
                    listener.onFail();
                }

                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, TabTuiJianInfo tabTuiJianInfo, JSONObject result, boolean shouldTranslate) {

                    // Only the first onSuccess after the flag is cleared reaches the listener. Any
                    // further call returns before onEmpty or onSuccessData runs.
                    if (!haveGetTuijianSevenInfo) {
                        haveGetTuijianSevenInfo = true;
                    } else {
                        return;
                    }

                    if (tabTuiJianInfo == null || tabTuiJianInfo.getData() == null) {
                        listener.onEmpty();
                        return;
                    }

                    listener.onSuccessData(tabTuiJianInfo.getData());
                }
            }, true, false);
        }
    }

    /**
     * Clears the flag so that the next success from requestListUrlData is delivered again, without
     * sending a new request.
     */
    public void resetFreshFlag() {
        haveGetTuijianSevenInfo = false;
    }
}
