/*
 * Pairs an int total with one list of comments.
 */
package wd.android.app.bean;

import java.util.List;

/**
 * One page of a topic's comments and their total count.
 */
public class TranslationHuatiApplyData {
    /**
     * total is set on its own and is never compared with content.size(), so a list of 20 may sit
     * beside a total of 135. It reads 0 when unset.
     */
    private int total;
    private List<TranslationHuatiApplyDataContentBean> content;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<TranslationHuatiApplyDataContentBean> getContent() {
        return content;
    }

    public void setContent(List<TranslationHuatiApplyDataContentBean> content) {
        this.content = content;
    }
}
