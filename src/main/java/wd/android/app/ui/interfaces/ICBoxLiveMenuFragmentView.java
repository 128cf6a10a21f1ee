/*
 * Declares the display side of a channel menu: it receives a ChannelListItemInfo list and has
 * separate calls to show and hide a loading hint. It also has calls to release view data and to
 * show a no-result state given an error code string.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.ChannelListItemInfo;

//第二层菜单界面，显示菜单内容
public interface ICBoxLiveMenuFragmentView {
	/**
	 * 显示数据到界面
	 * @param channeList
     */
	public void dispAdapter(List<ChannelListItemInfo> channeList);
	public void dispLoadingHint();
	public void releaseViewData();
	public void dispNoResult( String error_code);

    public void hideLoadingHint();
}
