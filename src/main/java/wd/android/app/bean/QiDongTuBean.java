/*
 * Holds an image address, its width and height as strings, a click address and a list of event
 * strings, with plain accessors and a toString.
 */
package wd.android.app.bean;

import java.util.List;

public class QiDongTuBean {
    /**
     * url
     */
    private String url;
    /**
     * 宽
     */
    private String width;
    /**
     * 高
     */
    private String heigth;
    /**
     * 响应地址
     */
    private String click;
    /**
     * A list of strings whose meaning is not given here. toString prints it with the list's own
     * toString, for example [a, b], or null when unset.
     */
    private List<String> events;

    public String getClick() {
        return click;
    }

    public List<String> getEvents() {
        return events;
    }

    public String getHeigth() {
        return heigth;
    }

    public String getUrl() {
        return url;
    }

    public String getWidth() {
        return width;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public void setEvents(List<String> events) {
        this.events = events;
    }

    public void setHeigth(String heigth) {
        this.heigth = heigth;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "QiDongTuBean{" +
                "url='" + url + '\'' +
                ", width='" + width + '\'' +
                ", heigth='" + heigth + '\'' +
                ", click='" + click + '\'' +
                ", events=" + events +
                '}';
    }
}
