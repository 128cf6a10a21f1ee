/*
 * A one-method callback that takes nothing and returns nothing; each implementer decides what the
 * call does.
 */
package cn.solnemex.fragment;

public interface LanmuFragmentRefreshCallback {
	void onLanmuFragmentRefreshCallback();
}
