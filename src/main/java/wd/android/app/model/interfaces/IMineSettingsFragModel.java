package wd.android.app.model.interfaces;

import wd.android.app.bean.DiaoYanBean;

/**
 * The interface Mine settings frag model.
 */
public interface IMineSettingsFragModel {


    //获取调研
    void getDiaoYanData(OnDiaoYanListener onDiaoYanListener);

    /**
     * Success carries the DiaoYanBean and failure a message string.
     */
    public interface OnDiaoYanListener {
        void onSucess(DiaoYanBean data);

        void onFailure(String msg);
    }

    /**
     * The cache check answers with one of these two calls rather than passing back a size value.
     */
    interface CleanCacheListener {
        void needClean();

        void noNeedClean();
    }

    /**
     * Clean cache.
     *
     * @param listener the listener
     */
//计算缓存大小  "文件总大小：XXXmB  "
    void cleanCache(CleanCacheListener listener);

}
