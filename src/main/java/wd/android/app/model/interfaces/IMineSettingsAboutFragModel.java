package wd.android.app.model.interfaces;

/**
 * The interface Mine settings about frag model.
 */
public interface IMineSettingsAboutFragModel {
}
