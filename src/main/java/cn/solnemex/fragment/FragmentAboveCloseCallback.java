/*
 * Host activities implement this so a fragment can ask to be closed.
 */
package cn.solnemex.fragment;

public interface FragmentAboveCloseCallback {
	void onAboveFragmentClose(String fragmentTag);
}
