/*
 * Pairs an int bandWith, a bitrate URL and a Definition in one object. bandWith starts at 0, and
 * none of the setters validate their input. Unlike most beans in this package, the class is not
 * Serializable.
 */
package wd.android.app.bean;

import wd.android.app.player.bean.Definition;

public class VodM3u8 {
    private int bandWith;
    private String bitrateUrl;
    private Definition definition;

    public int getBandWith() {
        return bandWith;
    }
    public void setBandWith(int bandWith) {
        this.bandWith = bandWith;
    }
    public String getBitrateUrl() {
        return bitrateUrl;
    }
    public void setBitrateUrl(String bitrateUrl) {
        this.bitrateUrl = bitrateUrl;
    }
    public Definition getDefinition() {
        return definition;
    }
    public void setDefinition(Definition definition) {
        this.definition = definition;
    }
}
