/*
 * Wraps one TranslationHuatiDetailsData; data is null until set, so reading app or itemid needs a
 * null check first.
 */
package wd.android.app.bean;

/**
 * Answer of a topic's detail URL.
 */
public class TranslationHuatiDetailsBean {
    private TranslationHuatiDetailsData data;

    public TranslationHuatiDetailsData getData() {
        return data;
    }

    public void setData(TranslationHuatiDetailsData data) {
        this.data = data;
    }
}
