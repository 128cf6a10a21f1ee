/*
 * Holds one channel filter option from search results, pairing a channel NAME string with its int
 * COUNT.
 */
package wd.android.app.bean;

public class SearchChannels {
    private int COUNT;
    private String NAME;

    public int getCOUNT() {
        return COUNT;
    }

    public String getNAME() {
        return NAME;
    }

    public void setCOUNT(int COUNT) {
        this.COUNT = COUNT;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    /**
     * Prints NAME before COUNT, the reverse of the field order.
     */
    @Override
    public String toString() {
        return "SearchChannels{" +
                "NAME='" + NAME + '\'' +
                ", COUNT=" + COUNT +
                '}';
    }
}
