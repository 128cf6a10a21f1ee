/*
 * Base for the bottom strip fragments: holds one optional host listener and gives empty defaults
 * that subclasses override.
 */
package wd.android.app.ui.fragment;

import wd.android.app.bean.HuDongLiveListInfo;

public abstract class VideoHuDongLiveBottomFragment extends MyBaseFragment
{

    protected OnVideoHuDongLiveBottomFragmentListener mOnVideoHuDongLiveBottomFragmentListener;

    /**
     * Host callbacks; subclasses use the bar heights to size the menu dialog and onItemClick to
     * report a chosen live item.
     */
    public interface OnVideoHuDongLiveBottomFragmentListener
    {
        void onScrollIdle();

        void onScrollFling();

        void onItemClick(HuDongLiveListInfo info);

        int getTopBarHeight();

        int getBottomBarHeight();

    }

    public void setOnVideoHuDongLiveBottomFragmentListener(OnVideoHuDongLiveBottomFragmentListener onVideoFragmentScrollStateListener)
    {
        this.mOnVideoHuDongLiveBottomFragmentListener = onVideoFragmentScrollStateListener;
    }

    public void showMenuDialog(boolean isShow)
    {

    }

    public void getNextPlayVideo()
    {
    }
}
