/*
 * Holds one list of entries of the type named content.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One coloured part of an interactive card and its entries.
 */
@SuppressWarnings("serial")
public class TranslateColorPartBean implements Serializable {
    /**
     * The field is declared as ArrayList, not List, so setContents accepts only an ArrayList. A
     * caller holding another List kind must copy it into one first.
     */
    private ArrayList<content> contents;

    public ArrayList<content> getContents() {
        return contents;
    }

    public void setContents(ArrayList<content> contents) {
        this.contents = contents;
    }
}
