/*
 * View side shown when a search finds nothing. It displays three recommendation lists (channels,
 * video sets and videos) and reports whether a load-more reached the last page. It also shows the
 * no-network and loading states.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.ChannelInfoBean;
import wd.android.app.bean.SearchVideoBean;
import wd.android.app.bean.SearchVideoSetBean;

/**
 * @Description :搜索时无数据回退界面  第四层 推荐内容
 */
public interface ISearchNoDataFragmentView {

    //显示推荐数据
    void dispTuiJianData(List<ChannelInfoBean> channelInfoBeanList, List<SearchVideoSetBean> searchVideoSetBeanList, List<SearchVideoBean> searchVideoBeanList);

    void onLoadMoreSuccess(boolean isLastPage);

    //网络错误
    public void dispNoNetWork();

    //展示loading界面
    void dispShowLoadingView();

    //关闭loading界面
    void dispcloseLoadingView();

}
