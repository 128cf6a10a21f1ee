/*
 * Holds the body of a column response: numFound and start as Strings, and a docs list of
 * LanmuColumnResponseDocsInfo. numFound is stored apart from docs, so nothing here makes
 * docs.size() equal it.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class LanmuColumnResponseInfo implements Serializable {

    private String numFound;
    private String start;
    private List<LanmuColumnResponseDocsInfo> docs;

    public String getNumFound() {
        return numFound;
    }

    public String getStart() {
        return start;
    }

    public List<LanmuColumnResponseDocsInfo> getDocs() {
        return docs;
    }

    public void setNumFound(String numFound) {
        this.numFound = numFound;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setDocs(List<LanmuColumnResponseDocsInfo> docs) {
        this.docs = docs;
    }
}
