/*
 * Empty class with no fields or methods.
 */
package wd.android.app.ui.utils;

public class StartPageUtils {
}
