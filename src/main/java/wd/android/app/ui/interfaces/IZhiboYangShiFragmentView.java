/*
 * Callbacks a presenter calls on a live-channel screen's view. They cover showing and hiding the
 * loading hint, moving the marker when the channel changes by key code, showing program and
 * time-shift lists or a grid list with ad data, updating single grid items, showing empty states,
 * and forwarding hidden-state changes. They also report the current program, release view state
 * and show toast messages.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.ChannelListItemBean;
import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.ui.card.ResultCard;

/**
 * 直播样式(预告，台标，自身livepLayer)view层回调接口
 */

public interface IZhiboYangShiFragmentView {

    //--展示加载中样式--
    public void dispLoadingHint();

    //--关闭加载中样式--
    public void hideLoadingHint();

    //--上下切换频道时角标切换--
    public void updateItemState(int keycode);

    //--刷新时移节目单--
    public void refreshTimeShifView(List<LiveProgramListInfo> list);

    //--展示节目单--
    public void dispZhiboYUyueCardView(List<LiveProgramListInfo> list);

    //--获取直播节目单失败或没有节目单--
    public void dispProgramNoResult(ResultCard.ResultType type);
    public void onHiddenChangedSupper(boolean isHidden);
    public void onHiddenChangedAuxiliary(boolean isHidden);
    /**
     * The two overloads show an empty state either by a ResultCard type or by a plain message.
     */
    public void dispNoResult(ResultCard.ResultType type);
    public void dispNoResult(String msg);
    public void onCheckIndex(int index);

    //--展示图列表--
    public void dispZhiboGridListCardView(List<ChannelListItemBean> list, AdCommonInfo info);

    /*
    * 更新表项
    * */
    public void updateAdapterItem(LiveGridListInfo info, int position);

    //--频道释放view层状态--
    public void releaseViewData();

    //--当前播放节目--
    public void onCurrentPlay(LiveProgramListInfo info);

    public void showToast(final String msg);

}
