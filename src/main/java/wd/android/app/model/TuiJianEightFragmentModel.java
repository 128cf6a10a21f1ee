/*
 * Loads a recommendation page in two stages: requestListUrlData fetches the header (big images,
 * right list, filter type, twelve keywords) and the tab list, then requestItemListUrlData requests
 * the tabs one at a time, starting each request from the previous one's success callback and
 * appending one converted list per tab to a shared accumulator. The caller gets the assembled
 * TuiJianEightInfo through a single onSuccessData, whether the chain ends normally or stops early.
 * The haveGetTuijianEightInfo flag lets only the first header success through until it is cleared.
 * requestLanmuItemDate fetches one column's first entry, and updateTuiJianSevenItemInfo copies
 * that entry into an item.
 */
package wd.android.app.model;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.LanmuItemDetailInfo;
import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.bean.TabTuiJianDataInfo;
import wd.android.app.bean.TabTuiJianInfo;
import wd.android.app.bean.TabTuiJianItemInfo;
import wd.android.app.bean.TuiJianEightHeadInfo;
import wd.android.app.bean.TuiJianEightInfo;
import wd.android.app.bean.TuiJianEightItemInfo;
import wd.android.app.bean.TuiJianEightItemInfos;
import wd.android.app.bean.TuiJianSevenItemListData;
import wd.android.app.bean.TuiJianSevenItemListInfo;
import wd.android.app.bean.TuiJianSevenItemListInfos;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.ITuiJianEightFragmentModel;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;

/**
 * 视频推荐列表
 */
public class TuiJianEightFragmentModel implements ITuiJianEightFragmentModel {
    /**
     * Index of the tab most recently started by requestItemListUrlData; it only reflects the
     * latest call.
     */
    int position;
    /**
     * Set by the first header onSuccess so that later success callbacks return without doing
     * anything. It is cleared at the start of requestListUrlData and by resetFreshFlag.
     */
    boolean haveGetTuijianEightInfo ;
    private Context mContext;

    public TuiJianEightFragmentModel(Context context) {
        mContext = context;
    }

