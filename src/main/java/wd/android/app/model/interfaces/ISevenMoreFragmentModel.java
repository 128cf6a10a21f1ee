/*
 * Model for the "more" page. requestMoreData loads a list from a URL and reports the list, a
 * failure, or an empty result. requestLanmuItemDate fetches one column item by id; its success
 * callback carries an int alongside the data, matching the int the request takes.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.JingXuanRightListInfo;
import wd.android.app.bean.LanmuItemInfo;

/**
 * @Description : 七天七更之更多页面 model 接口
 */
public interface ISevenMoreFragmentModel {
    //   请求 更多 数据
    public void requestMoreData(String url, LoadMoreDataListern moreDataListern);



    //通过接口请求栏目数据 ，判断并得到 选中的栏目 的apid
    public interface ISevenMoreFragmentModeLanmuItemListener {

        /**
         * The int here pairs with the valueint argument of requestLanmuItemDate.
         */
        void onSuccessData(LanmuItemInfo lanmuItemInfo, int valueint);

        void onEmpty();

        void onFail();
    }

    //   栏目的某一个栏目item的数据
    public void requestLanmuItemDate(int valueint, String id, ISevenMoreFragmentModeLanmuItemListener mIsevenMoreFragmentModeLanmuItemListener);

    public interface LoadMoreDataListern {

        //加载更多数据
        void getSubTabData(List<JingXuanRightListInfo> jingXuanRightListInfos);

        //失败
        void onFail();

        //请求的数据为空
        void onEmpty();
    }




}
