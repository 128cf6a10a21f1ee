/*
 * Holds one day-time filter option from search results as a NAME with its COUNT. Unlike in
 * SearchChannels, NAME here is an int, so toString prints it without quotes.
 */
package wd.android.app.bean;

public class SearchDayTimes {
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

    @Override
    public String toString() {
        return "SearchDayTimes{" +
                "NAME=" + NAME +
                ", COUNT=" + COUNT +
                '}';
    }
}
