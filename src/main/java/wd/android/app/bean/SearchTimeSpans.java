/*
 * Holds one time-span filter option from search results as an int NAME with an int COUNT, and has
 * no toString of its own.
 */
package wd.android.app.bean;

public class SearchTimeSpans {

    private int COUNT;
    private int NAME;

    public int getCOUNT() {
        return COUNT;
    }

    public int getNAME() {
        return NAME;
    }

    public void setCOUNT(int COUNT) {
        this.COUNT = COUNT;
    }

    public void setNAME(int NAME) {
        this.NAME = NAME;
    }
}
