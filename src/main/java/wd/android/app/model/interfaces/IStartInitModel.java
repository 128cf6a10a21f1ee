/*
 * Startup configuration. getMainConfig fetches a list of config URL entries through a listener,
 * and initConfigUrl sets up the URLs, either with no argument or from such a list.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.ConfigUrlInfo;

/**
 * The interface Start init model.
 */
public interface IStartInitModel {

    void initConfigUrl();

    //重载 初始化接口数据（第几套接口）
    void initConfigUrl(List<ConfigUrlInfo> listUrl);


    void getMainConfig(OnMainConfigListener listener);

    public interface OnMainConfigListener {
        void onSuccess(List<ConfigUrlInfo> listurl);

        void onFailure(String msg);
    }

}
