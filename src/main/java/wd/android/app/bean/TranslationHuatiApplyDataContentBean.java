/*
 * Three text fields with plain accessors, each null until set.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * One comment of a topic: author, text and time.
 */
@SuppressWarnings("serial")
public class TranslationHuatiApplyDataContentBean implements Serializable {
    private String author;
    private String message;
    /**
     * dateline is kept as text with no format check, so sorting it or showing it as a time means
     * parsing it in the caller.
     */
    private String dateline;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }
}
