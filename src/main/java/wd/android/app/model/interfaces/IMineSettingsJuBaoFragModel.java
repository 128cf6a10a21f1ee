/*
 * Report screen model. It fetches the list of report types, then posts a report with a title,
 * phone, content and the chosen type ids as an int array. Both calls answer through listeners,
 * with success or a failure message.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.FeedBackType;

public interface IMineSettingsJuBaoFragModel {
    //获取反馈类型
    void getJuBaoTypes(OnGetJuBaoTypesListener onGetJuBaoTypesListener);

    public interface OnGetJuBaoTypesListener {
        void onSucess(List<FeedBackType> feedBackTypes);

        void onFailure(String msg);
    }


    //提交反馈内容
    void postJuBaoContent(String title, String telPhone, String content, int[] types, OnPostJuBaoContentListener onPostJuBaoContentListener);

    public interface OnPostJuBaoContentListener {
        void onSucess(String result);

        void onFailure(String msg);
    }
}
