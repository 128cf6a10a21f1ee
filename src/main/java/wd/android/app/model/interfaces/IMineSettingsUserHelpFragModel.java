/*
 * Feedback model of the help screen. It fetches the feedback types as one request object, then
 * posts feedback with a title, phone, content and the selected type ids. Each call reports success
 * or a failure message through its own listener.
 */
package wd.android.app.model.interfaces;

import wd.android.app.bean.FeedBackRequest;

/**
 * The interface Mine settings user help frag model.
 */
public interface IMineSettingsUserHelpFragModel {
    //获取反馈类型
    void getOpinionTypes(onGetOpinionTypesListener onGetOpinionTypesListener);

    public interface onGetOpinionTypesListener {
        void onSucess(FeedBackRequest feedBackRequest);

        void onFailure(String msg);
    }


    //提交反馈内容
    void postOpinion(String title, String telPhone, String content, int[] type, onPostOpinionListener onPostOpinionListener);

    public interface onPostOpinionListener {
        void onSucess(String result);

        void onFailure(String msg);
    }
}
