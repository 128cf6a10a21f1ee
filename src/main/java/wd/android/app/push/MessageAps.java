/*
 * Holds the alert text, badge and sound from a push payload's aps section; fastjson fills it
 * through these setters when the custom JSON is parsed into a push message.
 */
package wd.android.app.push;

public class MessageAps {
    private String alert;
    private String badge;
    private String sound;

    public String getAlert() {
        return alert;
    }

    public String getBadge() {
        return badge;
    }

    public String getSound() {
        return sound;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }
}