    /**
     * Nothing is requested when listener is null. The result objects and the per-tab accumulator
     * are created anew on each call and captured by the callbacks, so each call builds its own
     * result; only the flag is shared.
     */
    @Override
    public void requestListUrlData(String uri,final ITuiJianEightFragmentModelListener listener) {
        final TuiJianEightInfo tuiJianEightInfo = new TuiJianEightInfo();
        final TuiJianEightHeadInfo tuiJianEightHeadInfo = new TuiJianEightHeadInfo();
        //存放各tab子列表数据
        final ArrayList<TuiJianEightItemInfos> tuiJianEightItemInfoses = ObjectUtil.newArrayList();
        haveGetTuijianEightInfo = false;
        if (null != listener) {
            HttpUtil.exec(uri, new JsonHttpListener<TabTuiJianInfo>() {
                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, TabTuiJianInfo response, JSONObject jsonObject, boolean isCache) {
                    // Only the first success after the flag is cleared is processed; any later one
                    // returns at once, so the header and the tab chain are not built twice.
                    if(haveGetTuijianEightInfo)return;
                    haveGetTuijianEightInfo = true;
                    MyLog.e("onSuccess");
                    // A null response or null data means there is nothing to show, and it ends in
                    // onEmpty, not onFail.
                    if(response!=null&&response.getData()!=null){
                        MyLog.e("xsreight = 222222222"+response.getData());
                        TabTuiJianDataInfo tabTuiJianDataInfo = response.getData();
                        //设置头部及tab数据
                        tuiJianEightHeadInfo.setBigImgInfos(tabTuiJianDataInfo.getBigImg());
                        tuiJianEightHeadInfo.setRightList(tabTuiJianDataInfo.getRightList());
                        tuiJianEightHeadInfo.setFilterType(tabTuiJianDataInfo.getFilterType());
                        setTab(tabTuiJianDataInfo);
                        tuiJianEightInfo.setTuiJianEightHeadInfo(tuiJianEightHeadInfo);
                        List<TabTuiJianItemInfo> tabTuiJianItemInfos = tabTuiJianDataInfo.getItemList();
                        // With no tabs there is nothing to chain, so the header-only result is
                        // delivered straight away.
                        if(null==tabTuiJianItemInfos || tabTuiJianItemInfos.isEmpty()){
                            listener.onSuccessData(tuiJianEightInfo);
                            return;
                        }
                        // Starts the tab chain at index 0. Every outcome of the chain, including
                        // onEmpty and onFail, ends in onSuccessData on the outer listener, so the
                        // header data already set is shown even when tab requests fail.
                        requestItemListUrlData(tabTuiJianItemInfos, tuiJianEightItemInfoses, 0, new ITuiJianEightItemFragmentModeListener() {
                            @Override
                            public void onEmpty() {
                                listener.onSuccessData(tuiJianEightInfo);
                            }

                            @Override
                            public void onFail() {
                                //如果子请求失败时，还是显示列表
                                listener.onSuccessData(tuiJianEightInfo);
                            }

                            @Override
                            public void onSuccessData(List<TuiJianEightItemInfos> items) {
                                // Items are attached only when non-null; otherwise the result is
                                // delivered without setting them.
                                if(items!= null){
                                    MyLog.e("xsr = onSuccessData"+items.size());
                                    tuiJianEightInfo.setTuiJianEightItemInfoses(items);
                                }
                                listener.onSuccessData(tuiJianEightInfo);
                            }
                        });
                    }else{
                        listener.onEmpty();
                    }

                }
                // A failed header request is reported through onFail; tab failures never reach
                // this path.
                @Override
                protected void onFailure(Throwable error, TabTuiJianInfo tabTuiJianInfo) {
                    MyLog.e("onFailure");
                    listener.onFail();
                }

                /**
                 * 设置筛选tab数据
                 * @param tabTuiJianDataInfo
                 */
                public void setTab(TabTuiJianDataInfo tabTuiJianDataInfo) {
                    // Copies keyword1 to keyword12 one to one into the header without checking
                    // them, so null values pass through unchanged.
                    tuiJianEightHeadInfo.setKeyword1(tabTuiJianDataInfo.getKeyword1());
                    tuiJianEightHeadInfo.setKeyword2(tabTuiJianDataInfo.getKeyword2());
                    tuiJianEightHeadInfo.setKeyword3(tabTuiJianDataInfo.getKeyword3());
                    tuiJianEightHeadInfo.setKeyword4(tabTuiJianDataInfo.getKeyword4());
                    tuiJianEightHeadInfo.setKeyword5(tabTuiJianDataInfo.getKeyword5());
                    tuiJianEightHeadInfo.setKeyword6(tabTuiJianDataInfo.getKeyword6());
                    tuiJianEightHeadInfo.setKeyword7(tabTuiJianDataInfo.getKeyword7());
                    tuiJianEightHeadInfo.setKeyword8(tabTuiJianDataInfo.getKeyword8());
                    tuiJianEightHeadInfo.setKeyword9(tabTuiJianDataInfo.getKeyword9());
                    tuiJianEightHeadInfo.setKeyword10(tabTuiJianDataInfo.getKeyword10());
                    tuiJianEightHeadInfo.setKeyword11(tabTuiJianDataInfo.getKeyword11());
                    tuiJianEightHeadInfo.setKeyword12(tabTuiJianDataInfo.getKeyword12());
                }
            });
        }
    }


    /**
     * 从position开始依次请求每个tab的列表数据，
     * 全部请求完成后回调结果。
     *
     * @param listener
     */
    public void requestItemListUrlData(final List<TabTuiJianItemInfo> tabTuiJianItemInfos,final List<TuiJianEightItemInfos> tuiJianEightItemInfoses,int position, final ITuiJianEightItemFragmentModeListener listener) {
        // The recursion ends once the entry for the last index has been added, or earlier as soon
        // as a tab request fails or returns no data; either way the listener gets the same
        // accumulator holding the entries gathered so far. Example with three tabs: indexes 0 and
        // 1 each recurse, and index 2 meets 2 >= 3 - 1 and delivers three entries. If tab 1 fails,
        // onSuccessData gets only tab 0's entry and tab 2 is never requested.
        MyLog.e("xsr = requestItemListUrlData"+tabTuiJianItemInfos);
        // With no listener or no accumulator, nothing is requested and no callback is made.
        if (null == listener || null == tuiJianEightItemInfoses) {
            return;
        }
        // The callbacks read this call's own index, not the shared field.
        this.position = position;
        final int index = position;
        // A null tab list goes to onEmpty. position must be a valid index, because get below is
        // not range-checked.
        if(tabTuiJianItemInfos==null){
            listener.onEmpty();
            return;
        }
        MyLog.e("position = "+this.position);
        final TabTuiJianItemInfo tabTuiJianItemInfo = tabTuiJianItemInfos.get(this.position);
        MyLog.e("tabTuiJianItemInfos.size()" + tabTuiJianItemInfos.size() +tabTuiJianItemInfo.getTitle());
        final String itemtitle = tabTuiJianItemInfo.getTitle();
        String url =tabTuiJianItemInfo.getListUrl();
        MyLog.e("url ="+url);
        HttpUtil.exec(url, new JsonHttpListener<TuiJianSevenItemListData>() {
            @Override
            protected void onSuccess(int statusCode, Map<String, String> headers, TuiJianSevenItemListData response, JSONObject jsonObject, boolean isCache) {
                // A missing response or missing data stops the chain here and delivers what has
                // been gathered, so later tabs are not requested.
                if(null==response){
                    listener.onSuccessData(tuiJianEightItemInfoses);
                    return;
                }
                TuiJianSevenItemListInfos tuiJianSevenItemListData = response.getData();
                if(tuiJianSevenItemListData==null){
                    listener.onSuccessData(tuiJianEightItemInfoses);
                    return;
                }
                List<TuiJianSevenItemListInfo> tuiJianSevenItemListInfos = tuiJianSevenItemListData.getItemList();
                List<TuiJianEightItemInfo> tuiJianEightItemInfos = ObjectUtil.newArrayList();
                TuiJianEightItemInfos tuiJianEightItemInfos1 = new TuiJianEightItemInfos();
                //视频列表
                if(null!=tuiJianSevenItemListInfos&&tuiJianSevenItemListInfos.size()>0){
                    for (int j = 0; j < tuiJianSevenItemListInfos.size(); j++) {
                        TuiJianEightItemInfo tuiJianEightItemInfo = new TuiJianEightItemInfo();
                        MyLog.e("itemList.size() = " + tuiJianSevenItemListInfos.size() + ", j =" + j);
                        TuiJianSevenItemListInfo tuiJianSevenItemListInfo = tuiJianSevenItemListInfos.get(j);
                        tuiJianEightItemInfo.setTitle(tuiJianSevenItemListInfo.getTitle());
                        tuiJianEightItemInfo.setVid(tuiJianSevenItemListInfo.getVid());
                        tuiJianEightItemInfo.setVtype(tuiJianSevenItemListInfo.getVtype());
                        tuiJianEightItemInfo.setImgUrl(tuiJianSevenItemListInfo.getImgUrl());
                        tuiJianEightItemInfo.setVsetId(tuiJianSevenItemListInfo.getVsetId());
                        tuiJianEightItemInfo.setPcUrl(tuiJianSevenItemListInfo.getPcUrl());
                        tuiJianEightItemInfo.setListUrl(tuiJianSevenItemListInfo.getListUrl());
                        tuiJianEightItemInfo.setVsetType(tuiJianSevenItemListInfo.getVsetType());
                        tuiJianEightItemInfos.add(tuiJianEightItemInfo);
                    }
                }
                tuiJianEightItemInfos1.setTuiJianEightItemInfos(tuiJianEightItemInfos);
                tuiJianEightItemInfos1.setItemtitle(itemtitle);
                tuiJianEightItemInfos1.setIsLanmu(tabTuiJianItemInfo.getIsLanmu());
                // Entries are appended in request order, so the accumulator follows the tab order
                // up to the point where the chain stopped.
                tuiJianEightItemInfoses.add(tuiJianEightItemInfos1);
                // index >= size - 1 marks the last tab: with two tabs, index 0 recurses with 1 and
                // index 1 delivers.
                if (index >= (tabTuiJianItemInfos.size() - 1)) {
                    MyLog.e("tuiJianSevenItemInfoses.size ====" + tuiJianEightItemInfoses.size());
                    listener.onSuccessData(tuiJianEightItemInfoses);
                } else {
                    MyLog.e("position = "+index);
                    requestItemListUrlData(tabTuiJianItemInfos,tuiJianEightItemInfoses,index + 1, listener);
                }
            }

            @Override
            protected void onFailure(Throwable error, TuiJianSevenItemListData tuiJianSevenItemListData) {
                listener.onSuccessData(tuiJianEightItemInfoses);
            }

        });
    }

    /**
     * 用栏目的第一条数据更新条目信息
     *
     * @param tuiJianEightItemInfo
     */
    @Override
    public void updateTuiJianSevenItemInfo(TuiJianEightItemInfo tuiJianEightItemInfo, LanmuItemInfo lanmuItemInfos) {
        // Changes the given item in place and returns nothing. If the item, the column info or its
        // vlist is null, or vlist is empty, the item is left untouched. Only vlist entry 0 is
        // used, and its img, t and vid go into picUrl, detail and isLanmuVid.
        if (null != tuiJianEightItemInfo &&
                null != lanmuItemInfos &&
                null!= lanmuItemInfos.getVlist() &&
                lanmuItemInfos.getVlist().size() >= 1) {
            LanmuItemDetailInfo lanmuItemDetailInfo = lanmuItemInfos.getVlist().get(0);
            if (null != lanmuItemDetailInfo) {
                tuiJianEightItemInfo.setPicUrl(lanmuItemDetailInfo.getImg());
                tuiJianEightItemInfo.setDetail(lanmuItemDetailInfo.getT());
                tuiJianEightItemInfo.setIsLanmuVid(lanmuItemDetailInfo.getVid());
            }
        }
    }

    /**
     * Nothing is requested when listener is null. The body is taken as a plain String and parsed
     * here rather than by the HTTP layer.
     */
    @Override
    public void requestLanmuItemDate(String vsid,final ITuiJianEightFragmentModeLanmuItemListener listener) {
        if (null != listener) {
            HttpUtil.exec(UrlData.vlist_url + "&p=1&n=1&g=1&vsid=" + vsid, new JsonHttpListener<String>() {
                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, String response, JSONObject jsonObject, boolean isCache) {
                    if(TextUtils.isEmpty(response)){
                        listener.onEmpty();
                        return;
                    }
                    //获取LanmuList数据
                    List<LanmuItemInfo> lanmuItemInfos = JSON.parseObject(response, new TypeReference<List<LanmuItemInfo>>() {
                    });
                    // The body is parsed as a JSON array of LanmuItemInfo. Only its first element
                    // is passed on, and a null or empty array goes to onEmpty.
                    if (lanmuItemInfos != null && lanmuItemInfos.size() >= 1) {
                        LanmuItemInfo lanmuItemInfo = lanmuItemInfos.get(0);
                        listener.onSuccessData(lanmuItemInfo);
                    } else {
                        listener.onEmpty();
                    }
                }

                @Override
                protected void onFailure(Throwable error, String s) {
                    listener.onFail();
                }

            });
        }
    }
    /**
     * 重置下刷新标记
     */
    public void resetFreshFlag() {
        // After this call, the next header onSuccess is processed even if one has already been
        // handled.
        haveGetTuijianEightInfo = false;
    }
}
