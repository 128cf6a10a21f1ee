/*
 * Holds url, width, heigth and click as strings, with no logic. Because width and heigth stay
 * text, callers must parse them before using them as sizes.
 */
package wd.android.app.bean;

public class StartAdInfo {
    private String url;
    private String width;
    private String heigth;
    private String click;

    public StartAdInfo() {
    }

    public String getClick() {
        return click;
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

    public void setHeigth(String heigth) {
        this.heigth = heigth;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
