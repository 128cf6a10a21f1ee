/*
 * The call carries no data, so each implementer must know for itself what to reload.
 */
package cn.solnemex.fragment;

/**
 * Implemented by the pages so the top refresh button can make each one reload.
 */
public interface VodFragmentRefreshCallback {
	void onVodFragmentRefreshCallback();
}
