/*
 * Callbacks a host implements to go back from, show, or advance to a channel's fragment.
 */
package cn.solnemex.activity.main;

public interface ShowMoreFragmentCallback {
	public void onBackMoreFragmentCallback(String channelId);
	
	public void onShowMoreFragmentCallback(String channelId);

	public void onNextMoreFragemntCallback(String nextChannelId,String nextChannelName);
}
