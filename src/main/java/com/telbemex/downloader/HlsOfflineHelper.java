/*
 * Single shared front end for offline video downloads. It answers status questions from
 * HlsOfflineModel's stored records and passes start, pause, delete and listener calls to the
 * shared VideoDownloadManager. Starting a download goes through one path: check the network and
 * the non-Wi-Fi setting, insert a record if the vodId is new or reuse the stored one, then resume
 * by stored URL or resolve the URL through a VOD info request. Played progress is written back to
 * the same records.
 */
package com.telbemex.downloader;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.valtazo.greendao.dbean.HlsOffline;

import java.util.List;

import wd.android.app.bean.DownloadedInfo;
import wd.android.app.helper.SettingHelper;
import wd.android.app.model.VodModel;
import wd.android.app.tool.ToastUtils;
import wd.android.app.tool.Utility;
import wd.android.custom.MainApp;
import wd.android.util.util.ObjectUtil;

public class HlsOfflineHelper {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static HlsOfflineHelper instance;
    /**
     * Does the actual download work; every start, pause, delete and listener call below ends here.
     */
    VideoDownloadManager downloadManager = VideoDownloadManager.getInstance(MainApp.context, "cbox");
    HlsOfflineModel offlineModel = new HlsOfflineModel();
    VodModel vodModel = new VodModel();
    public HlsOfflineModel getHlsOfflineModel() {
        return offlineModel;
    }
    private HlsOfflineHelper() {
    }
    public static HlsOfflineHelper getInstance() {
        if (instance == null) {
            instance = new HlsOfflineHelper();
        }
        return instance;
    }

    @Nullable
    public HlsOffline getOfflineCompleted(String vodId){
        return offlineModel.getOfflineCompleted(vodId);
    }

    /**
     * Collects the vodIds of every completed record across all set groups, then scans them in
     * order. For example, groups {A,B} and {C} give [A,B,C], so "C" returns true.
     */
    public boolean getDownloadCompletedStatus(String vodId){
        boolean isDownloaded = false;
        List<DownloadedInfo> list = offlineModel.getOfflineCompleted();
        List<String> vodlist = ObjectUtil.newArrayList();
        for(int i = 0; i < list.size(); ++i){
            List<HlsOffline> hitList = list.get(i).getList();
            for (int j = 0; j < hitList.size(); ++j){
                HlsOffline item = hitList.get(j);
                vodlist.add(item.getVodId());
            }
        }
        for (int i = 0; i < vodlist.size(); ++i) {
            if (vodlist.get(i).equals(vodId)) {
                isDownloaded = true;
                break;
            }
        }
        return isDownloaded;
    }

    /**
     * Same scan as the completed check, but over the ungrouped records whose status is not
     * completed.
     */
    public boolean getDownloadUnCompletedStatus(String vodId){
        boolean isDownloaded = false;
        List<HlsOffline> list = offlineModel.getOfflineUnCompleted();
        List<String> vodlist = ObjectUtil.newArrayList();
        for(int i = 0; i < list.size(); ++i){
            HlsOffline item = list.get(i);
            vodlist.add(item.getVodId());
        }
        for (int i = 0; i < vodlist.size(); ++i) {
            if (vodlist.get(i).equals(vodId)) {
                isDownloaded = true;
                break;
            }
        }
        return isDownloaded;
    }

    public void addHlsDownloadListener(OnHlsDownloadListener observer){
        downloadManager.addDownloadListener(observer);
    }

    public void delHlsDownloadListener(OnHlsDownloadListener observer){
        downloadManager.removeDownloadListener(observer);
    }

    /**
     * The body is empty; the list overload below is the one that deletes.
     */
    @Deprecated
    public void deleteDownloader(HlsOffline hlsOffline){

    }
    public void deleteDownloader(List<HlsOffline> hlsOffline, OnDeleteDownloaderListener listener){
        // A null list returns without reaching the manager, so the listener is never called in
        // that case.
        if (hlsOffline != null) {
            downloadManager.deleteDownloader(hlsOffline, listener);
        }
    }

