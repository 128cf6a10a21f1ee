/*
 * Contract for application-wide setup and teardown.
 */
package wd.android.framework;

public interface IApp {

    public void initApp();

    public void exitApp();

}
