/*
 * Subscription records come two ways: read directly from the local database as a returned list, or
 * requested from the server with the list delivered through a listener.
 */
package wd.android.app.model.interfaces;

import com.valtazo.greendao.dbean.Subscribe;

import java.util.List;

/**
 * The interface Mine yu yue frag model.
 */
public interface IMineYuYueFragModel {
    //获取数据库的预约数据
    List<Subscribe> getYuyueData();

    //获取后台的预约数据
    void getYuYueDataFromService(onGetYuYueServiceDataListener onGetYuYueServiceDataListener);

    public interface onGetYuYueServiceDataListener {
        void onSucess(List<Subscribe> subscribes);

        void onFailure(String msg);
    }
}
