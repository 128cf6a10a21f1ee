/*
 * Reads and writes offline download records through the greenDAO session's HlsOffline DAO. A
 * record counts as completed when its status equals 3; every other status counts as not completed.
 * Completed records are grouped by setId for display, and single records are found by vodId or
 * URL.
 */
package com.telbemex.downloader;

import android.text.TextUtils;
import android.util.Log;

import com.valtazo.greendao.HlsOfflineDao;
import com.valtazo.greendao.dbean.HlsOffline;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import wd.android.app.bean.DownloadedInfo;
import wd.android.custom.MainApp;
import wd.android.util.util.ObjectUtil;

public class HlsOfflineModel {

    /**
     * Fetched once, when this model is constructed.
     */
    HlsOfflineDao dao = MainApp.getDaoSession().getHlsOfflineDao();

    /**
     * Merges records that share a setId into one DownloadedInfo, keeping the order of first
     * appearance. For example, X(set S), Y(no set), Z(set S, checked) gives [S:{X,Z} checked,
     * Y:{Y}]. The group takes the vodId of its first member.
     */
    private List<DownloadedInfo> groupBySetId(List<HlsOffline> list) {
        List<DownloadedInfo> completedInfo = ObjectUtil.newArrayList();
        Map<String, Integer> posMap = ObjectUtil.newHashMap(); //set id 相同 合并为同一个DownloadedInfo
        for (int i = 0; i < list.size(); i++) {
            HlsOffline offline = list.get(i);
            Log.e("OfflineGroupTrace", "position = " + i + " , setid = " + offline.getSetId());
            String setId = offline.getSetId();
            String vodId = offline.getVodId();
            boolean check = offline.isChecked();
            // A record with no setId always gets its own group, which copies the record's checked
            // flag directly.
            if (TextUtils.isEmpty(setId)) { //非合辑处理：单独创建DownloadedInfo
                DownloadedInfo info = new DownloadedInfo();
                info.setVodId(vodId);
                info.setSetId(setId);
                info.setChecked(check);
                info.setList(new ArrayList<HlsOffline>());
                info.getList().add(offline);
                completedInfo.add(info);
            }
            else {//合辑处理：已有DownloadedInfo的setId则添加，否则创建新的；选中逻辑，一个vodId选中就设置DownloadedInfo为选中
                // posMap maps a setId to the index of its group in completedInfo. Lookups stay
                // valid because groups are only appended.
                Integer pos = posMap.get(setId);
                if (pos == null) {//新建DownloadedInfo
                    DownloadedInfo info = new DownloadedInfo();
                    info.setVodId(vodId);
                    info.setSetId(setId);
                    List<HlsOffline> hlsOfflineList = new ArrayList<HlsOffline>();
                    hlsOfflineList.add(offline);
                    info.setList(hlsOfflineList);
                    if(offline.isChecked()) {
                        info.setChecked(true);
                    }
                    completedInfo.add(info);
                    posMap.put(setId, completedInfo.size() -1);
                } else { //已有DownloadedInfo，更新checked ，最终保存的是List<HlsOffline>
                    DownloadedInfo info = completedInfo.get(pos);
                    // A group becomes checked if any one of its members is checked; unchecked
                    // members never clear the flag.
                    if(offline.isChecked()) {
                        info.setChecked(true);
                    }
                    info.getList().add(offline);
                }
            }
        }
        return completedInfo;
    }

    public List<DownloadedInfo> getOfflineCompleted() {
        List<HlsOffline> list = dao
                .queryBuilder()
                .where(HlsOfflineDao.Properties.Status.eq(3))
                .build().list();
        return groupBySetId(list);
    }

    public List<HlsOffline> getOfflineUnCompleted() {
        List<HlsOffline> list = dao
                .queryBuilder()
                .where(HlsOfflineDao.Properties.Status.notEq(3))
                .build().list();
        return list;
    }

    /**
     * Returns null for an empty vodId or when no completed record matches. greenDAO's unique()
     * throws if more than one row matches.
     */
    public HlsOffline getOfflineCompleted(String vodId){
        HlsOffline item = null;
        if (!TextUtils.isEmpty(vodId)) {
            item = dao.queryBuilder().where(
                    HlsOfflineDao.Properties.VodId.eq(vodId),
                    HlsOfflineDao.Properties.Status.eq(3)
            ).unique();
        }
        return item;
    }

    public HlsOffline hasHlsOfflineDB(String id) {
        HlsOffline item = null;
        if (!TextUtils.isEmpty(id)) {
            item = dao.queryBuilder().where(HlsOfflineDao.Properties.VodId.eq(id)).unique();
        }
        return item;
    }

    public HlsOffline hasUrlHlsOfflineDB(String url) {
        HlsOffline item = null;
        if (!TextUtils.isEmpty(url)) {
            item = dao.queryBuilder().where(HlsOfflineDao.Properties.Url.eq(url)).unique();
        }
        return item;
    }

    public void updateHlsOfflineDB(HlsOffline offlineCacheTable) {
        // Records without a primary key are skipped instead of being updated.
        if (dao.hasKey(offlineCacheTable)) {
            dao.update(offlineCacheTable);
        }
    }

    public void updateHlsOfflineDB(String id, int playedDuration) {
        // Updates only the played duration. An unknown vodId leaves the database unchanged.
        HlsOffline item = hasHlsOfflineDB(id);
        if (item != null) {
            item.setPlayedDuration(playedDuration);
            dao.update(item);
        }
    }

    public void saveHlsOfflineDB(HlsOffline offlineCacheTable) {
        // Always inserts a new row; callers check hasHlsOfflineDB first.
        dao.insert(offlineCacheTable);
    }
}
