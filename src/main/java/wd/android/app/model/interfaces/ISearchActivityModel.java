/*
 * One call that delivers a list of search name beans through a callback, or a bare failure.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.SearchNameBean;

public interface ISearchActivityModel {

    void onSuccessBack(MessageCallBack callBack);

    public interface MessageCallBack {
        void onSuccess(List<SearchNameBean> SearchNameBeen);

        void onFail();
    }
}
