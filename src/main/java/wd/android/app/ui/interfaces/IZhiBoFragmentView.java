package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.ZhiBoChannlsInfo;

/**
 * 直播(直播列表)view层回调接口
 */

public interface IZhiBoFragmentView {

    //--展示加载中样式--
    public void dispLoadingHint();

    //--隐藏加载中样式--
    public void hideLoadingHint();

    //--展示首页列表数据--
    public void dispChannelDataByRecyleView(List<ZhiBoChannlsInfo> data, boolean isDelete, boolean hasMore);

    //--获取数据成功但没有数据时--
    public void dispNoResult();

    //--刷新每个item--
    public void notifyItemChanged(int position);

}
