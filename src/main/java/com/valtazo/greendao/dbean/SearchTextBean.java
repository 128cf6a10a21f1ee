/*
 * Mutable pair of a boxed Long id and a text string, set through the constructor or the setters.
 */
package com.valtazo.greendao.dbean;

public class SearchTextBean {

    public SearchTextBean(Long id, String text) {
        this.id = id;
        this.text = text;
    }

    public SearchTextBean() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getText() {
        return this.text;
    }
    public void setText(String text) {
        this.text = text;
    }
    /**
     * Long, not long, so id can be null, as it is after the no-argument constructor.
     */
    private Long id;
    private String text;
}
