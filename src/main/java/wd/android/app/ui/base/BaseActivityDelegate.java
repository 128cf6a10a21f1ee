/*
 * Adds no members to ActivityDelegate; BaseFragmentActivity implements it.
 */
package wd.android.app.ui.base;

interface BaseActivityDelegate extends ActivityDelegate {
}
