/*
 * Declares callbacks to refresh a LiveProgramListInfo list, set a channel name string and signal a
 * failure.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.LiveProgramListInfo;

public interface IVideoLiveBottomItemFragmentView {

    void refreshAdapter(List<LiveProgramListInfo> programInfos);

    void refreshChannelName(String channelName);

    void onFail();
}
