/*
 * Holds one suggested search word as a single name string.
 */
package wd.android.app.bean;

public class SearchNameBean {
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
