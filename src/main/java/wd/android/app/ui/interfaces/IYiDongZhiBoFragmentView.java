package wd.android.app.ui.interfaces;

import wd.android.app.bean.YiDongZhiBoChannlsInfo;

/**
 * 移动电视直播(直播列表)view层回调接口
 */

public interface IYiDongZhiBoFragmentView {

    //--展示加载中样式--
    public void dispLoadingHint();

    //--隐藏加载中样式--
    public void hideLoadingHint();

    //--展示首页列表数据--
    public void dispChannelDataByRecyleView(YiDongZhiBoChannlsInfo bean, boolean isDelete);

    //--加载更多时获取数据成功--
    public void onLoadMoreSuccess(YiDongZhiBoChannlsInfo bean, boolean hasMore);

    //--加载更多时获取数据失败--
    public void onLoadMoreFail();

    //--获取数据成功但没有数据时--
    public void dispNoResult();

    //--刷新每个item--
    public void notifyItemChanged(int position);

}