    @Deprecated
    public void startOrResumeDownloader(String title, String pic, String setId, String vodId){
        HlsOffline hlsOffline = new HlsOffline();
        hlsOffline.setTitle(title);
        hlsOffline.setPic(pic);
        hlsOffline.setSetId(setId);
        hlsOffline.setVodId(vodId);
        startOrResumeDownloader(hlsOffline);
    }
    /**
     * Each of these four methods starts one fixed built-in item. They go through the same start
     * path, so the network and Wi-Fi checks still apply and a stored record for that vodId takes
     * precedence.
     */
    public void open3(){
        HlsOffline hlsOffline = new HlsOffline();
        hlsOffline.setPic("http://p4.img.cctvpic.com/fmspic/2016/05/25/da019a3f30264849baf3c2b5129c7868-2491.jpg");
        hlsOffline.setTitle("《彭德怀元帅》 第6集");
        hlsOffline.setVodId("da019a3f30264849baf3c2b5129c7868");
        hlsOffline.setSetId("VSET100273578375");
        startOrResumeDownloader(hlsOffline);
    }
    public void open2(){
        HlsOffline hlsOffline = new HlsOffline();
        hlsOffline.setPic("http://p5.img.cctvpic.com/fmspic/2016/05/24/417f43a131a04813baa0d8af0703c81a-1270.jpg");
        hlsOffline.setTitle("《彭德怀元帅》 第4集");
        hlsOffline.setVodId("814c6cfa8a604203be728b2a060d4e36");
        hlsOffline.setSetId("VSET100273578375");
        startOrResumeDownloader(hlsOffline);
    }
    public void open1(){
        HlsOffline hlsOffline = new HlsOffline();
        hlsOffline.setPic("http://p1.img.cctvpic.com/fmspic/2016/11/20/1161f0d8087b4fc9bfc0488955e31ef1-550.jpg");
        hlsOffline.setTitle("《足球之夜》 20161120 里皮专访");
        hlsOffline.setVodId("1161f0d8087b4fc9bfc0488955e31ef1");
        hlsOffline.setSetId("C10358");
        startOrResumeDownloader(hlsOffline);
    }
    public void open(){
        HlsOffline hlsOffline = new HlsOffline();
        hlsOffline.setPic("http://p2.img.cctvpic.com/fmspic/2016/11/27/64ff7b3597b1434982da7051aafa97a9-370.jpg");
        hlsOffline.setTitle("《足球之夜》 20161127 足协杯决赛次回合");
        hlsOffline.setVodId("64ff7b3597b1434982da7051aafa97a9");
        hlsOffline.setSetId("C10358");
        startOrResumeDownloader(hlsOffline);
    }
    public void pauseDownloader(HlsOffline hlsOffline){
        // Pausing is keyed by the record's URL, not its vodId.
        if (hlsOffline != null) {
            downloadManager.pauseDownloader(hlsOffline.getUrl());
        }
    }

    /**
     * 开始/继续 下载
     */
    public void startOrResumeDownloader(HlsOffline hlsOffline){
        // With no network, only a toast is shown; no record is written and no download starts.
        if (!Utility.isNetworkAvailable(MainApp.context)) {
            ToastUtils.showGreenToast(MainApp.context, "网络无法连接，请检查网络设置", 2000);
            return;
        }
        boolean isAllowNonWifiDownLoad = SettingHelper.getInstance().isAllowNonWifiDownLoad();
        boolean isWifi = DownloadUtils.isWifiConnected(MainApp.context);
        // Non-Wi-Fi downloading is blocked unless the user setting allows it.
        if (!isAllowNonWifiDownLoad && !isWifi) {
            ToastUtils.showGreenToast(MainApp.context, "非WiFi网络下缓存可能产生额外费用，若仍需缓存请到个人中心设置", 2000);
            return;
        }
        Log.e("OfflineTrace", "pic = " + hlsOffline.getPic());
        Log.e("OfflineTrace", "title = " + hlsOffline.getTitle());
        Log.e("OfflineTrace", "vodId = " + hlsOffline.getVodId());
        Log.e("OfflineTrace", "setId = " + hlsOffline.getSetId());
        HlsOffline offline = offlineModel.hasHlsOfflineDB(hlsOffline.getVodId());
        // A new vodId is inserted before any URL is known, so hasDownloaded already reports it
        // from this point on.
        if (offline == null) {
            offlineModel.saveHlsOfflineDB(hlsOffline);

        } else {
            // The stored record replaces the caller's object, so the caller's title, picture and
            // set fields are ignored for a known vodId.
            hlsOffline = offline;
        }
        // A record that already has a URL is resumed directly.
        if (!TextUtils.isEmpty(hlsOffline.getUrl())) {
            Log.e("DownloadTrace", "离线- 老的");
            downloadManager.startOrResumeDownloader(hlsOffline.getUrl());
        } else {
            // A record with no URL gets it from an asynchronous VOD info request. The callback
            // receives this helper and the record.
            vodModel.getVodVdnInfo(hlsOffline.getVodId(), new VodVdnInfoCallback(this, hlsOffline));
        }
    }

    /**
     * True for any stored record with this vodId, whatever its status, including unfinished
     * downloads.
     */
    public boolean hasDownloaded(HlsOffline hlsOffline) {
        boolean has = false;
        if (hlsOffline != null){
            HlsOffline offline = offlineModel.hasHlsOfflineDB(hlsOffline.getVodId());
            has = (offline != null);
        }
        return has;
    }

    public HlsOffline getHlsOffline(String id){
        HlsOffline offline = offlineModel.hasHlsOfflineDB(id);
        return offline;
    }
    /**
     * 开始/继续 下载
     */
    public void startOrResumeDownloader(String cover, String setTitle, HlsOffline hlsOffline){
        // These set fields are lost if the vodId is already stored, because the start path swaps
        // in the stored record.
        hlsOffline.setSetCover(cover);
        hlsOffline.setSetTitle(setTitle);
        startOrResumeDownloader(hlsOffline);
    }

    public void savePlayedProgress(String vodId, int progress){
        // Does nothing when no record exists for the vodId.
        offlineModel.updateHlsOfflineDB(vodId, progress);
    }

}
