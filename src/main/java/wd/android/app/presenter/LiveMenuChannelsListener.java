/*
 * Picks the channel groups whose channelSign matches yangshi, weishi, difang or xiongmao. It
 * renames each one to a display label and shows them as cards in a fixed order, dropping
 * everything else.
 */
package wd.android.app.presenter;

import android.text.TextUtils;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.TabChannels;
import wd.android.app.model.interfaces.IHomePageZhiboModel;
import wd.android.util.util.ObjectUtil;

class LiveMenuChannelsListener implements IHomePageZhiboModel.LoadSubTabDataListern {
	final LiveMenuDialogPresenter presenter;

	LiveMenuChannelsListener(LiveMenuDialogPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void getSubTabData(List<TabChannels> tabChannelslList, boolean isNoRootLayout) {
		presenter.view.hideLoadingHint();
		// A null or empty input shows the noResultToast message and no cards.
		if (tabChannelslList == null || tabChannelslList.size() < 1) {
			presenter.view.dispNoResult(presenter.context.getString((R.string.noResultToast)));
			return;
		}
		TabChannels weishiData = null;
		TabChannels yangshiData = null;
		TabChannels difangData = null;
		TabChannels xiongmaoData = null;
		// A new list is built, so the order of the input list itself is left unchanged.
		List<TabChannels> list2 = ObjectUtil.newArrayList();
		final int MAX_SIZE = 4;
		for (int i = 0; i < tabChannelslList.size(); i++) {
			TabChannels item = tabChannelslList.get(i);
			// Items matching none of the four signs are skipped. If two items share a sign, the
			// later one replaces the earlier.
			String str = item.getChannelSign();
			if (list2.size() >= MAX_SIZE) {
				break;
			}
			if (TextUtils.equals("yangshi", str)) {
				// setName changes the item object itself, so the new label is also visible through
				// the caller's list.
				item.setName("央视");
				yangshiData = item;
			} else if (TextUtils.equals("weishi", str)) {
				item.setName("卫视");
				weishiData = item;
			} else if (TextUtils.equals("difang", str)) {
				item.setName("地方");
				difangData = item;
			} else if (TextUtils.equals("xiongmao", str)) {
				item.setName("熊猫");
				xiongmaoData = item;
			}
		}
		// 按央视、卫视、地方、熊猫的顺序展示
		if (null != yangshiData) {
			list2.add(yangshiData);
		}
		if (null != weishiData) {
			list2.add(weishiData);
		}
		if (null != difangData) {
			list2.add(difangData);
		}
		if (null != xiongmaoData) {
			list2.add(xiongmaoData);
		}
		// For input difang, yangshi and an unmatched item, the cards are yangshi then difang.
		tabChannelslList = list2;
		presenter.view.dispCardView(tabChannelslList);
	}
}
