/*
 * Declares an empty interface with no methods, so implementing it adds no obligations.
 */
package wd.android.app.ui.interfaces;

public interface IHomePageHuDongView   {
}
