/*
 * Declares an empty model contract with no methods to implement.
 */
package wd.android.app.model.interfaces;

public interface IVideoLivePlayActivityModel {
}
