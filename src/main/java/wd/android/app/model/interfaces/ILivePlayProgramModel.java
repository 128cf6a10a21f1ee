/*
 * Program-guide model for the live screen. One synchronous method arranges and returns program
 * entries from name and time strings. One request delivers a single day's program list through a
 * listener, along with a flag telling whether data was found.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.LiveProgramListInfo;

/**
 * @Description : 直播界面节目单 model接口
 */
public interface ILivePlayProgramModel {

    //整理每个频道/电台的详细话数信息
    List<LiveProgramListInfo> installLiveProgramInfo(List<LiveProgramListInfo> liveProgramListInfos, String showname, String strStartTime, String strTime, String strDays);



    // 获取频道/电台的某一天的节目单数据Listern
    public interface GetOneDayProgramListern {

        void getResponse(List<LiveProgramListInfo> liveProgramListInfos, boolean ishaveData);

    }

    // 获取频道/电台的某一天的节目单数据
    void getOneDayProgram(int itemPosition, String itemLiveId, GetOneDayProgramListern getOneDayProgramListern);

}
