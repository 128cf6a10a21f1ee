/*
 * Topic tab model. getData loads one page of topics and reports them with a total count and an
 * isSign string. getData1 takes no arguments and returns nothing.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.TranslateListBean;

/**
 * @Description : 直译话题 界面接口
 */
public interface ITranslationTabModel {
    //获取接口地址，进行栏目的查找按钮请求
    void getData1();

    void getData(int pageCode, int pageSize, getDataCallback callback);

    interface getDataCallback {
        void onSuccess(List<TranslateListBean> beanList, int totle, String isSign);

        void onFail();
    }
}
