/*
 * Loads a recommendation tab's list, then the items of one tag inside it, then an ad, for
 * TuiJianSevenFragment. requestListUrlData records the tab and hands its list URL to the model.
 * loadItemListData requests one tag's item list by index; when the list or index is unusable, it
 * hides the fragment's loading hint and goes straight to getAd. Each callback built here receives
 * this presenter along with the flags of its call. The tabInfo field links the steps, because
 * getAd reads the ad id from it.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import java.util.List;

import wd.android.app.bean.TabTuiJianDataInfo;
import wd.android.app.bean.TabTuiJianItemInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.model.AdModel;
import wd.android.app.model.TuiJianSevenFragmentModel;
import wd.android.app.ui.fragment.tuijian.TuiJianSevenFragment;
import wd.android.framework.BasePresenter;

public class TuiJianSevenPresenter extends BasePresenter {
    private final AdModel adModel;

    TuiJianSevenFragment fragment;
    private Context context;
    private TuiJianTabInfo tabInfo;
    final TuiJianSevenFragmentModel model;

    public TuiJianSevenPresenter(TuiJianSevenFragment fragment, FragmentActivity activity) {
        context = activity;
        this.fragment = fragment;
        // The model is built once here. setParam later swaps the fragment and context but keeps
        // this model and its state.
        model = new TuiJianSevenFragmentModel(activity);
        adModel = new AdModel();
    }

    @Override
    protected void initData() {

    }

    /**
     * 重置刷新标志位
     */
    public void resetFreshFlag() {
        model.resetFreshFlag();
    }

    public void setParam(TuiJianSevenFragment fragment, FragmentActivity activity) {
        context = activity;
        this.fragment = fragment;
    }

    public void requestListUrlData(TuiJianTabInfo tabInfo, boolean isFirst, boolean isAd) {
        // Stored for getAd, which reads the ad id from this field.
        this.tabInfo = tabInfo;
        String listUrl = tabInfo.getListUrl();
        model.requestListUrlData(listUrl, new TuiJianSevenDataCallback(this, isFirst, isAd));
    }

    /**
     * 请求第position个tag的列表数据；越界或列表为空时隐藏加载提示并获取广告
     *
     * @param tabData   所有Tab数据
     * @param position  当前分tab下第几个tag
     * @param list      fragment显示的takeTag的列表数据
     */
    final void loadItemListData(TabTuiJianDataInfo tabData,
                                int position, List<TabTuiJianItemInfo> list,
                                boolean isAd, boolean isFirst) {
        // Guards both empty input and an out-of-range index. With three entries, positions 0 to 2
        // request data, while position 3 or -1 skips the request and goes to getAd.
        if (list == null || list.size() < 1 || (position < 0 || position > list.size() - 1)) {

            fragment.hideLoadingHint();
            getAd(tabData, isAd, isFirst);
            return;
        }
        TabTuiJianItemInfo info = list.get(position);
        String listUrl = info.getListUrl();
        model.requestItemListUrlData(listUrl, new TuiJianSevenItemCallback(this, info, position, list
                , tabData, isAd, isFirst));
    }


    public void loadLanmuItemDate(final int position, final int itemPosition, String dataUrl) {
        Log.e("xsr", "position = " + position + " ,itemPosition = " + itemPosition);
        model.requestLanmuItemDate(dataUrl, position, itemPosition, new TuiJianSevenLanmuItemListener(this, position, itemPosition));

    }

    @Override
    protected void releaseData() {

    }

    @Override
    protected void notifyNetworkAvailable(boolean available, int flag) {

    }

    /**
     * 获取广告
     *
     * @param tabData --分tab数据列表
     * @param isFirst 是否首次调用
     * @param isAd    是否需要显示按钮广告
     */
    public void getAd(TabTuiJianDataInfo tabData, boolean isFirst, boolean isAd) {
        // tabInfo is assigned only in requestListUrlData, so this needs requestListUrlData to have
        // run first or it dereferences a null field.
        adModel.inittoutiaoerjiyelunbotu(tabInfo.getAdid(), new TuiJianSevenAdListener(this, tabData, isFirst, isAd));
    }

}
