/*
 * Four URL requests for play-page video sets. The two teji requests deliver a LiyueaoyunBean, and
 * the two aixiyou requests deliver an AxiyouVideoBean or an AxiyouJingxuanBean. Each listener's
 * onFail takes a bean of the same type as its onSuccess, so failure handlers also receive an
 * object.
 */
package wd.android.app.model.interfaces;

import wd.android.app.bean.AxiyouJingxuanBean;
import wd.android.app.bean.AxiyouVideoBean;
import wd.android.app.bean.LiyueaoyunBean;

public interface IVideoVodPlayActivityModel {
    /**
     * 请求特辑数据
     * @param url
     * @param loadGetTejiXuanjiVideos
     */
    public void getTejiXuanjiVideos(final String url, final LoadGetTejiXuanjiVideos loadGetTejiXuanjiVideos);

    /**
     * 特辑精选
     * @param url
     * @param loadGetTejiXuanjiVideos
     */
    public void getTejiJingxuanVideos(final String url, final LoadGetTejiXuanjiVideos loadGetTejiXuanjiVideos);

    /**
     * 爱吸游集锦
     * @param url
     * @param loadGetAixiyouVideos
     */
    public void getAixiyouJingxuanVideos(final String url, final LoadGetAixiyouJingxuanVideos loadGetAixiyouVideos);
    /**
     * 爱吸游选集
     * @param url
     * @param loadGetAixiyouVideos
     */
    public void getAixiyouVideos(final String url, final LoadGetAixiyouVideos loadGetAixiyouVideos);

    /**
     * 请求特辑回调
     */
    public interface LoadGetTejiXuanjiVideos{
        /**
         * Both teji requests, xuanji and jingxuan, take this listener type.
         */
        public void onSuccess(LiyueaoyunBean liyueaoyunBean);
        public void onFail(LiyueaoyunBean liyueaoyunBean);
    }

    /**
     * 爱吸游
     */
    public interface LoadGetAixiyouVideos{
        public void onSuccess(AxiyouVideoBean axiyouVideoBean);
        public void onFail(AxiyouVideoBean axiyouVideoBean);
    }

    /**
     * Listener for getAixiyouJingxuanVideos, whose parameter is named loadGetAixiyouVideos
     * although it has this type.
     */
    public interface LoadGetAixiyouJingxuanVideos{
        public void onSuccess(AxiyouJingxuanBean axiyouVideoBean);
        public void onFail(AxiyouJingxuanBean axiyouVideoBean);
    }

    /**
     * 请求特辑精选回调
     */
    public interface LoadGetTejiJingxuanVideos{
        public void onSuccess(LiyueaoyunBean VideoBean);
        public void onFail(LiyueaoyunBean VideoBean);
    }

}
