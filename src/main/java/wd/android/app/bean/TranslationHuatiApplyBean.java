/*
 * Wraps one TranslationHuatiApplyData, null until set; unlike the comment entries it leads to, it
 * is not Serializable.
 */
package wd.android.app.bean;

/**
 * Answer of a topic's comment list.
 */
public class TranslationHuatiApplyBean {
    private TranslationHuatiApplyData data;

    public TranslationHuatiApplyData getData() {
        return data;
    }

    public void setData(TranslationHuatiApplyData data) {
        this.data = data;
    }
}
