package wd.android.app.model.interfaces;

import wd.android.app.bean.TranslationHuatiApplyBean;

/**
 * @Description : 直译讨论 界面接口
 */
public interface ITranslationHuatiCommentFragmentModel {
    /**
     * 请求数据
     * @param item_id 资源ID
     * @param site 显示方式 1-显示点号，2-显示昵称
     * @param pageCode 页码
     * @param pageSize
     * @param callback
     */
    void onSuccessCommentListBack(String item_id, String site , int pageCode, int pageSize, LoadCommentListBack callback);

    /**
     * 提交申请
     * @param user_id
     * @param mobile
     * @param itemname
     * @param content
     * @param site   显示方式 1-显示点号，2-显示昵称
     * @param callback
     */
    void submitApplyMessage(String user_id, String mobile, String itemname, String content, String site, LoadSubmitApplyMessage callback);
    /**
     * Success carries the whole TranslationHuatiApplyBean. Failure carries no detail.
     */
    interface LoadCommentListBack {
        void onSuccess(TranslationHuatiApplyBean beanList);

        void onFail();
    }
    /**
     * Failure carries a message string, unlike the comment list listener.
     */
    interface LoadSubmitApplyMessage {
        void onSuccess(String bean);

        void onFail(String falseMsg);
    }
}
