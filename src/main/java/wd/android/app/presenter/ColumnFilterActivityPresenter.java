package wd.android.app.presenter;

import android.content.Context;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.model.AdModel;
import wd.android.app.model.ColumnFilterActivityModel;
import wd.android.app.model.CommonRootFragmentModel;
import wd.android.app.ui.interfaces.IColumnFilterActivityView;
import wd.android.framework.BasePresenter;

/***********************************************
 * 包名：wd.android.app.presenter
 * 类名：ColumnFilterActivityPresenter.java
 * 类说明：ColumnFilterActivity的Presenter类
 * 类注释：
 ***********************************************/
public class ColumnFilterActivityPresenter extends BasePresenter {
    /**
     * 过滤Model层接口对象
     */
    private ColumnFilterActivityModel filterModel;
    /**
     * verticalListModel层接口对象
     */
    private CommonRootFragmentModel rootModel;
    /**
     *   IColumnFilterActivityView 接口对象
     */
    IColumnFilterActivityView view;
    /**
     * context对象
     */
    private Context context;
    /**
     * 广告加载数据model
     */
    private final AdModel adModel;

    /**
     * 初始化广告加载model
     * @param view
     * @param context
     */
    public ColumnFilterActivityPresenter(IColumnFilterActivityView view, Context context) {
        // All three models are built in the constructor, not in initData, so the request methods
        // can be called right after construction.
        this.context = context;
        this.view = view;
        this.filterModel = new ColumnFilterActivityModel(context);
        // This uses the context parameter directly. It is the same value just stored in the context field.
        this.rootModel = new CommonRootFragmentModel(context);
        // adModel is final and takes no context, so setParam never affects it.
        adModel = new AdModel();
    }


    @Override
    protected void initData() {
    }

    /**
     * 给Presenter重新赋值，实现代码可以复用。
     * @param view
     * @param context
     */
    public void setParam(IColumnFilterActivityView view, Context context) {
        // Only the context and view change. filterModel and rootModel keep the context given to
        // the constructor.
        this.context = context;
        this.view = view;
    }

    /**
     * 根据channels访问列表数据
     * @param pojo
     */
    public void columnSearch(TabChannels pojo) {
        // This shows the card loading hint, as do the sport and variety searches. requesSubTabData
        // uses the plain hint instead.
        view.dispCardLoadingHint();
        // The network flag is always true. The three list searches differ only in the listener
        // that receives the result.
        rootModel.loadHomeChannelData(pojo, true, new ChannelsLoadListener(this, pojo));
    }

    @Override
    protected void notifyNetworkAvailable(boolean isAvailable, int netWorkType) {

    }

    /**
     * 获取二级tab子目录数据
     * @param tabId
     */
    public void requesSubTabData(String tabId) {
        // This is the only request here that shows the plain loading hint rather than the card
        // hint.
        view.dispLoadingHint();
        filterModel.requesSubTabData(tabId, new ColumnFilterSubTabListener(this));
    }

    /**
     *获取体育搜索数据
     */
    public void searchSportList(TabChannels channels) {
        view.dispCardLoadingHint();
        rootModel.loadHomeChannelData(channels, true, new ColumnFilterSportLoadListener(this, channels));
    }

    /**
     * 搜索综艺列表数据
     * @param channels
     */
    public void searchVsetList(TabChannels channels) {
        view.dispCardLoadingHint();
        rootModel.loadHomeChannelData(channels, true, new ColumnFilterVsetLoadListener(this, channels));
    }

    /**
     * 获取栏目的广告信息
     * @param initPageType
     * @param contentAdName
     * @param adList
     * @param channels
     * @param isHightLight
     */
    public void getAdColumnSearch(int initPageType, int contentAdName, List<AllChannelsInfo> adList, TabChannels channels, boolean isHightLight) {
        // All three ad methods make the same banner call with the same page type and ad name. Only
        // the listener class differs, and it carries adList, channels and isHightLight to the
        // result.
        adModel.initshuaixuanfuceng_banner(initPageType, contentAdName, new ColumnFilterSearchColumnAdListener(this, adList, channels, isHightLight));
    }

    /**
     * 获取搜索体育栏目广告信息
     * @param initPageType
     * @param contentAdName
     * @param adList
     * @param channels
     * @param isHightLight
     */
    public void getAdSearchSportList(int initPageType, int contentAdName, List<AllChannelsInfo> adList, TabChannels channels, boolean isHightLight) {
        adModel.initshuaixuanfuceng_banner(initPageType, contentAdName, new ColumnFilterSearchSportAdListener(this, adList, channels, isHightLight));
    }

    /**
     * 获取综艺的广告信息
     * @param initPageType
     * @param contentAdName
     * @param adList
     * @param channels
     * @param isHightLight
     */
    public void getAdSearchVsetList(int initPageType, int contentAdName, List<AllChannelsInfo> adList, TabChannels channels, boolean isHightLight) {
        adModel.initshuaixuanfuceng_banner(initPageType, contentAdName, new ColumnFilterSearchVsetAdListener(this, adList, channels, isHightLight));
    }

    @Override
    protected void releaseData() {

    }

}
